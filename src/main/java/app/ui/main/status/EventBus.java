package app.ui.main.status;

import com.velvoro.fengpansqaorcts.R;

public final class EventBus {
    public static final int player_row = R.layout.player_row;
}
