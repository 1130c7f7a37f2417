package base.background;

import com.velvoro.fengpansqaorcts.R;

public final class ViewIds {
    public static final int attributes = R.id.attributes;
    public static final int buttonPanel = R.id.buttonPanel;
    public static final int cancel = R.id.cancel;
    public static final int icon = R.id.icon;
    public static final int percent = R.id.percent;
    public static final int priority = R.id.priority;
    public static final int progress = R.id.progress;
    public static final int progressLayout = R.id.progressLayout;
    public static final int title = R.id.title;
}
