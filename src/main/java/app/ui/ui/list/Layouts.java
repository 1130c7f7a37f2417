package app.ui.ui.list;

import com.velvoro.fengpansqaorcts.R;

public final class Layouts {
    public static final int iconItem = R.layout.icon_item;
    public static final int runningAppItem = R.layout.running_app_item;
}
