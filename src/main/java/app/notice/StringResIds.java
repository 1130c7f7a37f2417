/*
 * Collects string resource ids as public constants: three are fixed integer literals and five are
 * taken from the generated R class.
 */
package app.notice;

import com.velvoro.fengpansqaorcts.R;

public final class StringResIds {
    public static final int stringRes01 = 2131690269;
    public static final int stringRes02 = 2131690264;
    public static final int stringRes03 = 2131690266;
    public static final int CHECK_ALL = R.string.CHECK_ALL;
    public static final int DELETE_TITLE = R.string.DELETE_TITLE;
    public static final int ITEM_NAME = R.string.ITEM_NAME;
    public static final int LEFT_TITLE = R.string.LEFT_TITLE;
    public static final int RIGHT_TITLE = R.string.RIGHT_TITLE;
}
