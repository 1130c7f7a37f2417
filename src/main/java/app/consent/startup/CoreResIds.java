package app.consent.startup;

import com.velvoro.fengpansqaorcts.R;

public final class CoreResIds {
    public static final int containerRes = R.id.containerRes;
    public static final int coreRes17 = R.id.coreRes17;
    public static final int coreRes21 = R.id.coreRes21;
    public static final int coreRes24 = R.id.coreRes24;
    public static final int coreRes25 = R.id.coreRes25;
    public static final int footerRes = R.id.footerRes;
    public static final int frameRes = R.id.frameRes;
    public static final int iconRes = R.id.iconRes;
    public static final int imageRes = R.id.imageRes;
    public static final int imageRes2 = R.id.imageRes2;
    public static final int imageRes3 = R.id.imageRes3;
    public static final int listContainerId = R.id.listContainerId;
    public static final int listDescriptionId = R.id.listDescriptionId;
    public static final int listFrameRes = R.id.listFrameRes;
    public static final int listIconId = R.id.listIconId;
    public static final int listRecyclerRes = R.id.listRecyclerRes;
    public static final int listSubtitleId = R.id.listSubtitleId;
    public static final int listTitleId = R.id.listTitleId;
    public static final int recyclerRes = R.id.recyclerRes;
    public static final int recyclerRes2 = R.id.recyclerRes2;
    public static final int relativeIconId = R.id.relativeIconId;
    public static final int relativeTitleId = R.id.relativeTitleId;
    public static final int secondaryRes = R.id.secondaryRes;
    public static final int tertiaryRes = R.id.tertiaryRes;
    public static final int textRes = R.id.textRes;
    public static final int titleRes = R.id.titleRes;
    public static final int container = R.id.container;
    public static final int recyclerView = R.id.recyclerView;
    public static final int title = R.id.title;
    public static final int subtitle = R.id.subtitle;
}
