package app.ui.base2;

import com.velvoro.fengpansqaorcts.R;

public final class ImageIds {
    public static final int emptyView = R.id.emptyView;
    public static final int topBar = R.id.topBar;
    public static final int webView = R.id.webView;
}
