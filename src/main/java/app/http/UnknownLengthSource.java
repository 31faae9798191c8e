/*
 * Reads a response body with no declared length until the underlying source reports end of input,
 * which finishes the stream as reusable. Closing the source before that point finishes the stream
 * as not reusable.
 */
package app.http;

import java.io.IOException;

import okio.Buffer;

public final class UnknownLengthSource extends AbstractHttpSource {

    public boolean exhausted;

    public UnknownLengthSource(HttpStream connection) {
        super(connection);
    }

    @Override
    public final long read(Buffer sink, long byteCount) throws IOException {
        if (byteCount < 0) {
            throw new IllegalArgumentException("byteCount < 0: " + byteCount);
        }
        if (closed) {
            throw new IllegalStateException("closed");
        }
        if (exhausted) {
            return -1;
        }

        long read = super.read(sink, byteCount);
        if (read == -1) {
            // The exhausted flag makes later reads return -1 without touching the connection
            // again.
            exhausted = true;
            finishStream(null, true);
            return -1;
        }
        return read;
    }

    @Override
    public final void close()  {
        if (closed) {
            return;
        }
        // A fully read body was already finished in read, so only an early close needs to finish
        // the stream.
        if (!exhausted) {
            finishStream(null, false);
        }
        closed = true;
    }
}
