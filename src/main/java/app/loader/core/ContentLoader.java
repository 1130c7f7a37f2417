package app.loader.core;

import android.content.Context;

import java.io.IOException;

import app.http.Result;
import codec.Input;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * A Loader for a binary answer: the body's bytes are read once into an Input, beforeRead takes what
 * comes before the content, and read turns the rest into the result. An empty or unreadable body
 * gives code -1.
 */
public abstract class ContentLoader<T> extends Loader<T> {

    public final Context context;

    public ContentLoader(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void beforeRead(Input input) {
    }

    public abstract Result<T> read(Input input);

    @Override
    public Result<T> load(Response response) {
        ResponseBody body = response.body();
        try {
            byte[] data = body == null ? null : body.bytes();
            if (data == null || data.length == 0) {
                return new Result<>(-1);
            }
            Input input = new Input(data);
            beforeRead(input);
            return read(input);
        } catch (IOException | RuntimeException e) {
            return new Result<>(-1, response.code(), e);
        }
    }
}
