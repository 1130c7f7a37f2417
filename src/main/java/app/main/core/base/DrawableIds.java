package app.main.core.base;

import com.velvoro.fengpansqaorcts.R;

public final class DrawableIds {
    public static final int icBack = R.drawable.ic_back;
}
