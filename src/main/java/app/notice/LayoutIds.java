package app.notice;

import com.velvoro.fengpansqaorcts.R;

public final class LayoutIds {
    public static final int animated_message = R.layout.animated_message;
    public static final int article_header = R.layout.article_header;
    public static final int card = R.layout.card;
    public static final int cardGrid = R.layout.card_grid;
    public static final int checkable_item = R.layout.checkable_item;
    public static final int checklist_panel = R.layout.checklist_panel;
    public static final int detailItem = R.layout.detail_item;
    public static final int dialog_lottie = R.layout.dialog_lottie;
    public static final int dialog_message = R.layout.dialog_message;
    public static final int entryLayout = R.layout.entry_layout;
    public static final int grid_card = R.layout.grid_card;
    public static final int imageStrip = R.layout.image_strip;
    public static final int image_text_item = R.layout.image_text_item;
    public static final int itemDetail = R.layout.item_detail;
    public static final int itemLayout = R.layout.item_layout;
    public static final int item_image = R.layout.item_image;
    public static final int item_text = R.layout.item_text;
    public static final int layout_item_list_entry = R.layout.layout_item_list_entry;
    public static final int layout_item_running_apps = R.layout.layout_item_running_apps;
    public static final int layout_loading_item = R.layout.layout_loading_item;
    public static final int list_item = R.layout.list_item;
    public static final int list_item2 = R.layout.list_item2;
    public static final int loadingItem = R.layout.loading_item;
    public static final int lottieDetail = R.layout.lottie_detail;
    public static final int lottieList = R.layout.lottie_list;
    public static final int pager_tabs = R.layout.pager_tabs;
    public static final int recycler_panel = R.layout.recycler_panel;
    public static final int searchResult = R.layout.search_result;
    public static final int selectable_list = R.layout.selectable_list;
    public static final int titled_list = R.layout.titled_list;
    public static final int viewId11 = R.layout.view_id11;
}
