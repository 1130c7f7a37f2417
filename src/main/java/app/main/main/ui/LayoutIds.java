package app.main.main.ui;

import com.velvoro.fengpansqaorcts.R;

public final class LayoutIds {
    public static final int animationItem = R.layout.animation_item;
    public static final int container = R.layout.container;
    public static final int progress = R.layout.progress;
    public static final int recycler = R.layout.recycler;
}
