package app.http;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.OkHttpClient;

import okio.BufferedSink;
import okio.BufferedSource;

/**
 * One HTTP/1 connection that the body sources and sinks frame over. State 3 means the request body
 * is written, 5 a response body is open and 6 it is finished.
 */
public final class HttpStream {
    public final OkHttpClient client;
    public final BufferedSource source;
    public final BufferedSink sink;
    public int state;
    public Listener listener;

    public HttpStream(OkHttpClient client, BufferedSource source, BufferedSink sink) {
        this.client = client;
        this.source = source;
        this.sink = sink;
    }

    /**
     * Reads header lines up to the empty line that ends them.
     */
    public Headers readHeaders() throws IOException {
        Headers.Builder headers = new Headers.Builder();
        for (String line = source.readUtf8LineStrict(); !line.isEmpty(); line = source.readUtf8LineStrict()) {
            headers.add(line);
        }
        return headers.build();
    }

    /**
     * Told once when a body ends; noReuse true means the connection must not be reused.
     */
    public interface Listener {
        void streamFinished(boolean noReuse, HttpStream stream, IOException e);
    }
}
