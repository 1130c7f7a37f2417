package app.main.core.ui;

import com.velvoro.fengpansqaorcts.R;

public final class HttpRequest {
    public static final int agree = R.string.agree;
    public static final int and = R.string.and;
    public static final int dateFormat = R.string.dateFormat;
    public static final int privacy = R.string.privacy;
}
