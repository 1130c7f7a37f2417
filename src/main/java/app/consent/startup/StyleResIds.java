package app.consent.startup;

import com.velvoro.fengpansqaorcts.R;

public final class StyleResIds {
    public static final int styleRes3 = R.color.styleRes3;
    public static final int styleRes5 = R.color.styleRes5;
}
