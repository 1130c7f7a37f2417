/*
 * Gathers dialog view ids as fixed integers, and list layout ids copied from the app's R.layout
 * under shorter names.
 */
package app.ui.list.res;

import com.velvoro.fengpansqaorcts.R;

public final class DialogResIds {
    /**
     * These literal ids are fixed at compile time and must stay in step with the resource table
     * they refer to; unlike the R-based entries below, they will not follow resource changes.
     */
    public static final int buttonBar = 2131427399;
    public static final int cancelLabel = 2131427393;
    public static final int checkBox = 2131427400;
    public static final int contentView = 2131427396;
    public static final int dialogRoot = 2131427394;
    public static final int dialogTitle = 2131427388;
    public static final int footerView = 2131427391;
    public static final int iconView = 2131427395;
    public static final int messageView = 2131427387;
    public static final int negativeLabel = 2131427397;
    public static final int neutralLabel = 2131427392;
    public static final int positiveLabel = 2131427390;
    public static final int scrollView = 2131427398;
    public static final int titleView = 2131427389;
    /**
     * Copied from R.layout, so these track the layout resources by name.
     */
    public static final int frameLayout = R.layout.frame_layout;
    public static final int itemLayout = R.layout.item_layout_feed;
    public static final int itemLayoutId = R.layout.item_layout_id;
    public static final int itemRow = R.layout.item_row;
    public static final int layoutRes = R.layout.layout_res;
    public static final int listItem = R.layout.list_item_b2;
    public static final int lottieList = R.layout.lottie_list_b2;
}
