/*
 * Reads a response body of known length from the HttpStream, capping each read at bytesRemaining
 * and finishing the stream as reusable once the count reaches zero. close tries to drain any
 * unread bytes within 100 milliseconds, and finishes the stream as not reusable if draining fails.
 */
package app.http;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.concurrent.TimeUnit;

import okio.Buffer;

import okhttp3.internal.Util;

public final class FixedLengthSource extends AbstractHttpSource {
    /**
     * Starts at zero unless it is assigned after construction, and while it is zero read reports
     * end of stream.
     */
    public long bytesRemaining;

    public FixedLengthSource(HttpStream stream) {
        super(stream);
    }

    @Override
    public final long read(Buffer sink, long byteCount) throws IOException {
        if (byteCount < 0) {
            throw new IllegalArgumentException("byteCount < 0: " + byteCount);
        }
        if (closed) {
            throw new IllegalStateException("closed");
        }
        if (bytesRemaining == 0) {
            return -1;
        }

        long read = super.read(sink, Math.min(bytesRemaining, byteCount));
        // End of input before the declared length is reached is a protocol error, and the stream
        // is finished as not reusable.
        if (read == -1) {
            ProtocolException e = new ProtocolException("unexpected end of stream");
            finishStream(e, false);
            throw sneakyThrow(e);
        }

        bytesRemaining -= read;
        // For example, with 10 bytes remaining, a read of 10 brings the count to 0 and finishes
        // the stream within that same call.
        if (bytesRemaining == 0) {
            finishStream(null, true);
        }
        return read;
    }

    @Override
    public final void close()  {
        if (closed) {
            return;
        } else {
            boolean discarded = false;
            if (bytesRemaining != 0) {
                try {
                    // The flag becomes true when discard returns false or throws an IOException,
                    // meaning the remaining bytes could not be drained.
                    if (!Util.discard(this, 100, TimeUnit.MILLISECONDS)) {
                        discarded = true;
                    }
                } catch (Exception e) {
                    if (!(e instanceof IOException)) {
                        throw e;
                    }
                    discarded = true;
                }
            }

            if (discarded) {
                finishStream(null, false);
            }
        }
        closed = true;
    }
}
