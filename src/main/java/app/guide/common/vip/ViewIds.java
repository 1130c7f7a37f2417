package app.guide.common.vip;

import com.velvoro.fengpansqaorcts.R;

public final class ViewIds {
    // the paywall's pay options: its radio buttons firstRadio and secondRadio (PrimaryScreenBinding)
    public static final int firstOption = R.id.firstRadio;
    public static final int secondOption = R.id.secondRadio;
}
