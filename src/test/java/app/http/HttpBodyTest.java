/*
 * Unit tests for HTTP/1 body framing over an HttpStream built on in-memory Okio buffers. They read
 * chunked, fixed-length and read-to-end response bodies, write chunked and fixed-length request
 * bodies, and check the ProtocolException cases. Each stream gets a start state, a listener that
 * records the first flag it is passed when a body ends, and a cookie jar that collects cookies
 * from trailers.
 */
package app.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okio.Buffer;
import okio.Source;

import org.junit.Test;

public class HttpBodyTest {
    /**
     * All three are shared by every stream one test builds: cookies the jar was given, the flag
     * each finished body reported, and the bytes sinks wrote.
     */
    final List<Cookie> saved = new ArrayList<>();
    final List<Boolean> finished = new ArrayList<>();
    final Buffer out = new Buffer();

    HttpStream stream(String in, int state) {
        CookieJar jar = new CookieJar() {
            public void saveFromResponse(HttpUrl url, List<Cookie> cookies) { saved.addAll(cookies); }
            public List<Cookie> loadForRequest(HttpUrl url) { return new ArrayList<>(); }
        };
        HttpStream s = new HttpStream(new OkHttpClient.Builder().cookieJar(jar).build(), new Buffer().writeUtf8(in), out);
        // state is set directly so a source or sink can be built without going through headers
        // first. These tests start reads at 5 and writes at 1, and then check 6 or 3 once a body
        // is done.
        s.state = state;
        s.listener = (noReuse, st, e) -> finished.add(noReuse);
        return s;
    }

    static String readAll(Source source) throws IOException {
        Buffer b = new Buffer();
        // Reads in 8192-byte steps until read returns -1 at the end of the source.
        while (source.read(b, 8192) != -1) { }
        return b.readUtf8();
    }

    @Test
    public void chunkedBodyEndsWithTrailersToCookieJar() throws IOException {
        // One 5-byte chunk, the zero-size chunk, a Set-Cookie trailer and the closing blank line.
        HttpStream s = stream("5\r\nhello\r\n0\r\nSet-Cookie: a=b\r\n\r\n", 5);
        assertEquals("hello", readAll(new ChunkedSource(s, HttpUrl.get("http://example.com/"))));
        assertEquals(6, s.state);
        // The body ended with the flag false, and the trailer's cookie reached the jar.
        assertEquals("[false]", finished.toString());
        assertEquals("a", saved.get(0).name());
    }

    @Test
    public void fixedLengthBodyStopsAtItsLength() throws IOException {
        HttpStream s = stream("helloEXTRA", 5);
        FixedLengthSource body = new FixedLengthSource(s);
        body.bytesRemaining = 5;
        assertEquals("hello", readAll(body));
        assertEquals("[false]", finished.toString());
        // The source stops after bytesRemaining bytes and leaves the rest unread on the stream.
        assertEquals("EXTRA", s.source.readUtf8());
    }

    @Test
    public void unknownLengthBodyReadsToEndOfStream() throws IOException {
        HttpStream s = stream("abc", 5);
        UnknownLengthSource body = new UnknownLengthSource(s);
        assertEquals("abc", readAll(body));
        // Without a length the body runs to the end of the stream, then marks itself exhausted.
        assertTrue(body.exhausted);
        assertEquals(6, s.state);
    }

    @Test
    public void chunkedSinkFramesAndEnds() throws IOException {
        HttpStream s = stream("", 1);
        ChunkedSink sink = new ChunkedSink(s);
        sink.write(new Buffer().writeUtf8("hello world!0123"), 16);
        sink.close();
        // 16 bytes are framed as the hex size 10, CRLF, the data and CRLF; close adds the zero
        // chunk and a blank line.
        assertEquals("10\r\nhello world!0123\r\n0\r\n\r\n", out.readUtf8());
        assertEquals(3, s.state);
    }

    @Test
    public void fixedLengthSinkWritesItsLength() throws IOException {
        HttpStream s = stream("", 1);
        FixedLengthSink sink = new FixedLengthSink(s, 5);
        sink.write(new Buffer().writeUtf8("hello"), 5);
        sink.close();
        assertEquals("hello", out.readUtf8());
        assertEquals(3, s.state);
    }

    @Test
    public void protocolErrors() throws IOException {
        // A size that is not hex, and a size followed by other text on its line, must both throw.
        for (String bad : new String[] {"zz\r\n", "5 junk\r\nhello\r\n"}) {
            try {
                readAll(new ChunkedSource(stream(bad, 5), HttpUrl.get("http://example.com/")));
                fail(bad);
            } catch (ProtocolException expected) {
            }
        }
        HttpStream s = stream("hello", 5);
        FixedLengthSource shortBody = new FixedLengthSource(s);
        // The stream holds only 5 of the 10 promised bytes, so reading throws and the listener is
        // passed true.
        shortBody.bytesRemaining = 10;
        try {
            readAll(shortBody);
            fail();
        } catch (ProtocolException expected) {
            assertEquals("[true]", finished.toString());
        }
        // Writing 5 bytes into a sink that expects 3 throws before writing: bytesRemaining stays 3
        // and nothing reaches out.
        FixedLengthSink sink = new FixedLengthSink(stream("", 1), 3);
        try {
            sink.write(new Buffer().writeUtf8("hello"), 5);
            fail();
        } catch (ProtocolException expected) {
            assertEquals(3, sink.bytesRemaining);
            assertFalse(out.size() > 0);
        }
    }
}
