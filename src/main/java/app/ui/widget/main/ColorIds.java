package app.ui.widget.main;

import com.velvoro.fengpansqaorcts.R;

public final class ColorIds {
    public static final int endColor = R.color.endColor;
    public static final int primaryColor = R.color.primaryColor;
    public static final int quaternaryColor = R.color.quaternaryColor;
    public static final int secondaryColor = R.color.secondaryColor;
    public static final int startColor = R.color.startColor;
    public static final int tertiaryColor = R.color.tertiaryColor;
}
