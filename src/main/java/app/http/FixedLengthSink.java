/*
 * Writes a request body whose length is declared up front, passing bytes straight to the
 * HttpStream's sink and counting them down from bytesRemaining. It refuses writes beyond the
 * declared length, and close fails if fewer bytes were written. A successful close detaches the
 * timeout and sets the stream's state to 3.
 */
package app.http;

import java.io.IOException;
import java.net.ProtocolException;

import okio.Buffer;
import okio.ForwardingTimeout;
import okio.Sink;
import okio.Timeout;

public final class FixedLengthSink implements Sink {
    public final HttpStream connection;
    public final ForwardingTimeout timeout;
    public boolean closed;
    public long bytesRemaining;

    public FixedLengthSink(HttpStream connection, long bytesRemaining) {
        this.connection = connection;
        this.timeout = new ForwardingTimeout(connection.sink.timeout());
        this.bytesRemaining = bytesRemaining;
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
        long size = source.size();
        // byteCount must be non-negative and no larger than what the source buffer holds.
        if (byteCount < 0L || 0L > size || size < byteCount) {
            throw new ArrayIndexOutOfBoundsException();
        }
        // For example, with 100 bytes declared and 60 already written, bytesRemaining is 40, so a
        // 50-byte write throws a ProtocolException and nothing is written.
        if (byteCount > bytesRemaining) {
            throw sneakyThrow(new ProtocolException("expected " + bytesRemaining
                    + " bytes but received " + byteCount));
        }
        connection.sink.write(source, byteCount);
        bytesRemaining -= byteCount;
    }

    @Override
    public final void flush() throws IOException {
        if (closed) {
            return;
        }
        connection.sink.flush();
    }

    @Override
    public final void close()  {
        if (closed) {
            return;
        }
        // closed is set before the length check, so a short body throws once, and a second close
        // returns quietly without touching the timeout or the state.
        closed = true;
        if (bytesRemaining > 0) {
            // On this path the timeout stays attached and the state is not changed.
            throw sneakyThrow(new ProtocolException("unexpected end of stream"));
        }

        ForwardingTimeout t = timeout;
        Timeout delegate = t.delegate();
        t.setDelegate(Timeout.NONE);
        delegate.clearDeadline();
        delegate.clearTimeout();
        connection.state = 3;
    }

    // Throws a checked exception from a method that does not declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
