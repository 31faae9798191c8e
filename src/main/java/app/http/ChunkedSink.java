package app.http;

import stream.Buffer;
import stream.ForwardingTimeout;
import stream.Sink;
import stream.Timeout;

/**
 * Writes a request body as HTTP chunks.
 */
public final class ChunkedSink implements Sink {
    public final HttpStream connection;
    public final ForwardingTimeout timeout;
    public boolean closed;

    public ChunkedSink(HttpStream connection) {
        this.connection = connection;
        this.timeout = new ForwardingTimeout(connection.sink.timeout());
    }

    @Override
    public final Timeout timeout() {
        return timeout;
    }

    @Override
    public final void write(Buffer source, long byteCount)  {
        if (closed) {
            throw new IllegalStateException("closed");
        }
        // A zero-size chunk would end the body, so empty writes send nothing.
        if (byteCount == 0) {
            return;
        }

        // Framing is hex size, CRLF, data, CRLF. For example, 255 bytes go out as "ff\r\n", the
        // data, then "\r\n".
        connection.sink.writeHexLong(byteCount);
        connection.sink.writeUtf8("\r\n");
        connection.sink.write(source, byteCount);
        connection.sink.writeUtf8("\r\n");
    }

    @Override
    public final synchronized void flush()  {
        if (closed) {
            return;
        }
        connection.sink.flush();
    }

    @Override
    public final synchronized void close()  {
        if (closed) {
            return;
        }
        closed = true;
        // A zero-size chunk with an empty trailer ends the body. A repeat close returns before
        // this.
        connection.sink.writeUtf8("0\r\n\r\n");

        ForwardingTimeout t = timeout;
        Timeout delegate = t.delegate;
        t.delegate = Timeout.NONE;
        delegate.clearDeadline();
        delegate.clearTimeout();
        // State 3 marks the request body as fully written.
        connection.state = 3;
    }
}
