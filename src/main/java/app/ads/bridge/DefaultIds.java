package app.ads.bridge;

public final class DefaultIds {

    public static final int NO_ID = 0;
    
    // Attribute ids of a styleable; NO_ID is the index of its only attribute
    public static final int[] STYLE_IDS = new int[]{2130903372};
}
