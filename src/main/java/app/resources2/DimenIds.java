/*
 * Holds fixed integer identifiers as compile-time constants; classes that read them get the values
 * inlined, so any edit needs those callers recompiled.
 */
package app.resources2;

public final class DimenIds {

	public static final int dimenId1 = 2131034134;
	public static final int dimenId2 = 2131034131;
	public static final int dimenId3 = 2131034117;
	public static final int dimenId4 = 2131034135;
	public static final int dimenId5 = 2131034132;
	public static final int dimenId6 = 2131034136;
	public static final int dimenId7 = 2131034118;
	public static final int dimenId8 = 2131034133;

}
