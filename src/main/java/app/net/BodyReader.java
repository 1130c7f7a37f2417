/*
 * Response transformer that passes the full body text to onBody and then returns the same response
 * unchanged. A null response is reported to onBody as null text.
 */
package app.net;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Response;
import okhttp3.Request;
import okio.BufferedSource;
import okio.Buffer;
import app.task2.Transformer;
import app.sdk.core.common.StringDecoder;

public abstract class BodyReader implements Transformer<Request, Response> {

    /**
     * apply ignores the returned string.
     */
    public abstract String onBody(String text);

    @Override
    public Response apply(Response input) throws IOException {
        if (input == null) {
            onBody(null);
        } else {
            BufferedSource source = input.body().source();
            Buffer buffer = null;
            try {
                // Requesting Long.MAX_VALUE loads the whole body into the source's buffer,
                // stopping at end of stream.
                source.request(Long.MAX_VALUE); // buffer the entire body
                buffer = source.getBuffer();
                // Reading from a clone leaves the original buffer's bytes in place, so the body
                // can still be read later.
                String text = buffer.clone().readString(
                        Charset.forName(StringDecoder.decode("")));
                onBody(text);
            } finally {
                if (buffer != null){
                    buffer.close();
                }
            }
        }
        return input;
    }

}
