package app.core.ui.view;

import com.velvoro.fengpansqaorcts.R;

public final class StyleIds {
    public static final int loading_dialog = R.style.loading_dialog;
}
