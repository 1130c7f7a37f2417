package app.ui.list.res;

import com.velvoro.fengpansqaorcts.R;

public final class AttrIds {
    public static final int itemBackground = R.drawable.item_background;
    public static final int itemIcon = R.drawable.item_icon;
    public static final int itemIconAlt = R.drawable.item_icon_alt;
}
