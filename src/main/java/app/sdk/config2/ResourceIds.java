package app.sdk.config2;

import com.velvoro.fengpansqaorcts.R;

public final class ResourceIds {
    public static final int layoutGuide = R.layout.layout_guide;
}
