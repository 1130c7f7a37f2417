package app.net;

import java.nio.charset.Charset;

import http.HttpConnection;
import http.RequestFactory;
import stream.BundleSender;
import stream.DataBuffer;
import app.task2.Transformer;
import app.sdk.core.common.StringDecoder;

public abstract class BodyReader implements Transformer<RequestFactory, HttpConnection> {

    public abstract String onBody(String text);

    @Override
    public HttpConnection apply(HttpConnection input) {
        if (input == null) {
            onBody(null);
        } else {
            BundleSender source = input.getBody().source();
            DataBuffer buffer = null;
            try {
                source.request(Long.MAX_VALUE); // buffer the entire body
                buffer = source.buffer();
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
