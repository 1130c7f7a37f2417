package app.shared.stub.ui;

import com.velvoro.fengpansqaorcts.R;

public final class LayoutIds {
    public static final int layout_dual_image_row = R.layout.layout_dual_image_row;
    public static final int layout_extended_card = R.layout.layout_extended_card;
    public static final int layout_image_text_row = R.layout.layout_image_text_row;
    public static final int layout_progress_row = R.layout.layout_progress_row;
}
