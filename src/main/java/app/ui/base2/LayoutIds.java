package app.ui.base2;

import com.velvoro.fengpansqaorcts.R;

public final class LayoutIds {
    public static final int webPage = R.layout.web_page;
}
