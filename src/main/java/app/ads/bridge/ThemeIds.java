/*
 * Integer resource-id constants: sixteen literal values, each named after its own number, plus
 * four layout ids and two view ids copied from the generated R class.
 */
package app.ads.bridge;

import com.velvoro.fengpansqaorcts.R;

public final class ThemeIds {
    /**
     * These literals are compiled in as fixed numbers and are not updated when R is regenerated,
     * unlike the R-based entries below.
     */
    public static final int themeResourceId2131427371 = 2131427371;
    public static final int themeResourceId2131427372 = 2131427372;
    public static final int themeResourceId2131427373 = 2131427373;
    public static final int themeResourceId2131427374 = 2131427374;
    public static final int themeResourceId2131427375 = 2131427375;
    public static final int themeResourceId2131427376 = 2131427376;
    public static final int themeResourceId2131427377 = 2131427377;
    public static final int themeResourceId2131427378 = 2131427378;
    public static final int themeResourceId2131427379 = 2131427379;
    public static final int themeResourceId2131427380 = 2131427380;
    public static final int themeResourceId2131427381 = 2131427381;
    public static final int themeResourceId2131427382 = 2131427382;
    public static final int themeResourceId2131427383 = 2131427383;
    public static final int themeResourceId2131427384 = 2131427384;
    public static final int themeResourceId2131427385 = 2131427385;
    public static final int themeResourceId2131427386 = 2131427386;
    /**
     * Each entry from here down reads its value from R.layout or R.id, so it matches the resources
     * the app was built with.
     */
    public static final int headerItem = R.layout.header_item;
    public static final int lottieView = R.id.lottieView;
    public static final int mainItem = R.layout.main_item;
    public static final int messageView = R.id.messageView;
    public static final int progressItem = R.layout.progress_item;
    public static final int simpleItem = R.layout.simple_item;
}
