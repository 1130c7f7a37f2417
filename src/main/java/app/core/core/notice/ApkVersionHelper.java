package app.core.core.notice;

import com.velvoro.fengpansqaorcts.R;

/** Style ids of the top notice dialog: its theme and its window animation. */
public final class ApkVersionHelper {
    public static final int THEME = R.style.notice_dialog;
    public static final int ANIMATION = R.style.notice_dialog_animation;
}
