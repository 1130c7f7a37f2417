package app.cache;

import app.http.Result;
import app.loader.core.Loader;
import okhttp3.Response;

/**
 * Reads an upload's answer: an answer that reaches the loader was accepted (the holder turns HTTP
 * errors into code -2 itself), so the result is code 0 with the HTTP status as its value.
 */
public class StatusResponseHandler extends Loader<Integer> {

    @Override
    public Result<Integer> load(Response response) {
        Result<Integer> result = new Result<>(Integer.valueOf(response.code()));
        result.code = 0;
        return result;
    }
}
