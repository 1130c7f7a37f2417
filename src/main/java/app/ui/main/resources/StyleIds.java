package app.ui.main.resources;

import com.velvoro.fengpansqaorcts.R;

public final class StyleIds {
    public static final int resolveDimension = R.dimen.resolveDimension;
}
