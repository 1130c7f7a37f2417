package app.main.core.pages;

import com.velvoro.fengpansqaorcts.R;

public final class CacheStore {
    public static final int layoutPages = R.layout.layout_pages;
}
