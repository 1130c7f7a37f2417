package app.core.core.ui;

import com.velvoro.fengpansqaorcts.R;

public final class EventBus {
    public static final int popupLayout = R.layout.popup_layout;
}
