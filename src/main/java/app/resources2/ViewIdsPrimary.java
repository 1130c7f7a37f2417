/*
 * Lists forty-two integer identifiers as public static final constants that other code references
 * directly by field name. Each value is fixed at compile time and inlined into the classes that
 * read it. Classes built earlier do not see a changed value here until they are rebuilt as well.
 */
package app.resources2;

/**
 * With no methods and no mutable state, reading any field is a plain constant with no
 * initialization order to respect.
 */
public final class ViewIdsPrimary {

	/**
	 * Declaration order does not follow the numeric values. For example, viewId03 at 2131231020 is
	 * smaller than viewId02 at 2131231438, so the suffix says nothing about magnitude or position
	 * in a range.
	 */
	public static final int viewId01 = 2131231388;
	public static final int viewId02 = 2131231438;
	public static final int viewId03 = 2131231020;
	public static final int viewId04 = 2131230983;
	public static final int viewId05 = 2131230860;
	public static final int viewId06 = 2131230938;
	public static final int viewId07 = 2131231364;
	public static final int viewId08 = 2131230789;
	public static final int viewId09 = 2131231335;
	public static final int viewId10 = 2131231333;
	public static final int viewId11 = 2131230937;
	public static final int viewId12 = 2131231367;
	public static final int viewId13 = 2131231328;
	public static final int viewId14 = 2131230783;
	public static final int viewId15 = 2131231239;
	public static final int viewId16 = 2131231430;
	public static final int viewId17 = 2131230927;
	public static final int viewId18 = 2131230781;
	public static final int viewId19 = 2131231416;
	public static final int viewId20 = 2131231327;
	public static final int viewId21 = 2131230802;
	public static final int viewId22 = 2131231433;
	public static final int viewId23 = 2131231334;
	public static final int viewId24 = 2131230793;
	public static final int viewId25 = 2131231348;
	public static final int viewId26 = 2131231389;
	public static final int viewId27 = 2131231415;
	public static final int viewId28 = 2131230786;
	public static final int viewId29 = 2131230795;
	public static final int viewId30 = 2131230926;
	public static final int viewId31 = 2131231431;
	public static final int viewId32 = 2131231337;
	public static final int viewId33 = 2131231338;
	public static final int viewId34 = 2131230782;
	public static final int viewId35 = 2131231340;
	public static final int viewId36 = 2131231336;
	public static final int viewId37 = 2131230796;
	public static final int viewId38 = 2131231339;
	public static final int viewId39 = 2131231329;
	public static final int viewId40 = 2131230944;
	public static final int viewId41 = 2131230787;
	public static final int viewId42 = 2131231176;

}
