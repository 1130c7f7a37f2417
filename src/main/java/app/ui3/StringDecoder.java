/*
 * Declares ten int arrays followed by many int constants whose values all lie between 0 and 33.
 * There are no methods, and nothing here ties a given constant to a given array. Read as
 * positions, as the class comment describes, a constant fits only an array with more entries than
 * its value. So the array lengths bound which constants can go with which array, and adding or
 * removing an entry shifts every later position.
 */
package app.ui3;

/**
 * {@code StringDecoder} 集中定义样式属性数组及其下标常量。
 */
public final class StringDecoder {

    /**
     * Two entries, so only positions 0 and 1 exist. A larger constant used with it would throw
     * ArrayIndexOutOfBoundsException. attrArray02 and attrArray03 below have the same length.
     */
    public static final int[] attrArray01 = {2130903915, 2130903916};

    /**
     * Four entries, positions 0 to 3. Unlike ApkUtils.level3 and CacheStore.level3, this level3 is
     * an array.
     */
    public static final int[] level3 = {2130903814, 2130903854,
            2130903996, 2130904151};

    /**
     * 34 entries, the longest array here, so it is the only one that positions 22 to 33 can reach
     * (for example attr01 = 25, attr28 = 29, styleValue088 = 33). Its entries rise in value, and
     * inserting or removing one moves every later entry to a new position.
     */
    public static final int[] level8 = {16843039, 16843040, 16843071, 16843072, 2130903780, 2130903781, 2130903784, 2130903785, 2130903786, 2130903787, 2130903909, 2130903919, 2130903920, 2130903921, 2130903922, 2130903939, 2130903940, 2130903941, 2130903942, 2130903943, 2130903944, 2130903970, 2130903978, 2130903979, 2130903980, 2130903981, 2130903993, 2130903994, 2130903995, 2130904153, 2130904154, 2130904155, 2130904156, 2130904177};

    public static final int[] attrArray02 = {16843173, 2130903929};

    public static final int[] attrArray03 = {2130903917, 2130903918};

    /**
     * Nine entries, positions 0 to 8. Its first two values also start styleValue361 at the same
     * positions 0 and 1.
     */
    public static final int[] attrArray04 = {16842901, 16842904, 2130903779, 2130903932, 2130903954, 2130904121, 2130904122, 2130904176, 2130904178};

    /**
     * Twelve entries, positions 0 to 11. Despite the styleValue prefix it is an array, unlike the
     * styleValueNNN ints further down.
     */
    public static final int[] styleValue361 = {16842901, 16842904, 16842923, 16843039, 16843087, 16843091, 16843101, 16843287, 2130903934, 2130903935, 2130903936, 2130904119};

    /**
     * Nine entries. The values 2130903780, 2130903781 and 2130903970 also appear in level8, at
     * positions 4, 5 and 21 there and at 1, 2 and 4 here. So the same position reads different
     * values in the two arrays.
     */
    public static final int[] attrArray05 = {2130903778, 2130903780, 2130903781, 2130903910, 2130903970, 2130903971, 2130903972, 2130903973, 2130903974};

    /**
     * 22 entries, positions 0 to 21. Constants of 22 or more, such as attr50 = 22, fall outside
     * it.
     */
    public static final int[] styleValue337 = {2130903997, 2130903998, 2130903999, 2130904000, 2130904001, 2130904002, 2130904003, 2130904004, 2130904005, 2130904006, 2130904007, 2130904008, 2130904009, 2130904010, 2130904100, 2130904101, 2130904102, 2130904103, 2130904104, 2130904105, 2130904106, 2130904107};

    /**
     * 18 entries, positions 0 to 17. Its first value, 16842923, sits at position 2 of
     * styleValue361, so shared values do not share positions.
     */
    public static final int[] attrArray06 = {16842923, 2130904158, 2130904159, 2130904160, 2130904161, 2130904162, 2130904163, 2130904164, 2130904165, 2130904166, 2130904167, 2130904168, 2130904169, 2130904170, 2130904171, 2130904172, 2130904173, 2130904174};

    /**
     * Values repeat freely: attr03, attr12, attr15, attr22, attr38, styleValue171, attr64, attr68,
     * attr73 and level4 are all 0. Two equal constants therefore need not mean the same thing, and
     * neither value nor name shows which array a constant belongs to.
     */
    public static final int attr01 = 25;

    public static final int attr02 = 10;

    public static final int styleValue014 = 7;

    public static final int attr03 = 0;

    public static final int styleValue018 = 15;

    public static final int styleValue020 = 2;

    public static final int styleValue021 = 1;

