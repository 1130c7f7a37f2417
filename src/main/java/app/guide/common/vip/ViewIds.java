package app.guide.common.vip;

import com.velvoro.fengpansqaorcts.R;

public final class ViewIds {
    public static final int firstOption = R.id.firstOption;
    public static final int secondOption = R.id.secondOption;
}
