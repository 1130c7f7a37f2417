/*
 * Collects drawable ids for icons as int constants, so callers can reference them from one place.
 */
package app.ads.bridge;

import com.velvoro.fengpansqaorcts.R;

public final class ImageIds {

    public static final int ICON_NONE = 2131165330;
    public static final int ICON_DEFAULT = 2131165324;
    public static final int ICON_ACTION = 2131165318;

    public static final int ICON_ACCENT = 2131165564;

    public static final int ICON_CLOSE = 2131165325;
    public static final int ICON_INFO = 2131165565;
    public static final int ICON_SUCCESS = 2131165322;
    public static final int ICON_WARNING = 2131165326;
    /**
     * From here on the ids come from the generated R class rather than literals, so they follow
     * the current build's resource table.
     */
    public static final int ICON_CHART = R.drawable.icon_chart;
    public static final int ICON_NOTE = R.drawable.icon_note;
    public static final int ICON_TIMER = R.drawable.icon_timer;
}
