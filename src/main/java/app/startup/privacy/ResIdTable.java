package app.startup.privacy;

public final class ResIdTable {
    public static final int res1 = 2131231485;
    public static final int res2 = 2131231484;
    public static final int res3 = 2131231247;
    public static final int res4 = 2131231482;
    public static final int res5 = 2131231581;
    public static final int res6 = 2131231007;
    public static final int level25 = 2131231525;
    public static final int res8 = 2131231523;
    public static final int res9 = 2131231478;
    public static final int res10 = 2131231612;
    public static final int level21 = 2131231511;
    public static final int res12 = 2131230890;
    public static final int res13 = 2131231503;
    public static final int res14 = 2131231454;
    public static final int res15 = 2131230837;
    public static final int res16 = 2131231505;
    public static final int res17 = 2131231159;
    public static final int res18 = 2131231524;
    public static final int res19 = 2131231019;
    public static final int res20 = 2131231564;
    public static final int level3 = 2131230895;
    public static final int res22 = 2131231081;
    public static final int level11 = 2131231453;
    public static final int res24 = 2131231527;
    public static final int res25 = 2131231528;
    public static final int res26 = 2131230876;
    public static final int res27 = 2131231555;
    public static final int res28 = 2131231526;
    public static final int level8 = 2131231145;
    public static final int res30 = 2131231552;
    public static final int res31 = 2131231514;
    public static final int res32 = 2131231483;
    public static final int level4 = 2131230896;
    public static final int level18 = 2131231487;
}
