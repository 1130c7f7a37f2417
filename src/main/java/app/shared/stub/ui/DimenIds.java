package app.shared.stub.ui;

import com.velvoro.fengpansqaorcts.R;

public final class DimenIds {
    public static final int level1 = R.drawable.level1;
    public static final int level2 = R.drawable.level2;
    public static final int level21 = R.drawable.level21;
    public static final int level3 = R.drawable.level3;
    public static final int level4 = R.drawable.level4;
    public static final int level5 = R.drawable.level5;
    public static final int level6 = R.drawable.level6;
    public static final int levelNone = R.drawable.level_none;
}
