/*
 * Holds fixed data only: int scalars, all from 0 to 126 and often sharing a value, followed by 27
 * int arrays whose entries each rise in strict ascending order. The scalars are compile-time
 * constants, so callers get them copied in at compile time, and reading one does not initialize
 * the class. The arrays are not constant expressions; the class initializer builds all of them
 * when the class is first initialized, for example on the first read of any array field. No code
 * here reads, links or checks the two kinds against each other.
 */
package app.resources2;

/**
 * Only styleableArray07, with 127 entries, is long enough for every scalar here to be a valid
 * position in it; the next longest, styleableArray16, has 30 entries, so any scalar above 29 lies
 * past its end.
 */
public final class StyleableIds {
    /**
     * styleableIndex01, styleableIndex02, styleableIndex11, styleValue030 and several later names
     * all equal 4; Java rejects duplicate case labels, so two equal names from this class cannot
     * both label cases of one switch.
     */
    public static final int styleableIndex01 = 4;
    public static final int styleableIndex02 = 4;
    /**
     * 28 is the last position of the 29-entry styleableArray01 (positions 0 to 28);
     * styleableArray07 and styleableArray16 are the only other arrays long enough to contain it.
     */
    public static final int styleableIndex03 = 28;
    public static final int styleValue007 = 8;
    public static final int styleableIndex04 = 12;
    public static final int styleValue009 = 19;
    public static final int styleableIndex05 = 2;
    public static final int styleableIndex06 = 15;
    public static final int styleableIndex07 = 7;
    /**
     * 119 belongs to a run of eleven scalars, 116 to 126, in which each value occurs exactly once
     * in the class; none of them is a valid position in any array except styleableArray07.
     */
    public static final int styleValue014 = 119;
    public static final int styleableIndex08 = 10;
    public static final int styleValue016 = 6;
    public static final int styleValue018 = 0;
    public static final int styleableIndex09 = 8;
    public static final int styleValue020 = 7;
    /**
     * 123 is in the 116 to 126 run; in the 127-entry styleableArray07 it is the fourth position
     * from the end.
     */
    public static final int styleValue021 = 123;
    public static final int styleValue024 = 3;
    public static final int styleableIndex10 = 27;
    public static final int styleableIndex11 = 4;
    public static final int styleValue030 = 4;
    public static final int styleableIndex12 = 1;
    /**
     * styleableIndex13 to styleableIndex16 are all 0; every array in this class has at least one
     * entry, so 0 is within bounds for each of them.
     */
    public static final int styleableIndex13 = 0;
    public static final int styleableIndex14 = 0;
    public static final int styleableIndex15 = 0;
    public static final int styleableIndex16 = 0;
    /**
     * 26 here, and 27 in styleableIndex10 and styleableIndex23, fit only styleableArray01,
     * styleableArray07 and styleableArray16, the three arrays with more than 27 entries; the next
     * longest, styleValue348, ends at position 22.
     */
    public static final int styleableIndex17 = 26;
    public static final int styleableIndex18 = 1;
    public static final int styleableIndex19 = 14;
    public static final int styleableIndex20 = 3;
    public static final int styleableIndex21 = 5;
    /**
     * 22 is the last position of the 23-entry styleValue348 and one past the end of the 22-entry
     * styleValue203.
     */
    public static final int styleableIndex22 = 22;
    public static final int styleableIndex23 = 27;
    public static final int styleableIndex24 = 0;
    public static final int styleableIndex25 = 23;
    public static final int styleableIndex26 = 5;
    public static final int styleableIndex27 = 2;
    public static final int styleableIndex28 = 5;
    public static final int styleableIndex29 = 7;
    public static final int styleableIndex30 = 1;
    public static final int styleableIndex31 = 1;
    public static final int styleValue072 = 10;
    /**
     * level25 equals level3 and styleableIndex05 (all 2), so a value read back cannot tell which
     * of these names produced it.
     */
    public static final int level25 = 2;
    public static final int styleValue076 = 14;
    public static final int idListA02 = 2;
    public static final int styleValue080 = 11;
    public static final int styleValue081 = 3;
    public static final int styleableIndex32 = 2;
    public static final int styleableIndex33 = 11;
    public static final int styleableIndex34 = 20;
    public static final int styleableIndex35 = 3;
    public static final int styleableIndex36 = 15;
    public static final int styleableIndex37 = 24;
    public static final int styleableIndex38 = 10;
    public static final int styleableIndex39 = 17;
    public static final int styleableIndex40 = 18;
    public static final int styleableIndex41 = 20;
    public static final int styleableIndex42 = 9;
    public static final int styleValue098 = 3;
    public static final int styleableIndex43 = 3;
    public static final int styleValue101 = 5;
    public static final int styleValue103 = 4;
    public static final int styleableIndex44 = 16;
    public static final int styleableIndex45 = 14;
    public static final int styleableIndex46 = 1;
    public static final int styleValue113 = 4;
    public static final int styleableIndex47 = 8;
    public static final int styleValue116 = 9;
    public static final int styleableIndex48 = 10;
    public static final int styleValue118 = 14;
    public static final int styleableIndex49 = 3;
    public static final int styleableIndex50 = 1;
    public static final int styleValue122 = 3;
    public static final int styleableIndex51 = 2;
    public static final int styleableIndex52 = 17;
    public static final int styleableIndex53 = 1;
    public static final int styleableIndex54 = 5;
    public static final int styleableIndex55 = 7;
    public static final int styleableIndex56 = 13;
    public static final int styleableIndex57 = 5;
    public static final int styleableIndex58 = 0;
    public static final int styleableIndex59 = 26;
    public static final int styleValue144 = 4;
    public static final int styleableIndex60 = 6;
    public static final int styleableIndex61 = 3;
    public static final int styleableIndex62 = 11;
    public static final int styleValue149 = 7;
    public static final int styleableIndex63 = 2;
    /**
     * 125 and 126 (styleableIndex83 below) are the last two positions of styleableArray07 and
     * exceed the length of every other array.
     */
    public static final int styleableIndex64 = 125;
    public static final int styleValue156 = 13;
    public static final int styleableIndex65 = 0;
    public static final int styleableIndex66 = 13;
    public static final int styleableIndex67 = 10;
    public static final int styleableIndex68 = 0;
    public static final int styleableIndex69 = 13;
    public static final int styleableIndex70 = 2;
    public static final int styleableIndex71 = 2;
    public static final int styleableIndex72 = 1;
    public static final int styleableIndex73 = 0;
    public static final int styleValue171 = 122;
    public static final int styleValue174 = 15;
    public static final int styleValue175 = 0;
    public static final int styleValue176 = 1;
    public static final int styleableIndex74 = 7;
    public static final int styleValue179 = 3;
    public static final int styleValue180 = 9;
    public static final int styleableIndex75 = 2;
    public static final int styleableIndex76 = 5;
    public static final int styleableIndex77 = 12;
    public static final int styleableIndex78 = 6;
    public static final int styleableIndex79 = 2;
    public static final int styleableIndex80 = 19;
    public static final int styleValue190 = 116;
    public static final int styleableIndex81 = 1;
    public static final int styleableIndex82 = 2;
    /**
     * 126 is the largest scalar in the class; in styleableArray07 that position holds the final
     * entry, 2130904513.
     */
    public static final int styleableIndex83 = 126;
    public static final int styleableIndex84 = 6;
    public static final int styleableIndex85 = 1;
    public static final int styleableIndex86 = 15;
    public static final int styleableIndex87 = 15;
    public static final int styleValue209 = 9;
    public static final int styleValue213 = 124;
    public static final int styleValue214 = 12;
    public static final int styleableIndex88 = 2;
    public static final int styleableIndex89 = 0;
    public static final int styleableIndex90 = 1;
    public static final int styleableIndex91 = 9;
    public static final int styleableIndex92 = 25;
    public static final int styleableIndex93 = 1;
    public static final int styleableIndex94 = 5;
    public static final int styleableIndex95 = 6;
    public static final int styleValue232 = 22;
    public static final int styleValue233 = 0;
    public static final int styleableIndex96 = 11;
    public static final int styleableIndex97 = 8;
    public static final int styleableIndex98 = 2;
    public static final int styleableIndex99 = 3;
    public static final int styleableIndex100 = 3;
    public static final int styleableIndex101 = 1;
    public static final int styleableIndex102 = 4;
    /**
     * level3 is 2 here but holds large, different values in ColorIds, StyleIds and ViewIds; if
     * more than one of these classes is statically imported on demand, a bare level3 is ambiguous
     * and fails to compile.
     */
    public static final int level3 = 2;
    public static final int styleableIndex103 = 17;
    public static final int styleableIndex104 = 2;
    public static final int styleableIndex105 = 0;
    public static final int styleableIndex106 = 2;
    public static final int styleableIndex107 = 0;
    public static final int styleableIndex108 = 3;
    public static final int styleableIndex109 = 10;
    public static final int styleValue260 = 13;
    /**
     * 29 is one past the end of the 29-entry styleableArray01, yet the last position of the
     * 30-entry styleableArray16 and well inside styleableArray07.
     */
    public static final int styleableIndex110 = 29;
    public static final int styleableIndex111 = 5;
    public static final int styleableIndex112 = 19;
    public static final int styleableIndex113 = 7;
    public static final int styleValue270 = 117;
    /**
     * level11 is 15, equal to styleableIndex06, styleableIndex36 and several more; ViewIds,
     * StyleIds and ColorIds each declare their own level11 with a different value.
     */
    public static final int level11 = 15;
    public static final int styleValue272 = 8;
    public static final int styleableIndex114 = 18;
    public static final int styleValue276 = 0;
    public static final int styleValue278 = 1;
    public static final int styleableIndex115 = 0;
    public static final int styleValue283 = 20;
    public static final int styleableIndex116 = 1;
    public static final int styleableIndex117 = 4;
    public static final int styleableIndex118 = 11;
    public static final int styleableIndex119 = 2;
    public static final int styleableIndex120 = 5;
    public static final int styleValue295 = 1;
    public static final int styleableIndex121 = 0;
    public static final int styleableIndex122 = 1;
    /**
     * 86 is the only scalar between 30 and 115, and like the 116 to 126 run it fits no array but
     * styleableArray07.
     */
    public static final int styleableIndex123 = 86;
    public static final int styleableIndex124 = 4;
    public static final int styleableIndex125 = 0;
    public static final int styleableIndex126 = 16;
    public static final int styleableIndex127 = 4;
    public static final int styleableIndex128 = 0;
    public static final int styleableIndex129 = 3;
    public static final int styleableIndex130 = 12;
    public static final int level8 = 12;
    public static final int styleableIndex131 = 13;
    public static final int styleableIndex132 = 1;
    public static final int styleValue323 = 2;
    public static final int styleableIndex133 = 1;
    public static final int styleableIndex134 = 7;
    public static final int styleableIndex135 = 120;
    public static final int styleableIndex136 = 0;
    public static final int styleValue337 = 121;
    public static final int styleableIndex137 = 25;
    public static final int styleableIndex138 = 0;
    public static final int level4 = 3;
    public static final int styleableIndex139 = 118;
    /**
     * level18 equals styleableIndex03 (28); ViewIds declares a level18 with a different value.
     */
    public static final int level18 = 28;
    public static final int styleValue344 = 21;
    public static final int idListA03 = 16;
    public static final int styleableIndex140 = 12;
    public static final int styleableIndex141 = 14;
    public static final int styleValue353 = 5;
    public static final int styleableIndex142 = 0;
    public static final int styleableIndex143 = 18;
    public static final int styleableIndex144 = 8;
    public static final int styleableIndex145 = 21;
    public static final int styleableIndex146 = 0;
    public static final int styleValue361 = 4;
    public static final int styleableIndex147 = 6;
    public static final int styleableIndex148 = 22;
    public static final int styleableIndex149 = 6;
    public static final int styleableIndex150 = 14;
    public static final int styleableIndex151 = 3;
    /**
     * 29 entries; five (2130903120, 2130903127, 2130903464, 2130904347, 2130904457) also make up
     * five of the six entries of styleableArray03, and ten others, such as 2130903293 to
     * 2130903298, also appear in styleableArray16.
     */
    public static final int[] styleableArray01 = {2130903120, 2130903127, 2130903128, 2130903293, 2130903294, 2130903295, 2130903296, 2130903297, 2130903298, 2130903334, 2130903351, 2130903352, 2130903377, 2130903464, 2130903470, 2130903476, 2130903477, 2130903480, 2130903496, 2130903509, 2130903627, 2130903713, 2130903761, 2130903768, 2130903769, 2130904344, 2130904347, 2130904447, 2130904457};
    /**
     * styleableArray02, level21 and styleValue240 each hold one entry, so position 0 is the only
     * valid one; level21 is an array even though the other level fields are scalars.
     */
    public static final int[] styleableArray02 = {16842931};
    public static final int[] level21 = {16843071};
    public static final int[] styleableArray03 = {2130903120, 2130903127, 2130903249, 2130903464, 2130904347, 2130904457};
    /**
     * In every array that mixes them, entries below 2130903000 come before the larger ones; this
     * is just the ascending order that all 27 arrays keep, with no entry repeated inside an array.
     */
    public static final int[] styleableArray04 = {16842994, 2130903177, 2130903178, 2130903615, 2130903616, 2130903710, 2130904240, 2130904242};
    public static final int[] styleableArray05 = {16843033, 2130904262, 2130904445, 2130904446};
    public static final int[] styleValue088 = {16843074, 2130904442, 2130904443, 2130904444};
    public static final int[] styleableArray06 = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    /**
     * 22 entries, positions 0 to 21; it opens with 16842804, as styleableArray06 does, and four of
     * its entries (2130903444, 2130903453, 2130904386, 2130904420) are also the last four of
     * styleableArray15.
     */
    public static final int[] styleValue203 = {16842804, 2130903114, 2130903115, 2130903116, 2130903117, 2130903118, 2130903360, 2130903361, 2130903362, 2130903363, 2130903365, 2130903366, 2130903367, 2130903368, 2130903380, 2130903422, 2130903444, 2130903453, 2130903531, 2130903609, 2130904386, 2130904420};
    /**
     * 127 entries, positions 0 to 126; consecutive values sit at consecutive positions within a
     * run, e.g. 2130903058 is at position 2 and 2130903070 at position 14, while the last entry,
     * 2130904513, is at 126.
     */
    public static final int[] styleableArray07 = {16842839, 16842926, 2130903058, 2130903059, 2130903060, 2130903061, 2130903062, 2130903063, 2130903064, 2130903065, 2130903066, 2130903067, 2130903068, 2130903069, 2130903070, 2130903072, 2130903073, 2130903074, 2130903075, 2130903076, 2130903077, 2130903078, 2130903079, 2130903080, 2130903081, 2130903082, 2130903083, 2130903084, 2130903085, 2130903086, 2130903087, 2130903088, 2130903089, 2130903090, 2130903094, 2130903095, 2130903096, 2130903097, 2130903098, 2130903113, 2130903153, 2130903170, 2130903171, 2130903172, 2130903173, 2130903174, 2130903179, 2130903180, 2130903205, 2130903212, 2130903262, 2130903263, 2130903264, 2130903265, 2130903266, 2130903267, 2130903268, 2130903275, 2130903276, 2130903282, 2130903306, 2130903348, 2130903349, 2130903350, 2130903353, 2130903355, 2130903370, 2130903371, 2130903374, 2130903375, 2130903376, 2130903476, 2130903491, 2130903611, 2130903612, 2130903613, 2130903614, 2130903617, 2130903618, 2130903619, 2130903620, 2130903621, 2130903622, 2130903623, 2130903624, 2130903625, 2130903738, 2130903739, 2130903740, 2130903760, 2130903762, 2130904185, 2130904187, 2130904188, 2130904189, 2130904223, 2130904224, 2130904225, 2130904226, 2130904252, 2130904253, 2130904354, 2130904397, 2130904399, 2130904400, 2130904401, 2130904403, 2130904404, 2130904405, 2130904406, 2130904414, 2130904415, 2130904459, 2130904460, 2130904461, 2130904462, 2130904490, 2130904504, 2130904505, 2130904506, 2130904507, 2130904508, 2130904509, 2130904510, 2130904511, 2130904512, 2130904513};
    public static final int[] styleValue240 = {2130903099};
    public static final int[] styleValue108 = {16843016, 2130903202, 2130903203, 2130903204};
    public static final int[] styleableArray08 = {16843015, 2130903175, 2130903181, 2130903182};
    public static final int[] styleableArray09 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130903352, 2130903354, 2130903676, 2130904236};
    public static final int[] styleableArray10 = {16843436, 16843437};
    public static final int[] styleableArray11 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    /**
     * 23 entries: thirteen below 2130903000 followed by ten larger ones; five of the small ones
     * (16842766, 16842960, 16843156, 16843230, 16843231) are also in styleableArray11.
     */
    public static final int[] styleValue348 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130903071, 2130903091, 2130903093, 2130903101, 2130903292, 2130903486, 2130903487, 2130903718, 2130904235, 2130904464};
    public static final int[] styleableArray12 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130903766, 2130904342};
    public static final int[] styleableArray13 = {16843126, 16843465, 2130903726};
    public static final int[] styleValue002 = {2130903728, 2130903734};
    /**
     * 17 entries: four below 2130903000, then thirteen larger ones, so the first large entry,
     * 2130903242, is at position 4.
     */
    public static final int[] styleableArray14 = {16842970, 16843039, 16843296, 16843364, 2130903242, 2130903283, 2130903343, 2130903459, 2130903488, 2130903532, 2130904182, 2130904183, 2130904221, 2130904222, 2130904343, 2130904351, 2130904496};
    public static final int[] styleValue288 = {16842930, 16843126, 16843131, 16843362, 2130903761};
    /**
     * 16 entries: twelve below 2130903000, then four larger ones at positions 12 to 15.
     */
    public static final int[] styleableArray15 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130903444, 2130903453, 2130904386, 2130904420};
    /**
     * 30 entries, the second longest array, so positions run 0 to 29; ten of its entries are
     * shared with styleableArray01.
     */
    public static final int[] styleableArray16 = {16842927, 16843072, 2130903176, 2130903257, 2130903258, 2130903293, 2130903294, 2130903295, 2130903296, 2130903297, 2130903298, 2130903627, 2130903628, 2130903669, 2130903677, 2130903711, 2130903712, 2130903761, 2130904344, 2130904345, 2130904346, 2130904447, 2130904449, 2130904450, 2130904451, 2130904452, 2130904453, 2130904454, 2130904455, 2130904456};
    public static final int[] styleValue281 = {16842752, 16842970, 2130903730, 2130903733, 2130904430};
    public static final int[] styleableArray17 = {16842964, 2130903129, 2130903130};
    /**
     * Three entries: 16842960 also occurs in styleableArray11 and styleValue348, and 16842994 is
     * also the first entry of styleableArray04.
     */
    public static final int[] styleableArray18 = {16842960, 16842994, 16842995};
}
