package app.ui.widget.main;

/** The splash screen's exit animation: the framework's fade-out (the app's own anim resources are not in res/). */
public final class AnimIds {
    public static final int decode = android.R.anim.fade_out;
}
