/*
 * Copies string resource identifiers from R.string into constants; each value is an id to pass to
 * Context.getString or TextView.setText, not the text itself.
 */
package app.ui.main.resources;

import com.velvoro.fengpansqaorcts.R;

public final class StringIds {
    public static final int stringId01 = R.string.string_id_01;
    public static final int stringId02 = R.string.string_id_02;
    public static final int stringId03 = R.string.string_id_03;
    public static final int stringId04 = R.string.string_id_04;
    public static final int stringId05 = R.string.string_id_05;
    public static final int stringId06 = R.string.string_id_06;
    public static final int stringId07 = R.string.string_id_07;
    public static final int stringId08 = R.string.string_id_08;
    public static final int stringId09 = R.string.string_id_09;
    /**
     * level3, level11, level8 and level4 share names with fields in DimenIds and DrawableIds but
     * here come from R.string, so they resolve only as text.
     */
    public static final int level3 = R.string.level_3;
    public static final int stringId11 = R.string.string_id_11;
    public static final int level11 = R.string.level_11;
    public static final int stringId13 = R.string.string_id_13;
    public static final int level8 = R.string.level_8;
    public static final int level4 = R.string.level_4;
    /**
     * From actionRes on, pairs such as title and titleRes, or message next to loadingMessageRes
     * and retryMessageRes, are separate string resources, each looked up only through its own
     * field.
     */
    public static final int actionRes = R.string.actionRes;
    public static final int alreadyLifetimeVip = R.string.alreadyLifetimeVip;
    public static final int buttonRes = R.string.buttonRes;
    public static final int buyFailed = R.string.buyFailed;
    public static final int htmlRes = R.string.htmlRes;
    public static final int loadingMessageRes = R.string.loadingMessageRes;
    public static final int loadingRes = R.string.loadingRes;
    public static final int message = R.string.message;
    public static final int networkError = R.string.networkError;
    public static final int retryMessageRes = R.string.retryMessageRes;
    public static final int retryRes = R.string.retryRes;
    public static final int subtitleRes = R.string.subtitleRes;
    public static final int title = R.string.title;
    public static final int titleRes = R.string.titleRes;
    public static final int valueRes = R.string.valueRes;
}
