package app.main.core.pages;

import com.velvoro.fengpansqaorcts.R;

public final class BundleSender {
    public static final int currentMode = R.drawable.current_mode;
    public static final int dividerDefault = R.drawable.divider_default;
}
