package app.background;

import com.velvoro.fengpansqaorcts.R;

/** View ids of the plugin notice layouts. */
public final class Lambda {
    public static final int detail = R.id.detail;
    public static final int text = R.id.text;
    public static final int image = R.id.image;
    public static final int kind = R.id.kind;
}
