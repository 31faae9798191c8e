/*
 * Writes a request body to the HttpStream's sink in HTTP chunked transfer coding. Each write
 * becomes a hex size line, the data and a closing CRLF, and close appends the zero-length
 * terminating chunk. After close it detaches its forwarding timeout and sets the stream's state to
 * 3, and later writes throw.
 */
package app.http;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingTimeout;
import okio.Sink;
import okio.Timeout;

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
    public final void write(Buffer source, long byteCount) throws IOException {
        if (closed) {
            throw new IllegalStateException("closed");
        }
        // An empty write is skipped, because a zero-size chunk would end the body early.
        if (byteCount == 0) {
            return;
        }

        // For example, a 26-byte write produces the line "1a", then CRLF, then the 26 bytes, then
        // another CRLF.
        connection.sink.writeHexadecimalUnsignedLong(byteCount);
        connection.sink.writeUtf8("\r\n");
        connection.sink.write(source, byteCount);
        connection.sink.writeUtf8("\r\n");
    }

    @Override
    public final synchronized void flush() throws IOException {
        if (closed) {
            return;
        }
        connection.sink.flush();
    }

    @Override
    public final synchronized void close() throws IOException {
        // A repeated close writes no second terminator and leaves the timeout and state as they
        // are.
        if (closed) {
            return;
        }
        closed = true;
        connection.sink.writeUtf8("0\r\n\r\n");

        ForwardingTimeout t = timeout;
        Timeout delegate = t.delegate();
        t.setDelegate(Timeout.NONE);
        delegate.clearDeadline();
        delegate.clearTimeout();
        connection.state = 3;
    }
}
