package app.main.core.pages;

import com.velvoro.fengpansqaorcts.R;

public final class ApkUtils {
    public static final int pageSelected = R.color.pageSelected;
}
