package app.ui.main.resources;

import com.velvoro.fengpansqaorcts.R;

public final class LayoutIds {
    public static final int actionType = R.layout.action_type;
    public static final int confirmDialog = R.layout.confirm_dialog;
    public static final int layoutVipGuide = R.layout.layout_vip_guide;
    public static final int primaryScreen = R.layout.primary_screen;
    public static final int webView = R.layout.web_view;
}
