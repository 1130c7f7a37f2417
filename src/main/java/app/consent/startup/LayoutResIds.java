/*
 * Gathers layout resource ids from the generated R class into public int constants so that other
 * code can refer to the layouts by these names.
 */
package app.consent.startup;

import com.velvoro.fengpansqaorcts.R;

public final class LayoutResIds {
    public static final int layoutRes5 = R.layout.layout_res5;
    public static final int listContainerLayout = R.layout.list_container_layout;
    public static final int listItem = R.layout.list_item_b4;
    public static final int relativeItem = R.layout.relative_item;
    public static final int relativeTwoTextLayout = R.layout.relative_two_text_layout;
    public static final int roundCardLayout = R.layout.round_card_layout;
    public static final int scrollPageLayout = R.layout.scroll_page_layout;
}
