/*
 * Collects string-resource int constants in two groups. Twenty-eight fixed literals are named only
 * by sequence number, and the named entries after them are read from the generated R.string class.
 * Callers pick a text by constant name, so the numbering of the first group says nothing about
 * order or meaning.
 */
package app.sdk.config2;

import com.velvoro.fengpansqaorcts.R;

public final class ResIds
{
    /**
     * These literals are fixed in source and do not follow a rebuild of the app's resources.
     * Renaming or reordering the fields leaves each stored value unchanged.
     */
    public static final int resId01 = 2131624876;
    public static final int resId02 = 2131624875;
    public static final int resId03 = 2131624869;
    public static final int resId04 = 2131624873;
    public static final int resId05 = 2131624864;
    public static final int resId06 = 2131624884;
    public static final int resId07 = 2131624882;
    public static final int resId08 = 2131624872;
    public static final int resId09 = 2131624880;
    public static final int resId10 = 2131624861;
    public static final int resId11 = 2131624878;
    public static final int resId12 = 2131624871;
    public static final int resId13 = 2131624859;
    public static final int resId14 = 2131624879;
    public static final int resId15 = 2131624868;
    public static final int resId16 = 2131624883;
    public static final int resId17 = 2131624865;
    public static final int resId18 = 2131624862;
    public static final int resId19 = 2131624866;
    public static final int resId20 = 2131624870;
    public static final int resId21 = 2131624886;
    public static final int resId22 = 2131624860;
    public static final int resId23 = 2131624885;
    public static final int resId24 = 2131624867;
    public static final int resId25 = 2131624881;
    public static final int resId26 = 2131624874;
    public static final int resId27 = 2131624863;
    public static final int resId28 = 2131624877;
    /**
     * From here on, every value is a reference into R.string. A string removed from the app's
     * resources therefore stops the build instead of leaving a stale number behind.
     */
    public static final int ACTION_NAME = R.string.ACTION_NAME;
    public static final int BUTTON_TEXT = R.string.BUTTON_TEXT;
    public static final int BUTTON_TEXT_OVERLAY = R.string.BUTTON_TEXT_OVERLAY;
    public static final int COLORED_BUTTON_TEXT = R.string.COLORED_BUTTON_TEXT;
    public static final int DESCRIPTION = R.string.DESCRIPTION;
    public static final int GUIDE_TITLE = R.string.GUIDE_TITLE;
    public static final int OVERLAY_DESCRIPTION = R.string.OVERLAY_DESCRIPTION;
    public static final int PERMISSION_DESCRIPTION = R.string.PERMISSION_DESCRIPTION;
    public static final int SCROLL_APP_DESCRIPTION = R.string.SCROLL_APP_DESCRIPTION;
    public static final int SCROLL_PAGE_DESCRIPTION = R.string.SCROLL_PAGE_DESCRIPTION;
    public static final int SETTINGS_DESCRIPTION = R.string.SETTINGS_DESCRIPTION;
    public static final int TURN_PAGE_ACTION_NAME = R.string.TURN_PAGE_ACTION_NAME;
    public static final int TURN_PAGE_BUTTON_TEXT = R.string.TURN_PAGE_BUTTON_TEXT;
    /**
     * The camelCase names below are separate R.string entries from the upper-case ones above, and
     * each constant points only at its own resource.
     */
    public static final int actionSummary = R.string.actionSummary;
    public static final int actionText = R.string.actionText;
    public static final int clickHint = R.string.clickHint;
    public static final int clickPermissionTitle = R.string.clickPermissionTitle;
    public static final int nextPageText = R.string.nextPageText;
    public static final int pageClickButtonFormat = R.string.pageClickButtonFormat;
    public static final int pageClickDescription = R.string.pageClickDescription;
    public static final int pageText = R.string.pageText;
    public static final int permissionButtonFormat = R.string.permissionButtonFormat;
    public static final int permissionDetail = R.string.permissionDetail;
    public static final int permissionSummary = R.string.permissionSummary;
    public static final int permissionTitle = R.string.permissionTitle;
    public static final int profileActionText = R.string.profileActionText;
    public static final int scrollDescription = R.string.scrollDescription;
    public static final int scrollDescriptionAlt = R.string.scrollDescriptionAlt;
    public static final int settingButtonFormat = R.string.settingButtonFormat;
    public static final int settingsText = R.string.settingsText;
    public static final int summaryText = R.string.summaryText;
    public static final int turnPageHint = R.string.turnPageHint;
    public static final int turnPagePermissionTitle = R.string.turnPagePermissionTitle;
    public static final int turnPageTitle = R.string.turnPageTitle;
}
