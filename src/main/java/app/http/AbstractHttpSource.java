/*
 * Base for response-body sources that pull bytes from a shared HttpStream, count them, and end the
 * stream through finishStream. Subclasses call super.read for the actual transfer and decide when
 * their body is complete. finishStream then detaches the timeout, moves the stream's state from 5
 * to 6, and notifies the stream's listener.
 */
package app.http;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingTimeout;
import okio.Source;
import okio.Timeout;

public abstract class AbstractHttpSource implements Source {
    public final HttpStream connection;
    public boolean closed;

    /**
     * Wraps the stream source's timeout so that finishStream can detach it without altering the
     * underlying source.
     */
    public final ForwardingTimeout timeout;

    public long bytesRead;

    public AbstractHttpSource(HttpStream connection) {
        this.connection = connection;
        this.timeout = new ForwardingTimeout(connection.source.timeout());
        this.bytesRead = 0;
    }

    public final void finishStream(IOException e, boolean reuseConnection) {
        // A second call is a no-op once the state is 6, and any state other than 5 or 6 is
        // rejected.
        if (connection.state == 6) {
            return;
        }
        if (connection.state != 5) {
            throw new IllegalStateException("state: " + connection.state);
        }

        ForwardingTimeout t = timeout;
        Timeout delegate = t.delegate();
        // Timeout.NONE is swapped in before the old delegate is cleared, so later reads through
        // this wrapper carry no deadline.
        t.setDelegate(Timeout.NONE);
        delegate.clearDeadline();
        delegate.clearTimeout();

        connection.state = 6;
        if (connection.listener != null) {
            // The listener receives the inverse of reuseConnection, so a call made with
            // reuseConnection false arrives as true.
            connection.listener.streamFinished(!reuseConnection, connection, e);
        }
    }

    @Override
    public final Timeout timeout() {
        return timeout;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        try {
            long read = connection.source.read(sink, byteCount);
            if (read > 0) {
                bytesRead += read;
            }
            return read;
        } catch (Exception e) {
            // Only IOExceptions finish the stream, and they mark it not reusable; other exceptions
            // propagate with the state unchanged.
            if (e instanceof IOException) {
                finishStream((IOException) e, false);
            }
            throw e;
        }
    }

    // Throws a checked exception from a method that does not declare it.
    @SuppressWarnings("unchecked")
    protected static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
