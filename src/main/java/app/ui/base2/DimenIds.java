package app.ui.base2;

import com.velvoro.fengpansqaorcts.R;

public final class DimenIds {
    public static final int primary = R.color.primary;
    public static final int titleText = R.color.titleText;
}
