/*
 * Holds 15 distinct int constants and no behavior. The values lie between 2131230986 and
 * 2131231280, in no order by name.
 */
package app.ui3;

/**
 * {@code CacheStore} 集中定义资源 id 常量。
 */
public final class CacheStore {
    public static final int attr01 = 2131231273;
    public static final int attr02 = 2131231280;
    public static final int attr03 = 2131231263;
    public static final int attr04 = 2131231278;
    public static final int attr05 = 2131230988;
    public static final int attr06 = 2131231276;
    public static final int attr07 = 2131230986;
    public static final int attr08 = 2131231272;
    public static final int attr09 = 2131231264;
    /**
     * level3, level11, level8 and level4 share names with ApkUtils and StringDecoder but hold
     * other values, so always qualify them with the class name.
     */
    public static final int level3 = 2131230989;
    public static final int attr10 = 2131231267;
    public static final int level11 = 2131231274;
    public static final int attr11 = 2131230987;
    public static final int level8 = 2131231268;
    public static final int level4  = 2131231262;
}
