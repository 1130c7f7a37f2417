package base.background;

import com.velvoro.fengpansqaorcts.R;

public final class Item {
    public static final int confirmTextColor = R.color.confirmTextColor;
}
