package base.background;

import com.velvoro.fengpansqaorcts.R;

public final class BaseTabFragment {
    public static final int LAYOUT_PROGRESS_DIALOG = R.layout.layout_progress_dialog;
}
