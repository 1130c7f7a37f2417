/*
 * Groups forty integer identifiers as public static final fields, so any class in the program can
 * name them without creating an instance. Because each field is a compile-time constant, javac
 * copies its value into every class that reads it. A number changed here only takes effect in
 * those classes after they are recompiled too.
 */
package app.resources2;

/**
 * The final modifier only blocks subclassing. The implicit public constructor still exists, but
 * the class holds no instance state, so an instance would carry nothing.
 */
public final class LayoutIds {

	/**
	 * The numeric suffix follows declaration order, not the size of the values. For example,
	 * layoutId02 at 2130903205 is smaller than layoutId01 at 2130904223, so the suffix cannot be
	 * used to sort or locate a value.
	 */
	public static final int layoutId01 = 2130904223;
	public static final int layoutId02 = 2130903205;
	public static final int layoutId03 = 2130903179;
	public static final int layoutId04 = 2130903089;
	public static final int layoutId05 = 2130903098;
	public static final int layoutId06 = 2130904185;
	public static final int layoutId07 = 2130903067;
	public static final int layoutId08 = 2130903350;
	public static final int layoutId09 = 2130903267;
	public static final int layoutId10 = 2130903097;
	public static final int layoutId11 = 2130904187;
	public static final int layoutId12 = 2130903265;
	public static final int layoutId13 = 2130903063;
	public static final int layoutId14 = 2130903262;
	public static final int layoutId15 = 2130904459;
	public static final int layoutId16 = 2130903096;
	public static final int layoutId17 = 2130903060;
	public static final int layoutId18 = 2130904415;
	public static final int layoutId19 = 2130903264;
	public static final int layoutId20 = 2130903086;
	public static final int layoutId21 = 2130903282;
	public static final int layoutId22 = 2130903068;
	public static final int layoutId23 = 2130903739;
	public static final int layoutId24 = 2130904224;
	public static final int layoutId25 = 2130904253;
	public static final int layoutId26 = 2130903065;
	public static final int layoutId27 = 2130903070;
	public static final int layoutId28 = 2130903090;
	public static final int layoutId29 = 2130904460;
	public static final int layoutId30 = 2130903376;
	public static final int layoutId31 = 2130903491;
	public static final int layoutId32 = 2130903061;
	public static final int layoutId33 = 2130903618;
	public static final int layoutId34 = 2130903370;
	public static final int layoutId35 = 2130903082;
	public static final int layoutId36 = 2130903617;
	public static final int layoutId37 = 2130903266;
	public static final int layoutId38 = 2130903113;
	public static final int layoutId39 = 2130903066;
	public static final int layoutId40 = 2130903212;

}
