package app.base.main.ui;

import com.velvoro.fengpansqaorcts.R;

public final class DimenIds {
    public static final int defaultIcon = R.drawable.default_icon;
}