    public static final int styleValue024 = 32;

    public static final int attr04 = 8;

    public static final int attr05 = 9;

    public static final int attr06 = 8;

    public static final int attr07 = 1;

    public static final int attr08 = 7;

    public static final int attr09 = 14;

    public static final int attr10 = 1;

    public static final int attr11 = 5;

    public static final int attr12 = 0;

    public static final int attr13 = 23;

    public static final int attr14 = 17;

    public static final int attr15 = 0;

    public static final int attr16 = 1;

    public static final int attr17 = 6;

    public static final int attr18 = 2;

    public static final int styleValue072 = 5;

    /**
     * StringDecoder.level25 is 16, while ApkUtils.level25 is 2130904069. The shared name carries
     * no link between them.
     */
    public static final int level25 = 16;

    public static final int attr19 = 14;

    public static final int idListA02 = 15;

    public static final int styleValue080 = 11;

    public static final int styleValue081 = 7;

    /**
     * At 33, this is the largest value here and equals the last position of level8, the only array
     * with 34 entries.
     */
    public static final int styleValue088 = 33;

    public static final int attr20 = 4;

    public static final int attr21 = 8;

    public static final int styleValue101 = 3;

    public static final int styleValue108 = 7;

    public static final int attr22 = 0;

    public static final int attr23 = 9;

    public static final int styleValue113 = 2;

    public static final int attr24 = 3;

    public static final int attr25 = 24;

    /**
     * Position 12 exists only in level8, styleValue337 and attrArray06. styleValue361 ends at 11,
     * and the other arrays are shorter still.
     */
    public static final int level21 = 12;

    public static final int attr26 = 1;

    public static final int attr27 = 10;

    public static final int attr28 = 29;

    public static final int attr29 = 3;

    public static final int attr30 = 28;

    public static final int attr31 = 13;

    public static final int styleValue144 = 12;

    public static final int attr32 = 1;

    public static final int attr33 = 6;

    public static final int attr34 = 12;

    public static final int attr35 = 3;

    public static final int styleValue156 = 8;

    public static final int attr36 = 11;

    public static final int attr37 = 6;

    public static final int attr38 = 0;

    public static final int styleValue171 = 0;

    public static final int styleValue175 = 1;

    public static final int attr39 = 1;

    public static final int attr40 = 10;

    public static final int styleValue190 = 4;

    public static final int attr41 = 6;

    public static final int attr42 = 31;

    public static final int attr43 = 4;

    public static final int attr44 = 4;

    public static final int styleValue203 = 5;

    public static final int attr45 = 9;

    public static final int attr46 = 10;

    public static final int styleValue209 = 4;

    public static final int styleValue213 = 2;

    public static final int attr47 = 20;

    public static final int attr48 = 15;

    public static final int attr49 = 2;

    public static final int attr50 = 22;

    public static final int attr51 = 26;

    public static final int attr52 = 27;

    public static final int styleValue240 = 5;

    public static final int attr53 = 16;

    public static final int attr54 = 21;

    public static final int attr55 = 18;

    public static final int attr56 = 5;

    public static final int attr57 = 11;

    public static final int attr58 = 3;

    public static final int attr59 = 2;

    public static final int styleValue270 = 5;

    public static final int level11 = 2;

    public static final int attr60 = 11;

    public static final int styleValue278 = 19;

    public static final int attr61 = 13;

    public static final int attr62 = 30;

    public static final int attr63 = 18;

    public static final int attr64 = 0;

    public static final int attr65 = 19;

    public static final int attr66 = 16;

    public static final int attr67 = 3;

    public static final int attr68 = 0;

    public static final int attr69 = 21;

    public static final int attr70 = 4;

    public static final int attr71 = 17;

    public static final int attr72 = 7;

    public static final int attr73 = 0;

    public static final int styleValue323 = 1;

    public static final int attr74 = 20;

    public static final int attr75 = 8;

    public static final int attr76 = 13;

    public static final int attr77 = 6;

    public static final int attr78 = 8;

    /**
     * level4, level11 and level18 reuse names from ApkUtils and CacheStore but hold small values
     * (0, 2 and 9). Read as positions, these need arrays of at least 1, 3 and 10 entries.
     */
    public static final int level4 = 0;

    public static final int attr79 = 6;

    public static final int level18 = 9;

    public static final int styleValue348 = 14;

    public static final int attr80 = 7;

    public static final int attr81 = 3;

    /**
     * Like every scalar here, this is a compile-time constant copied into its users. After an
     * array above gains or loses an entry, each affected constant must change and every user must
     * be recompiled.
     */
    public static final int attr82 = 1;
}
