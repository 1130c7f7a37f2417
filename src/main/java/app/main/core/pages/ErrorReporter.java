package app.main.core.pages;

import com.velvoro.fengpansqaorcts.R;

public final class ErrorReporter {
    public static final int imageView = R.id.imageView;
    public static final int recyclerView = R.id.recyclerView;
    public static final int relativeLayout = R.id.relativeLayout;
    public static final int textView = R.id.textView;
    public static final int backButton = R.id.backButton;
}
