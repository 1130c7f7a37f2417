package app.cleaner.core.ui;

import com.velvoro.fengpansqaorcts.R;

public final class Strings {
    public static final int screenTitle = R.string.screenTitle;
}
