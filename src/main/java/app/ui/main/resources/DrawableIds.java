package app.ui.main.resources;

public final class DrawableIds {

    public static final int drawableId01 = R.drawable.drawable_id_01;

    public static final int styleValue024 = R.drawable.style_value_024;

    public static final int drawableId03 = R.drawable.drawable_id_03;

    public static final int drawableId04 = R.drawable.drawable_id_04;

    public static final int drawableId05 = R.drawable.drawable_id_05;

    public static final int drawableId06 = R.drawable.drawable_id_06;

    public static final int drawableId07 = R.drawable.drawable_id_07;

    public static final int drawableId08 = R.drawable.drawable_id_08;

    public static final int drawableId09 = R.drawable.drawable_id_09;

    public static final int level25 = R.drawable.level_25;

    public static final int drawableId11 = R.drawable.drawable_id_11;

    public static final int styleValue088 = R.drawable.style_value_088;

    public static final int drawableId13 = R.drawable.drawable_id_13;

    public static final int drawableId14 = R.drawable.drawable_id_14;

    public static final int level21 = R.drawable.level_21;

    public static final int drawableId16 = R.drawable.drawable_id_16;

    public static final int drawableId17 = R.drawable.drawable_id_17;

    public static final int drawableId18 = R.drawable.drawable_id_18;

    public static final int drawableId19 = R.drawable.drawable_id_19;

    public static final int drawableId20 = R.drawable.drawable_id_20;

    public static final int drawableId21 = R.drawable.drawable_id_21;

    public static final int drawableId22 = R.drawable.drawable_id_22;

    public static final int drawableId23 = R.drawable.drawable_id_23;

    public static final int drawableId24 = R.drawable.drawable_id_24;

    public static final int drawableId25 = R.drawable.drawable_id_25;

    public static final int drawableId26 = R.drawable.drawable_id_26;

    public static final int drawableId27 = R.drawable.drawable_id_27;

    public static final int drawableId28 = R.drawable.drawable_id_28;

    public static final int drawableId29 = R.drawable.drawable_id_29;

    public static final int level3 = R.drawable.level_3;

    public static final int drawableId31 = R.drawable.drawable_id_31;

    public static final int level11 = R.drawable.level_11;

    public static final int drawableId33 = R.drawable.drawable_id_33;

    public static final int drawableId34 = R.drawable.drawable_id_34;

    public static final int drawableId35 = R.drawable.drawable_id_35;

    public static final int drawableId36 = R.drawable.drawable_id_36;

    public static final int drawableId37 = R.drawable.drawable_id_37;

    public static final int drawableId38 = R.drawable.drawable_id_38;

    public static final int level8 = R.drawable.level_8;

    public static final int drawableId40 = R.drawable.drawable_id_40;

    public static final int styleValue323 = R.drawable.style_value_323;

    public static final int drawableId42 = R.drawable.drawable_id_42;

    public static final int drawableId43 = R.drawable.drawable_id_43;

    public static final int drawableId44 = R.drawable.drawable_id_44;

    public static final int level4 = R.drawable.level_4;

    public static final int level18 = R.drawable.level_18;
}
