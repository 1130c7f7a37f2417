package app.ui.list.res;

import com.velvoro.fengpansqaorcts.R;

public final class ResourceIds {
    public static final int assistantSummary = R.string.assistantSummary;
    public static final int assistantTitle = R.string.assistantTitle;
    public static final int darkModeSummary = R.string.darkModeSummary;
    public static final int darkModeTitle = R.string.darkModeTitle;
    public static final int disableLocationSummary = R.string.disableLocationSummary;
    public static final int disableLocationTitle = R.string.disableLocationTitle;
    public static final int disableNfcSummary = R.string.disableNfcSummary;
    public static final int disableNfcTitle = R.string.disableNfcTitle;
    public static final int forceStopSummary = R.string.forceStopSummary;
    public static final int forceStopTitle = R.string.forceStopTitle;
    public static final int item1Summary = R.string.item1Summary;
    public static final int item1Title = R.string.item1Title;
    public static final int item2Summary = R.string.item2Summary;
    public static final int item2Title = R.string.item2Title;
    public static final int item3Summary = R.string.item3Summary;
    public static final int item3Title = R.string.item3Title;
    public static final int item4Summary = R.string.item4Summary;
    public static final int item4Title = R.string.item4Title;
    public static final int item5Summary = R.string.item5Summary;
    public static final int item5Title = R.string.item5Title;
    public static final int item6Summary = R.string.item6Summary;
    public static final int item6Title = R.string.item6Title;
    public static final int refreshRateSummary = R.string.refreshRateSummary;
    public static final int refreshRateTitle = R.string.refreshRateTitle;
    public static final int resEmptySubtitle = R.string.resEmptySubtitle;
    public static final int resSubtitle = R.string.resSubtitle;
    public static final int systemSoundsSummary = R.string.systemSoundsSummary;
    public static final int systemSoundsTitle = R.string.systemSoundsTitle;
}
