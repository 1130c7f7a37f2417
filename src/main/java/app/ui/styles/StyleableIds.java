/*
 * Holds two kinds of static constant: int positions, and int arrays of attribute ids that those
 * positions index into. A caller passes one of the arrays to whatever resolves attribute values,
 * then reads each resolved value back at the position given by a matching index constant. An index
 * is only meaningful together with the array it was computed for, because the same position holds
 * different ids in different arrays. No methods are declared, and nothing in the code ties a given
 * index constant to a given array, so keeping them consistent is left to the callers.
 */
package app.ui.styles;

// Attribute indices into styleable arrays, and the attribute id sets those indices refer to.
public final class StyleableIds {
	
    /**
     * The hex literal is the position itself: 0x39 is 3*16+9 = 57, the number carried in the name.
     * That holds for each constant spot-checked here, so the decimal form in a name can be read as
     * the position. A value is valid for an array only when it is below that array's length. For
     * 57 that means attrs76, attrs108, attrs115, attrs122 and attrs124, but none of the arrays
     * with 12 or fewer entries.
     */
    public static final int index57 = 0x00000039;
    /**
     * 0x5f is 5*16+15 = 95. This fits attrs108, attrs115, attrs122 and attrs124, which all have
     * more than 95 entries. It does not fit attrs76, whose 76 entries occupy positions 0 to 75, so
     * pairing this constant with that array would point past its end.
     */
    public static final int index95 = 0x0000005f;
    public static final int index54 = 0x00000036;
    /**
     * Value 1, the second entry of an array. Eleven constants carry it (index1 and index1b through
     * index1k). Every array declared here has at least two entries, so position 1 exists in each
     * one, but it selects a different id in each. For example, it is 16842960 in attrs124 and
     * 16842965 in attrs115.
     */
    public static final int index1 = 0x00000001;
    public static final int index22 = 0x00000016;
    public static final int index71 = 0x00000047;
    /**
     * 0x6b is 6*16+11 = 107. That is the last position of attrs108, whose 108 entries run from 0
     * to 107, and 2130904495 sits there. The same value is still inside attrs115, attrs122 and
     * attrs124, but it lands on other ids in those arrays.
     */
    public static final int index107 = 0x0000006b;
    public static final int index16 = 0x00000010;
    public static final int index59 = 0x0000003b;
    /**
     * 0x77 is 7*16+7 = 119. Only attrs122 and attrs124 have a position this high. attrs115 stops
     * at 114 and attrs108 at 107, so using this value with either of them has no matching entry.
     */
    public static final int index119 = 0x00000077;
    public static final int index55 = 0x00000037;
    public static final int index106 = 0x0000006a;
    public static final int index9 = 0x00000009;
    public static final int index104 = 0x00000068;
    public static final int index31 = 0x0000001f;
    public static final int index70 = 0x00000046;
    /**
     * Holds 70, the same value as index70 and index70c. They are independent constants, so editing
     * one leaves the others unchanged. Code that reads through index70b keeps position 70 even if
     * index70 is later given a new value, and the reverse also holds.
     */
    public static final int index70b = 0x00000046;
    public static final int index64 = 0x00000040;
    public static final int index91 = 0x0000005b;
    public static final int index85 = 0x00000055;
    public static final int index108 = 0x0000006c;
    public static final int index44 = 0x0000002c;
    public static final int index3 = 0x00000003;
    public static final int index64b = 0x00000040;
    public static final int index20 = 0x00000014;
    public static final int index5 = 0x00000005;
    /**
     * 0x0a is 10, one past the last position of attrs10, which runs from 0 to 9. It is the last
     * position of attrs11, where it selects 2130903678. This value therefore must not be used with
     * attrs10, attrs5, attrs5b or any of the two-entry arrays.
     */
    public static final int index10 = 0x0000000a;
    public static final int index24 = 0x00000018;
    public static final int index5b = 0x00000005;
    public static final int index103 = 0x00000067;
    public static final int index58 = 0x0000003a;
    public static final int index66 = 0x00000042;
    public static final int index117 = 0x00000075;
    public static final int index74 = 0x0000004a;
    /**
     * Value 0, the first entry of an array. Twelve constants carry it (index0 and index0b through
     * index0l). None of the arrays is empty, so position 0 exists in all of them. It picks
     * 16842948 in attrs124 and 2130903111 in attrs11.
     */
    public static final int index0 = 0x00000000;
    public static final int index7 = 0x00000007;
    public static final int index50 = 0x00000032;
    /**
     * Value 4, the last position of both five-entry arrays. It selects 2130904495 in attrs5 and
     * 2130904198 in attrs5b, so the same constant reaches different ids depending on which array
     * it is paired with.
     */
    public static final int index4 = 0x00000004;
    public static final int index97 = 0x00000061;
    public static final int index9b = 0x00000009;
    public static final int index19 = 0x00000013;
    /**
     * 0x7b is 7*16+11 = 123, the largest index declared here. Only attrs124 has 124 entries and
     * therefore a position 123, where 2130904495 sits. attrs122 ends at 121, so this value has no
     * entry there.
     */
    public static final int index123 = 0x0000007b;
    /**
     * Value 2, the first position past the end of attrs2, attrs2b and attrs2c. Each of those has
     * only positions 0 and 1, so this value only fits the arrays with three or more entries.
     */
    public static final int index2 = 0x00000002;
    public static final int index100 = 0x00000064;
    public static final int index13 = 0x0000000d;
    public static final int index1b = 0x00000001;
    public static final int index28 = 0x0000001c;
    public static final int index0b = 0x00000000;
    public static final int index71b = 0x00000047;
    public static final int index25 = 0x00000019;
    public static final int index7b = 0x00000007;
    public static final int index17 = 0x00000011;
    public static final int index89 = 0x00000059;
    public static final int index27 = 0x0000001b;
    public static final int index70c = 0x00000046;
    public static final int index80 = 0x00000050;
    public static final int index5c = 0x00000005;
    public static final int index43 = 0x0000002b;
    public static final int index77 = 0x0000004d;
    public static final int index23 = 0x00000017;
    public static final int index66b = 0x00000042;
    public static final int index25b = 0x00000019;
    public static final int index55b = 0x00000037;
    public static final int index6 = 0x00000006;
    public static final int index83 = 0x00000053;
    public static final int index22b = 0x00000016;
    public static final int index0c = 0x00000000;
    public static final int index4b = 0x00000004;
    public static final int index8 = 0x00000008;
    public static final int index79 = 0x0000004f;
    public static final int index98 = 0x00000062;
    public static final int index88 = 0x00000058;
    public static final int index11 = 0x0000000b;
    public static final int index29 = 0x0000001d;
    public static final int index26 = 0x0000001a;
    public static final int index18 = 0x00000012;
    public static final int index1c = 0x00000001;
    public static final int index110 = 0x0000006e;
    public static final int index33 = 0x00000021;
    public static final int index120 = 0x00000078;
    public static final int index80b = 0x00000050;
    public static final int index15 = 0x0000000f;
    public static final int index60 = 0x0000003c;
    public static final int index7c = 0x00000007;
    public static final int index79b = 0x0000004f;
    public static final int index67 = 0x00000043;
    public static final int index74b = 0x0000004a;
    public static final int index65 = 0x00000041;
    public static final int index57b = 0x00000039;
    public static final int index4c = 0x00000004;
    public static final int index82 = 0x00000052;
    public static final int index8b = 0x00000008;
    public static final int index16b = 0x00000010;
    public static final int index21 = 0x00000015;
    public static final int index98b = 0x00000062;
    public static final int index20b = 0x00000014;
    public static final int index30 = 0x0000001e;
    public static final int index23b = 0x00000017;
    public static final int index1d = 0x00000001;
    public static final int index81 = 0x00000051;
    public static final int index76 = 0x0000004c;
    public static final int index19b = 0x00000013;
    public static final int index8c = 0x00000008;
    public static final int index65b = 0x00000041;
    public static final int index3b = 0x00000003;
    public static final int index56 = 0x00000038;
    public static final int index103b = 0x00000067;
    /**
     * 0x74 is 7*16+4 = 116. Like index119, it fits only attrs122 and attrs124, because attrs115
     * has positions 0 to 114 only.
     */
    public static final int index116 = 0x00000074;
    public static final int index96 = 0x00000060;
    public static final int index92 = 0x0000005c;
    public static final int index24b = 0x00000018;
    public static final int index88b = 0x00000058;
    public static final int index75 = 0x0000004b;
    public static final int index85b = 0x00000055;
    public static final int index86 = 0x00000056;
    public static final int index108b = 0x0000006c;
    public static final int index14 = 0x0000000e;
    public static final int index78 = 0x0000004e;
    public static final int index56b = 0x00000038;
    public static final int index24c = 0x00000018;
    public static final int index1e = 0x00000001;
    public static final int index67b = 0x00000043;
    public static final int index0d = 0x00000000;
    public static final int index8d = 0x00000008;
    public static final int index22c = 0x00000016;
    public static final int index52 = 0x00000034;
    public static final int index61 = 0x0000003d;
    public static final int index102 = 0x00000066;
    public static final int index3c = 0x00000003;
    public static final int index15b = 0x0000000f;
    public static final int index51 = 0x00000033;
    public static final int index1f = 0x00000001;
    public static final int index5d = 0x00000005;
    public static final int index13b = 0x0000000d;
    public static final int index89b = 0x00000059;
    public static final int index2b = 0x00000002;
    public static final int index87 = 0x00000057;
    public static final int index60b = 0x0000003c;
    public static final int index34 = 0x00000022;
    public static final int index9c = 0x00000009;
    public static final int index62 = 0x0000003e;
    public static final int index1g = 0x00000001;
    public static final int index69 = 0x00000045;
    public static final int index61b = 0x0000003d;
    public static final int index26b = 0x0000001a;
    public static final int index74c = 0x0000004a;
    public static final int index89c = 0x00000059;
    public static final int index121 = 0x00000079;
    public static final int index71c = 0x00000047;
    public static final int index83b = 0x00000053;
    public static final int index111 = 0x0000006f;
    public static final int index47 = 0x0000002f;
    public static final int index11b = 0x0000000b;
    public static final int index6b = 0x00000006;
    public static final int index28b = 0x0000001c;
    public static final int index91b = 0x0000005b;
    public static final int index23c = 0x00000017;
    public static final int index0e = 0x00000000;
    public static final int index1h = 0x00000001;
    public static final int index69b = 0x00000045;
    public static final int index112 = 0x00000070;
    public static final int index109 = 0x0000006d;
    /**
     * 0x72 is 7*16+2 = 114, the last position of attrs115, where 2130903605 sits. One more, 115,
     * would already be past the end of that array.
     */
    public static final int index114 = 0x00000072;
    public static final int index20c = 0x00000014;
    public static final int index8e = 0x00000008;
    public static final int index94 = 0x0000005e;
    public static final int index79c = 0x0000004f;
    public static final int index1i = 0x00000001;
    public static final int index81b = 0x00000051;
    public static final int index92b = 0x0000005c;
    public static final int index107b = 0x0000006b;
    public static final int index42 = 0x0000002a;
    public static final int index2c = 0x00000002;
    public static final int index114b = 0x00000072;
    public static final int index71d = 0x00000047;
    public static final int index97b = 0x00000061;
    public static final int index61c = 0x0000003d;
    public static final int index90 = 0x0000005a;
    public static final int index69c = 0x00000045;
    public static final int index73 = 0x00000049;
    public static final int index101 = 0x00000065;
    public static final int index8f = 0x00000008;
    public static final int index24d = 0x00000018;
    public static final int index69d = 0x00000045;
    public static final int index2d = 0x00000002;
    public static final int index111b = 0x0000006f;
    public static final int index26c = 0x0000001a;
    public static final int index59b = 0x0000003b;
    public static final int index95b = 0x0000005f;
    public static final int index100b = 0x00000064;
    public static final int index67c = 0x00000043;
    public static final int index55c = 0x00000037;
    public static final int index31b = 0x0000001f;
    public static final int index18b = 0x00000012;
    public static final int index29b = 0x0000001d;
    public static final int index63 = 0x0000003f;
    public static final int index17b = 0x00000011;
    public static final int index97c = 0x00000061;
    public static final int index112b = 0x00000070;
    public static final int index62b = 0x0000003e;
    public static final int index77b = 0x0000004d;
    public static final int index26d = 0x0000001a;
    public static final int index78b = 0x0000004e;
    public static final int index66c = 0x00000042;
    public static final int index118 = 0x00000076;
    public static final int index38 = 0x00000026;
    public static final int index93 = 0x0000005d;
    public static final int index19c = 0x00000013;
    public static final int index87b = 0x00000057;
    public static final int index90b = 0x0000005a;
    public static final int index107c = 0x0000006b;
    public static final int index16c = 0x00000010;
    public static final int index109b = 0x0000006d;
    public static final int index33b = 0x00000021;
    public static final int index0f = 0x00000000;
    public static final int index16d = 0x00000010;
    public static final int index28c = 0x0000001c;
    public static final int index106b = 0x0000006a;
    public static final int index9d = 0x00000009;
    public static final int index78c = 0x0000004e;
    public static final int index5e = 0x00000005;
    public static final int index68 = 0x00000044;
    public static final int index27b = 0x0000001b;
    public static final int index94b = 0x0000005e;
    public static final int index48 = 0x00000030;
    public static final int index54b = 0x00000036;
    public static final int index58b = 0x0000003a;
    public static final int index59c = 0x0000003b;
    public static final int index68b = 0x00000044;
    public static final int index2e = 0x00000002;
    public static final int index49 = 0x00000031;
    public static final int index65c = 0x00000041;
    public static final int index21b = 0x00000015;
    public static final int index75b = 0x0000004b;
    public static final int index60c = 0x0000003c;
    public static final int index92c = 0x0000005c;
    public static final int index6c = 0x00000006;
    public static final int index72 = 0x00000048;
    public static final int index22d = 0x00000016;
    public static final int index113 = 0x00000071;
    public static final int index18c = 0x00000012;
    public static final int index101b = 0x00000065;
    public static final int index0g = 0x00000000;
    public static final int index17c = 0x00000011;
    public static final int index72b = 0x00000048;
    public static final int index4d = 0x00000004;
    public static final int index2f = 0x00000002;
    public static final int index2g = 0x00000002;
    /**
     * 0x0c is 12, one past the last position of attrs12, whose 12 entries run from 0 to 11. Among
     * the short arrays, this value only stays in range for arrays with 13 or more entries.
     */
    public static final int index12 = 0x0000000c;
    public static final int index81c = 0x00000051;
    public static final int index6d = 0x00000006;
    public static final int index14b = 0x0000000e;
    public static final int index10b = 0x0000000a;
    public static final int index66d = 0x00000042;
    public static final int index36 = 0x00000024;
    public static final int index60d = 0x0000003c;
    public static final int index6e = 0x00000006;
    public static final int index10c = 0x0000000a;
    public static final int index76b = 0x0000004c;
    public static final int index17d = 0x00000011;
    public static final int index15c = 0x0000000f;
    public static final int index39 = 0x00000027;
    public static final int index72c = 0x00000048;
    public static final int index91c = 0x0000005b;
    public static final int index96b = 0x00000060;
    public static final int index13c = 0x0000000d;
    public static final int index0h = 0x00000000;
    public static final int index83c = 0x00000053;
    public static final int index27c = 0x0000001b;
    public static final int index101c = 0x00000065;
    public static final int index14c = 0x0000000e;
    public static final int index29c = 0x0000001d;
    public static final int index4e = 0x00000004;
    public static final int index3d = 0x00000003;
    public static final int index94c = 0x0000005e;
    public static final int index99 = 0x00000063;
    public static final int index19d = 0x00000013;
    public static final int index15d = 0x0000000f;
    /**
     * 0x7a is 7*16+10 = 122. Despite the name of attrs122, that array's last position is 121, so
     * only attrs124 has a position 122, where 2130904479 sits.
     */
    public static final int index122 = 0x0000007a;
    public static final int index45 = 0x0000002d;
    public static final int index73b = 0x00000049;
    public static final int index56c = 0x00000038;
    public static final int index84 = 0x00000054;
    public static final int index62c = 0x0000003e;
    public static final int index31c = 0x0000001f;
    public static final int index15e = 0x0000000f;
    public static final int index32 = 0x00000020;
    public static final int index0i = 0x00000000;
    public static final int index6f = 0x00000006;
    public static final int index17e = 0x00000011;
    public static final int index32b = 0x00000020;
    public static final int index73c = 0x00000049;
    public static final int index32c = 0x00000020;
    public static final int index1j = 0x00000001;
    public static final int index82b = 0x00000052;
    public static final int index4f = 0x00000004;
    public static final int index65d = 0x00000041;
    public static final int index99b = 0x00000063;
    public static final int index75c = 0x0000004b;
    public static final int index0j = 0x00000000;
    public static final int index4g = 0x00000004;
    public static final int index80c = 0x00000050;
    public static final int index68c = 0x00000044;
    public static final int index35 = 0x00000023;
    public static final int index30b = 0x0000001e;
    public static final int index22e = 0x00000016;
    public static final int index35b = 0x00000023;
    public static final int index55d = 0x00000037;
    public static final int index7d = 0x00000007;
    public static final int index105 = 0x00000069;
    public static final int index30c = 0x0000001e;
    public static final int index40 = 0x00000028;
    public static final int index34b = 0x00000022;
    public static final int index23d = 0x00000017;
    public static final int index25c = 0x00000019;
    public static final int index16e = 0x00000010;
    public static final int index90c = 0x0000005a;
    public static final int index7e = 0x00000007;
    public static final int index5f = 0x00000005;
    public static final int index77c = 0x0000004d;
    public static final int index0k = 0x00000000;
    public static final int index67d = 0x00000043;
    public static final int index68d = 0x00000044;
    public static final int index64c = 0x00000040;
    public static final int index0l = 0x00000000;
    public static final int index100c = 0x00000064;
    public static final int index28d = 0x0000001c;
    public static final int index6g = 0x00000006;
    public static final int index33c = 0x00000021;
    public static final int index3e = 0x00000003;
    public static final int index41 = 0x00000029;
    public static final int index46 = 0x0000002e;
    public static final int index104b = 0x00000068;
    public static final int index88c = 0x00000058;
    public static final int index105b = 0x00000069;
    public static final int index25d = 0x00000019;
    public static final int index106c = 0x0000006a;
    public static final int index18d = 0x00000012;
    public static final int index57c = 0x00000039;
    public static final int index3f = 0x00000003;
    public static final int index102b = 0x00000066;
    public static final int index21c = 0x00000015;
    public static final int index95c = 0x0000005f;
    public static final int index85c = 0x00000055;
    public static final int index53 = 0x00000035;
    public static final int index3g = 0x00000003;
    public static final int index7f = 0x00000007;
    public static final int index63b = 0x0000003f;
    public static final int index98c = 0x00000062;
    public static final int index76c = 0x0000004c;
    public static final int index113b = 0x00000071;
    public static final int index56d = 0x00000038;
    public static final int index104c = 0x00000068;
    public static final int index3h = 0x00000003;
    public static final int index93b = 0x0000005d;
    public static final int index58c = 0x0000003a;
    public static final int index34c = 0x00000022;
    public static final int index64d = 0x00000040;
    public static final int index96c = 0x00000060;
    public static final int index1k = 0x00000001;
    public static final int index82c = 0x00000052;
    public static final int index87c = 0x00000057;
    public static final int index84b = 0x00000054;
    public static final int index86b = 0x00000056;
    public static final int index105c = 0x00000069;
    public static final int index4h = 0x00000004;
    /**
     * Holds 54, the same value as index54 and index54b. Like the other lettered constants, it is a
     * separate name for an equal position, so it can be changed or removed without touching its
     * siblings.
     */
    public static final int index54c = 0x00000036;
    public static final int index102c = 0x00000066;
    /**
     * Has 124 entries in ascending order, so positions 0 to 123 are valid. The number in each
     * array name matches that array's length, as counted for every array here. Its first 34
     * entries match attrs108, but position 34 holds 2130903289 here and 2130903359 in attrs108.
     * The same index constant therefore selects different ids in the two arrays.
     */
    public static final int[] attrs124 = { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903103, 2130903104, 2130903135, 2130903136, 2130903137, 2130903201, 2130903288, 2130903289, 2130903359, 2130903424, 2130903425, 2130903426, 2130903427, 2130903428, 2130903429, 2130903430, 2130903431, 2130903432, 2130903433, 2130903434, 2130903435, 2130903436, 2130903438, 2130903439, 2130903440, 2130903441, 2130903442, 2130903460, 2130903541, 2130903542, 2130903543, 2130903544, 2130903545, 2130903546, 2130903547, 2130903548, 2130903549, 2130903550, 2130903551, 2130903552, 2130903553, 2130903554, 2130903555, 2130903556, 2130903557, 2130903558, 2130903559, 2130903560, 2130903561, 2130903562, 2130903563, 2130903564, 2130903565, 2130903566, 2130903567, 2130903568, 2130903569, 2130903570, 2130903571, 2130903572, 2130903573, 2130903574, 2130903575, 2130903576, 2130903577, 2130903578, 2130903579, 2130903580, 2130903581, 2130903582, 2130903583, 2130903584, 2130903585, 2130903586, 2130903588, 2130903589, 2130903590, 2130903591, 2130903592, 2130903593, 2130903594, 2130903595, 2130903596, 2130903599, 2130903605, 2130903704, 2130903705, 2130903746, 2130903753, 2130903758, 2130904179, 2130904180, 2130904181, 2130904475, 2130904477, 2130904479, 2130904495 };
    /**
     * Has 115 entries in ascending order, positions 0 to 114. It diverges from attrs124 at
     * position 1, which holds 16842965 here and 16842960 there. Index values computed against
     * attrs124 must not be reused with this array.
     */
    public static final int[] attrs115 = { 16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130903135, 2130903136, 2130903137, 2130903201, 2130903234, 2130903235, 2130903236, 2130903237, 2130903238, 2130903285, 2130903288, 2130903289, 2130903424, 2130903425, 2130903426, 2130903427, 2130903428, 2130903429, 2130903430, 2130903431, 2130903432, 2130903433, 2130903434, 2130903435, 2130903436, 2130903438, 2130903439, 2130903440, 2130903441, 2130903442, 2130903460, 2130903533, 2130903541, 2130903542, 2130903543, 2130903544, 2130903545, 2130903546, 2130903547, 2130903548, 2130903549, 2130903550, 2130903551, 2130903552, 2130903553, 2130903554, 2130903555, 2130903556, 2130903557, 2130903558, 2130903559, 2130903560, 2130903561, 2130903562, 2130903563, 2130903564, 2130903565, 2130903566, 2130903567, 2130903568, 2130903569, 2130903570, 2130903571, 2130903572, 2130903573, 2130903574, 2130903575, 2130903576, 2130903577, 2130903578, 2130903579, 2130903580, 2130903581, 2130903582, 2130903583, 2130903584, 2130903585, 2130903586, 2130903588, 2130903589, 2130903590, 2130903591, 2130903592, 2130903593, 2130903594, 2130903595, 2130903596, 2130903599, 2130903600, 2130903605 };
    /**
     * Has two entries, so only 0 and 1 are valid positions. attrs2b and attrs2c are also two
     * entries long but hold other ids. The letter suffix separates arrays of equal length, just as
     * it separates index constants of equal value.
     */
    public static final int[] attrs2 = { 2130903291, 2130903757 };
    /**
     * Has 108 entries in ascending order, positions 0 to 107. Compared with attrs124, it lacks
     * 2130903289 and several later ids, and it adds 2130903706 right after 2130903705. Because of
     * that, ids that appear in both arrays sit at shifted positions from 34 onward.
     */
    public static final int[] attrs108 = { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903103, 2130903104, 2130903135, 2130903136, 2130903137, 2130903201, 2130903288, 2130903359, 2130903424, 2130903425, 2130903426, 2130903427, 2130903428, 2130903429, 2130903430, 2130903431, 2130903432, 2130903433, 2130903434, 2130903435, 2130903436, 2130903438, 2130903439, 2130903440, 2130903441, 2130903442, 2130903460, 2130903541, 2130903542, 2130903543, 2130903547, 2130903551, 2130903552, 2130903553, 2130903556, 2130903557, 2130903558, 2130903559, 2130903560, 2130903561, 2130903562, 2130903563, 2130903564, 2130903565, 2130903566, 2130903567, 2130903570, 2130903575, 2130903576, 2130903579, 2130903580, 2130903581, 2130903582, 2130903583, 2130903584, 2130903585, 2130903586, 2130903588, 2130903589, 2130903590, 2130903591, 2130903592, 2130903593, 2130903594, 2130903595, 2130903596, 2130903599, 2130903605, 2130903704, 2130903705, 2130903706, 2130903746, 2130903753, 2130903758, 2130904179, 2130904180, 2130904181, 2130904475, 2130904477, 2130904479, 2130904495 };
    /**
     * Has 122 entries in ascending order, positions 0 to 121. It inserts 16843189 and 16843190 at
     * positions 13 and 14, so 16843551, which is at position 13 in attrs124, is at position 15
     * here. Later insertions and omissions change the offset again, so each position has to be
     * checked against this array itself.
     */
    public static final int[] attrs122 = { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903103, 2130903104, 2130903135, 2130903136, 2130903137, 2130903201, 2130903284, 2130903288, 2130903289, 2130903347, 2130903359, 2130903424, 2130903425, 2130903426, 2130903427, 2130903428, 2130903429, 2130903430, 2130903431, 2130903432, 2130903433, 2130903434, 2130903435, 2130903436, 2130903438, 2130903439, 2130903440, 2130903441, 2130903442, 2130903460, 2130903541, 2130903542, 2130903543, 2130903544, 2130903545, 2130903546, 2130903547, 2130903548, 2130903549, 2130903550, 2130903551, 2130903552, 2130903553, 2130903554, 2130903555, 2130903556, 2130903557, 2130903558, 2130903560, 2130903561, 2130903562, 2130903563, 2130903564, 2130903565, 2130903566, 2130903567, 2130903568, 2130903569, 2130903570, 2130903571, 2130903572, 2130903573, 2130903574, 2130903575, 2130903576, 2130903577, 2130903578, 2130903579, 2130903580, 2130903581, 2130903583, 2130903584, 2130903585, 2130903586, 2130903588, 2130903589, 2130903590, 2130903591, 2130903592, 2130903593, 2130903594, 2130903595, 2130903596, 2130903599, 2130903605, 2130903704, 2130903705, 2130903746, 2130903753, 2130903758, 2130904181, 2130904477, 2130904479 };
    /**
     * Has 11 entries in ascending order, positions 0 to 10, with 2130903678 last at position 10.
     * None of its ids appear in attrs10, despite the similar lengths.
     */
    public static final int[] attrs11 = { 2130903111, 2130903328, 2130903329, 2130903330, 2130903331, 2130903332, 2130903333, 2130903335, 2130903336, 2130903337, 2130903678 };
    /**
     * Has 76 entries in ascending order, positions 0 to 75. index75 is the highest constant that
     * fits here, selecting 2130903686. Any larger index constant points past the end of this
     * array.
     */
    public static final int[] attrs76 = { 16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130903135, 2130903136, 2130903137, 2130903201, 2130903288, 2130903289, 2130903460, 2130903541, 2130903542, 2130903543, 2130903544, 2130903545, 2130903546, 2130903547, 2130903548, 2130903549, 2130903550, 2130903551, 2130903552, 2130903553, 2130903554, 2130903555, 2130903556, 2130903557, 2130903558, 2130903559, 2130903560, 2130903561, 2130903562, 2130903563, 2130903564, 2130903565, 2130903566, 2130903567, 2130903568, 2130903569, 2130903570, 2130903571, 2130903572, 2130903573, 2130903574, 2130903576, 2130903577, 2130903578, 2130903579, 2130903580, 2130903581, 2130903582, 2130903583, 2130903584, 2130903585, 2130903586, 2130903588, 2130903589, 2130903590, 2130903591, 2130903592, 2130903593, 2130903594, 2130903595, 2130903596, 2130903599, 2130903605, 2130903671, 2130903675, 2130903684, 2130903686 };
    /**
     * Has 10 entries, positions 0 to 9. 2130903103 and 2130903104 sit at positions 0 and 1 here
     * but at 27 and 28 in attrs124. This shows that an id's position depends on the array and must
     * be looked up per array.
     */
    public static final int[] attrs10 = { 2130903103, 2130903104, 2130903359, 2130903703, 2130903705, 2130903746, 2130904179, 2130904180, 2130904181, 2130904477 };
    /**
     * Another two-entry array, positions 0 and 1, holding ids that none of the other arrays
     * contain.
     */
    public static final int[] attrs2b = { 2130903720, 2130903723 };
    /**
     * Has five entries, positions 0 to 4. 16842972 is at position 0 here but at position 2 in
     * attrs124. 2130904495 is last here, and it is also last in attrs124 and attrs108.
     */
    public static final int[] attrs5 = { 16842972, 16843551, 2130903575, 2130903704, 2130904495 };
    /**
     * Has two entries. Its second id, 2130903290, is the first entry of attrs5b, so reading it
     * requires index 1 with this array but index 0 with attrs5b.
     */
    public static final int[] attrs2c = { 16842960, 2130903290 };
    /**
     * Has 12 entries in ascending order, positions 0 to 11. Its first nine ids, 16843552 through
     * 16843560, are the same run that occupies positions 14 to 22 of attrs124, so each one sits 14
     * places earlier here.
     */
    public static final int[] attrs12 = { 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130904475 };
    /**
     * Has five entries in ascending order, positions 0 to 4. It starts with 2130903290, which is
     * at position 1 of attrs2c, and ends with 2130904198 at position 4, the entry that index4
     * selects in this array.
     */
    public static final int[] attrs5b = { 2130903290, 2130904195, 2130904196, 2130904197, 2130904198 };
    
}
