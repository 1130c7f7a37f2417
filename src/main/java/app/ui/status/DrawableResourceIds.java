package app.ui.status;

public final class DrawableResourceIds {
    public static final int DRAWABLE_7F080382 = 2131231618;
    public static final int DRAWABLE_7F080216 = 2131231254;
    public static final int DRAWABLE_7F0801B1 = 2131231153;
    public static final int DRAWABLE_7F080174 = 2131231092;
    public static final int DRAWABLE_7F0801AF = 2131231151;
    public static final int DRAWABLE_7F08037D = 2131231613;
    public static final int DRAWABLE_7F08016B = 2131231083;
    public static final int DRAWABLE_7F0802F3 = 2131231475;
    public static final int DRAWABLE_7F0802F0 = 2131231472;
    public static final int DRAWABLE_7F0801AE = 2131231150;
    public static final int DRAWABLE_7F08037E = 2131231614;
    public static final int DRAWABLE_7F0802EC = 2131231468;
    public static final int DRAWABLE_7F080088 = 2131230856;
    public static final int DRAWABLE_7F080219 = 2131231257;
    public static final int DRAWABLE_7F080192 = 2131231122;
    public static final int DRAWABLE_7F08005A = 2131230810;
    public static final int DRAWABLE_7F0802EA = 2131231466;
    public static final int DRAWABLE_7F08016F = 2131231087;
    public static final int DRAWABLE_7F0802F1 = 2131231473;
    public static final int DRAWABLE_7F08016C = 2131231084;
    public static final int DRAWABLE_7F08035E = 2131231582;
    public static final int DRAWABLE_7F080383 = 2131231619;
    public static final int DRAWABLE_7F080384 = 2131231620;
    public static final int DRAWABLE_7F0800AD = 2131230893;
    public static final int DRAWABLE_7F08016D = 2131231085;
    public static final int DRAWABLE_7F080176 = 2131231094;
    public static final int DRAWABLE_7F0802F5 = 2131231477;
    public static final int DRAWABLE_7F08030C = 2131231500;
    public static final int DRAWABLE_7F080087 = 2131230855;
    public static final int DRAWABLE_7F08035D = 2131231581;
    public static final int DRAWABLE_7F0802F4 = 2131231476;
    public static final int DRAWABLE_7F08016E = 2131231086;
    public static final int DRAWABLE_7F08031B = 2131231515;
    public static final int DRAWABLE_7F0802ED = 2131231469;
    public static final int DRAWABLE_7F0801B0 = 2131231152;
    public static final int DRAWABLE_7F08011E = 2131231006;
    public static final int DRAWABLE_7F080217 = 2131231255;

}
