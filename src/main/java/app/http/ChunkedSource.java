/*
 * Reads a chunked HTTP response body from the HttpStream. It parses each chunk-size line and
 * passes at most the remaining chunk bytes through the base class read. On the zero-size chunk it
 * reads the trailer headers, hands them to the client's cookie jar, and finishes the stream as
 * reusable. close tries to discard any unread chunks within 100 milliseconds, and ends the stream
 * as not reusable if that fails.
 */
package app.http;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.HttpUrl;

import okhttp3.internal.http.HttpHeaders;

import okio.Buffer;

import okhttp3.internal.Util;

public final class ChunkedSource extends AbstractHttpSource {
    public final HttpStream connection2;
    /**
     * A value of -1 means no chunk size has been read yet; 0 means the current chunk is fully
     * consumed and its trailing CRLF is still pending.
     */
    public long bytesRemaining = -1;
    public boolean hasMoreChunks = true;
    public final HttpUrl url;
    public ChunkedSource(HttpStream connection, HttpUrl url)
    {
        super(connection);
        connection2 = connection;
        this.url = url;
    }

    @Override
    public final void close()
    {
        if (closed)
        {
            return;
        } else
        {
            // Only a body with unread chunks needs draining, and an IOException while draining
            // counts as a failed discard.
            if (hasMoreChunks)
            {
                boolean discarded;
                try
                {
                    discarded = Util.discard(this, 100, TimeUnit.MILLISECONDS);
                }
                catch (Exception exception)
                {
                    if (!(exception instanceof IOException))
                    {
                        throw exception;
                    }
                    discarded = false;
                }
                if (!discarded)
                {
                    finishStream(null, false);
                }
            }
            closed = true;
            return;
        }
    }

    @Override
    public final long read(Buffer sink, long byteCount) throws IOException
    {
        if (byteCount < 0L)
        {
            throw new IllegalArgumentException("byteCount < 0: " + byteCount);
        }
        if (closed)
        {
            throw new IllegalStateException("closed");
        }
        if (!hasMoreChunks)
        {
            return -1L;
        }
        // Before the first chunk only the size line is read; between chunks, the CRLF that ends
        // the previous chunk is consumed first.
        if (bytesRemaining == 0L || bytesRemaining == -1L)
        {
            if (bytesRemaining != -1L)
            {
                connection2.source.readUtf8LineStrict();
            }
            try
            {
                bytesRemaining = connection2.source.readHexadecimalUnsignedLong();
                String s = connection2.source.readUtf8LineStrict().trim();
                // The text after the hex size must be empty or start with ';' for chunk
                // extensions; for example "1a;name=v" gives 26 and ";name=v". A negative size is
                // rejected as well.
                if (bytesRemaining < 0L || !s.isEmpty() && !s.startsWith(";"))
                {
                    throw sneakyThrow(new ProtocolException((new StringBuilder("expected chunk size and optional extensions but was \"")).append(bytesRemaining).append(s).append("\"").toString()));
                }
            }
            catch (NumberFormatException numberformatexception)
            {
                throw sneakyThrow(new ProtocolException(numberformatexception.getMessage()));
            }
            // The last chunk ends the body, so the trailers are read before finishing the stream
            // and this read reports end of stream.
            if (bytesRemaining == 0L)
            {
                hasMoreChunks = false;
                HttpUrl requestUrl = url;
                Headers headers = connection2.readHeaders();
                HttpHeaders.receiveHeaders(connection2.client.cookieJar(), requestUrl, headers);
                finishStream(null, true);
            }
            if (!hasMoreChunks)
            {
                return -1L;
            }
        }
        // Reading is capped at the current chunk, so with 10 bytes left and byteCount 8192 only 10
        // are requested. A -1 here means the connection ended in the middle of a chunk.
        long read = super.read(sink, Math.min(byteCount, bytesRemaining));
        if (read == -1L)
        {
            ProtocolException exception = new ProtocolException("unexpected end of stream");
            finishStream(exception, false);
            throw sneakyThrow(exception);
        } else
        {
            bytesRemaining = bytesRemaining - read;
            return read;
        }
    }
}
