package app.core.core.ui;

import com.velvoro.fengpansqaorcts.R;

public final class DimenIds {
    public static final int defaultIcon = R.drawable.default_icon;
    public static final int dimenId22 = R.drawable.dimen_id22;
    public static final int typeIcon1036 = R.drawable.type_icon1036;
}
