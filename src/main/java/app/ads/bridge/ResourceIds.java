/*
 * Holds int ids for views and strings as constants shared across the package, with no behavior of
 * its own.
 */
package app.ads.bridge;

import com.velvoro.fengpansqaorcts.R;

public final class ResourceIds {

    /**
     * Literal values must equal the ids the resource compiler assigned in the same build, or
     * lookups resolve to a different or missing resource.
     */
    public static final int doneButton = 2131624108;
    public static final int listView = 2131624102;

    public static final int displayView = 2131624069;
    public static final int skipText = 2131624088;
    public static final int backButton = 2131624046;
    public static final int userText = 2131624073;
    public static final int titleView = 2131624143;
    public static final int statusText = 2131624038;
    public static final int closeButton = 2131624140;

    /**
     * The names describe intended views, but the code stores only numbers; which view each id
     * matches is fixed by the resources, not here.
     */
    public static final int logoView = 2131624071;
    public static final int subtitleText = 2131624035;
    public static final int nameText = 2131624142;
    public static final int settingsText = 2131624068;
    public static final int titleText = 2131624048;
    public static final int actionButton = 2131624041;
    public static final int progressBar = 2131624049;

    public static final int ratingText = 2131624070;
    public static final int sliderView = 2131624036;
    public static final int frameLayout = 2131624067;
    public static final int mediaView = 2131624091;
    public static final int descriptionText = 2131624045;
    public static final int footerText = 2131624139;
    /**
     * The string entries read R.string directly, so they track the build's generated ids without
     * manual updates.
     */
    public static final int countLabel = R.string.countLabel;
    public static final int dateLabel = R.string.dateLabel;
    public static final int emptyText = R.string.emptyText;
    public static final int loadingText = R.string.loadingText;
    public static final int sizeLabel = R.string.sizeLabel;
    public static final int timeLabel = R.string.timeLabel;
    public static final int totalLabel = R.string.totalLabel;
    public static final int usageLabel = R.string.usageLabel;
}
