package app.guide.core.ui;

import com.velvoro.fengpansqaorcts.R;

public final class LayoutIds {
    public static final int dialogLayout = R.layout.dialog_layout;
}
