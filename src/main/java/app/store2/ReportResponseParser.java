package app.store2;

import android.content.Context;

import app.http.Result;
import app.loader.core.ContentLoader;
import codec.Input;

/**
 * Reads the config server's answer to a device report: its first short is the result (0 or more:
 * accepted). retryCount is how often the report was tried again.
 */
public final class ReportResponseParser extends ContentLoader<Integer> {

    public int retryCount;

    public ReportResponseParser(Context context) {
        super(context);
    }

    @Override
    public Result<Integer> read(Input input) {
        return new Result<>(Integer.valueOf(input.readShort()));
    }
}
