package app.core.core.ui;

import com.velvoro.fengpansqaorcts.R;

public final class CacheStore {
    public static final int detail = R.layout.pages_detail;
    public static final int itemPage = R.layout.item_page;
    public static final int itemSummary = R.layout.item_summary;
}
