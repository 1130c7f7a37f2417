package app.ui.list.item;

import com.velvoro.fengpansqaorcts.R;

public final class DrawableIds {
    public static final int ic_status_done = R.drawable.ic_status_done;
    public static final int ic_status_idle = R.drawable.ic_status_idle;
}
