package app.ui.main.resources;

import com.velvoro.fengpansqaorcts.R;

public final class StringIds2 {
    public static final int firstText = R.color.firstText;
    public static final int headerBackground = R.color.headerBackground;
    public static final int linkColor = R.color.linkColor;
    public static final int secondText = R.color.secondText;
    public static final int textColor = R.color.textColor;
    public static final int thirdText = R.color.thirdText;
}
