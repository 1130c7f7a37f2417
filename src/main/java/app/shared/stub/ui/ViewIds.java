package app.shared.stub.ui;

import com.velvoro.fengpansqaorcts.R;

public final class ViewIds {
    public static final int cardIcon = R.id.cardIcon;
    public static final int cardTitle = R.id.cardTitle;
    public static final int endImage = R.id.endImage;
    public static final int header = R.id.header;
    public static final int icon = R.id.icon;
    public static final int image = R.id.image;
    public static final int progress = R.id.progress;
    public static final int rowIcon = R.id.rowIcon;
    public static final int rowSubtitle = R.id.rowSubtitle;
    public static final int rowTitle = R.id.rowTitle;
    public static final int section1 = R.id.section1;
    public static final int section2 = R.id.section2;
    public static final int section3 = R.id.section3;
    public static final int startImage = R.id.startImage;
    public static final int status = R.id.status;
    public static final int subtitle = R.id.subtitle;
    public static final int title = R.id.title;
    public static final int totalText = R.id.totalText;
}
