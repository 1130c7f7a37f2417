package app.ui.ui.list;

import com.velvoro.fengpansqaorcts.R;

public final class ViewIds {
    public static final int ivAppIcon = R.id.ivAppIcon;
    public static final int iv_del = R.id.iv_del;
    public static final int iv_logo = R.id.iv_logo;
    public static final int tv_title = R.id.tv_title;
    public static final int tv_use_layer = R.id.tv_use_layer;
}
