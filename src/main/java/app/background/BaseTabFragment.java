package app.background;

import com.velvoro.fengpansqaorcts.R;

/** Layouts of the plugin notice. */
public final class BaseTabFragment {
    public static final int layoutCompact = R.layout.notice_compact;
    public static final int layoutExpanded = R.layout.notice_expanded;
}
