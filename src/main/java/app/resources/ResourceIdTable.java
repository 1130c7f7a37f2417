/*
 * Holds 30 named int constants: 23 named resourceId1 to resourceId23 and 7 named with a level
 * number. They are declared in neither name order nor value order. Each is a compile-time
 * constant, so a reading class keeps its own copy of the number and must be recompiled to see a
 * change.
 */
package app.resources;

/**
 * All 30 values differ, so each value maps back to exactly one field. Ordered by the number in
 * their names, the level fields hold rising values, from level3 at 2130903205 up to level25 at
 * 2130904378.
 */
public final class ResourceIdTable {
  public static final int resourceId1 = 2130903663;
  public static final int resourceId2 = 2130903653;
  public static final int resourceId3 = 2130903278;
  public static final int resourceId4 = 2130903379;
  public static final int resourceId5 = 2130903231;
  public static final int level25 = 2130904378;
  public static final int resourceId6 = 2130904335;
  public static final int resourceId7 = 2130903378;
  public static final int level21 = 2130904333;
  public static final int resourceId8 = 2130903157;
  public static final int resourceId9 = 2130904185;
  public static final int resourceId10 = 2130903376;
  public static final int resourceId11 = 2130903113;
  public static final int resourceId12 = 2130904332;
  public static final int resourceId13 = 2130903275;
  public static final int resourceId14 = 2130904336;
  public static final int resourceId15 = 2130903265;
  public static final int level3 = 2130903205;
  public static final int resourceId16 = 2130903266;
  public static final int level11 = 2130903281;
  public static final int resourceId17 = 2130904419;
  public static final int resourceId18 = 2130904430;
  public static final int resourceId19 = 2130903132;
  public static final int resourceId20 = 2130904398;
  public static final int level8 = 2130903274;
  public static final int resourceId21 = 2130904460;
  public static final int resourceId22 = 2130904334;
  public static final int resourceId23 = 2130903500;
  public static final int level4 = 2130903216;
  public static final int level18 = 2130903666;
}
