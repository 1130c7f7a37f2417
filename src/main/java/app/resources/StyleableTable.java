/*
 * Holds two sets of public constants that other code reads by name. The first is 246 int fields,
 * attrValue1 to attrValue246, whose values run from 0 to 61. The second is 26 int arrays,
 * attrArray1 to attrArray26. The class has no methods and no state beyond these fields, so nothing
 * here computes or changes. The int fields are compile-time constants, so any class that reads one
 * keeps a copy of the number in its own compiled code. The arrays are built once when the class is
 * first initialized, and every read of an array field returns that same array object.
 */
package app.resources;

/**
 * Final, so it cannot be subclassed. Java still supplies a public no-argument constructor, but
 * every member is static and is reached through the class name.
 */
public final class StyleableTable {
  /**
   * The numbers in the attrValue names follow declaration order, not value, and values repeat
   * freely. This one, 9, is also held by attrValue28, attrValue65, attrValue67, attrValue83,
   * attrValue116, attrValue127 and attrValue146, so a value cannot be mapped back to a single
   * name.
   */
  public static final int attrValue1 = 9;
  /**
   * Changing any of these values means recompiling every class that reads it, because an already
   * compiled reader keeps the number it was built with.
   */
  public static final int attrValue2 = 6;
  public static final int attrValue3 = 19;
  public static final int attrValue4 = 12;
  public static final int attrValue5 = 7;
  public static final int attrValue6 = 22;
  public static final int attrValue7 = 3;
  public static final int attrValue8 = 5;
  public static final int attrValue9 = 6;
  public static final int attrValue10 = 1;
  public static final int attrValue11 = 10;
  public static final int attrValue12 = 22;
  public static final int attrValue13 = 4;
  public static final int attrValue14 = 2;
  public static final int attrValue15 = 38;
  public static final int attrValue16 = 2;
  public static final int attrValue17 = 16;
  public static final int attrValue18 = 5;
  public static final int attrValue19 = 4;
  public static final int attrValue20 = 3;
  public static final int attrValue21 = 8;
  public static final int attrValue22 = 18;
  public static final int attrValue23 = 3;
  public static final int attrValue24 = 15;
  public static final int attrValue25 = 2;
  /**
   * Zero is among the most repeated values. As a position, 0 names the first element of an array,
   * and every array below has at least one element, so 0 is a valid position in each.
   */
  public static final int attrValue26 = 0;
  public static final int attrValue27 = 4;
  public static final int attrValue28 = 9;
  public static final int attrValue29 = 0;
  public static final int attrValue30 = 37;
  public static final int attrValue31 = 45;
  public static final int attrValue32 = 6;
  public static final int attrValue33 = 11;
  public static final int attrValue34 = 5;
  public static final int attrValue35 = 2;
  public static final int attrValue36 = 28;
  public static final int attrValue37 = 11;
  public static final int attrValue38 = 21;
  public static final int attrValue39 = 18;
  public static final int attrValue40 = 7;
  public static final int attrValue41 = 20;
  public static final int attrValue42 = 7;
  public static final int attrValue43 = 12;
  public static final int attrValue44 = 35;
  public static final int attrValue45 = 55;
  public static final int attrValue46 = 1;
  public static final int attrValue47 = 31;
  public static final int attrValue48 = 1;
  public static final int attrValue49 = 0;
  public static final int attrValue50 = 11;
  public static final int attrValue51 = 24;
  public static final int attrValue52 = 10;
  public static final int attrValue53 = 1;
  public static final int attrValue54 = 6;
  public static final int attrValue55 = 32;
  public static final int attrValue56 = 21;
  public static final int attrValue57 = 4;
  public static final int attrValue58 = 17;
  public static final int attrValue59 = 8;
  public static final int attrValue60 = 0;
  public static final int attrValue61 = 17;
  public static final int attrValue62 = 1;
  public static final int attrValue63 = 1;
  public static final int attrValue64 = 54;
  public static final int attrValue65 = 9;
  public static final int attrValue66 = 0;
  public static final int attrValue67 = 9;
  public static final int attrValue68 = 3;
  public static final int attrValue69 = 33;
  public static final int attrValue70 = 28;
  public static final int attrValue71 = 18;
  public static final int attrValue72 = 13;
  public static final int attrValue73 = 0;
  public static final int attrValue74 = 40;
  public static final int attrValue75 = 2;
  public static final int attrValue76 = 3;
  public static final int attrValue77 = 27;
  public static final int attrValue78 = 25;
  public static final int attrValue79 = 39;
  public static final int attrValue80 = 20;
  public static final int attrValue81 = 1;
  public static final int attrValue82 = 8;
  public static final int attrValue83 = 9;
  public static final int attrValue84 = 1;
  public static final int attrValue85 = 7;
  public static final int attrValue86 = 10;
  public static final int attrValue87 = 7;
  public static final int attrValue88 = 13;
  public static final int attrValue89 = 39;
  public static final int attrValue90 = 0;
  public static final int attrValue91 = 15;
  public static final int attrValue92 = 0;
  public static final int attrValue93 = 26;
  public static final int attrValue94 = 12;
  public static final int attrValue95 = 2;
  public static final int attrValue96 = 8;
  public static final int attrValue97 = 10;
  public static final int attrValue98 = 1;
  public static final int attrValue99 = 6;
  public static final int attrValue100 = 26;
  public static final int attrValue101 = 0;
  public static final int attrValue102 = 7;
  public static final int attrValue103 = 0;
  public static final int attrValue104 = 24;
  public static final int attrValue105 = 0;
  public static final int attrValue106 = 59;
  public static final int attrValue107 = 2;
  public static final int attrValue108 = 8;
  public static final int attrValue109 = 3;
  public static final int attrValue110 = 0;
  public static final int attrValue111 = 1;
  public static final int attrValue112 = 51;
  public static final int attrValue113 = 5;
  public static final int attrValue114 = 5;
  public static final int attrValue115 = 20;
  public static final int attrValue116 = 9;
  public static final int attrValue117 = 22;
  public static final int attrValue118 = 3;
  public static final int attrValue119 = 1;
  public static final int attrValue120 = 5;
  public static final int attrValue121 = 23;
  public static final int attrValue122 = 8;
  public static final int attrValue123 = 1;
  public static final int attrValue124 = 21;
  public static final int attrValue125 = 1;
  public static final int attrValue126 = 57;
  public static final int attrValue127 = 9;
  public static final int attrValue128 = 2;
  public static final int attrValue129 = 6;
  public static final int attrValue130 = 0;
  public static final int attrValue131 = 5;
  public static final int attrValue132 = 15;
  public static final int attrValue133 = 35;
  public static final int attrValue134 = 29;
  public static final int attrValue135 = 30;
  public static final int attrValue136 = 4;
  public static final int attrValue137 = 4;
  public static final int attrValue138 = 40;
  public static final int attrValue139 = 29;
  public static final int attrValue140 = 44;
  public static final int attrValue141 = 14;
  public static final int attrValue142 = 15;
  public static final int attrValue143 = 43;
  public static final int attrValue144 = 19;
  public static final int attrValue145 = 2;
  public static final int attrValue146 = 9;
  public static final int attrValue147 = 58;
  public static final int attrValue148 = 32;
  public static final int attrValue149 = 6;
  public static final int attrValue150 = 10;
  public static final int attrValue151 = 11;
  public static final int attrValue152 = 6;
  public static final int attrValue153 = 1;
  public static final int attrValue154 = 1;
  public static final int attrValue155 = 31;
  public static final int attrValue156 = 1;
  public static final int attrValue157 = 2;
  public static final int attrValue158 = 0;
  public static final int attrValue159 = 49;
  public static final int attrValue160 = 38;
  public static final int attrValue161 = 11;
  public static final int attrValue162 = 16;
  public static final int attrValue163 = 24;
  public static final int attrValue164 = 12;
  public static final int attrValue165 = 1;
  public static final int attrValue166 = 16;
  public static final int attrValue167 = 13;
  public static final int attrValue168 = 6;
  public static final int attrValue169 = 4;
  public static final int attrValue170 = 0;
  public static final int attrValue171 = 3;
  public static final int attrValue172 = 17;
  public static final int attrValue173 = 23;
  public static final int attrValue174 = 13;
  public static final int attrValue175 = 30;
  public static final int attrValue176 = 34;
  public static final int attrValue177 = 19;
  public static final int attrValue178 = 0;
  public static final int attrValue179 = 1;
  public static final int attrValue180 = 8;
  public static final int attrValue181 = 5;
  public static final int attrValue182 = 50;
  public static final int attrValue183 = 14;
  public static final int attrValue184 = 8;
  public static final int attrValue185 = 14;
  public static final int attrValue186 = 1;
  public static final int attrValue187 = 14;
  public static final int attrValue188 = 2;
  public static final int attrValue189 = 46;
  public static final int attrValue190 = 12;
  public static final int attrValue191 = 7;
  public static final int attrValue192 = 48;
  public static final int attrValue193 = 25;
  public static final int attrValue194 = 3;
  public static final int attrValue195 = 23;
  public static final int attrValue196 = 14;
  public static final int attrValue197 = 5;
  public static final int attrValue198 = 16;
  public static final int attrValue199 = 0;
  public static final int attrValue200 = 0;
  public static final int attrValue201 = 8;
  public static final int attrValue202 = 5;
  public static final int attrValue203 = 3;
  public static final int attrValue204 = 42;
  public static final int attrValue205 = 1;
  public static final int attrValue206 = 56;
  public static final int attrValue207 = 47;
  public static final int attrValue208 = 1;
  public static final int attrValue209 = 4;
  public static final int attrValue210 = 0;
  public static final int attrValue211 = 60;
  public static final int attrValue212 = 19;
  public static final int attrValue213 = 20;
  /**
   * 61 is the largest value in the table. Of the arrays below, only attrArray25 (62 entries,
   * positions 0 to 61) is long enough for 61 to fall inside it. Indexing any shorter array at 61
   * throws ArrayIndexOutOfBoundsException.
   */
  public static final int attrValue214 = 61;
  public static final int attrValue215 = 0;
  public static final int attrValue216 = 7;
  public static final int attrValue217 = 4;
  public static final int attrValue218 = 41;
  public static final int attrValue219 = 27;
  public static final int attrValue220 = 10;
  public static final int attrValue221 = 0;
  public static final int attrValue222 = 3;
  public static final int attrValue223 = 7;
  public static final int attrValue224 = 0;
  public static final int attrValue225 = 0;
  public static final int attrValue226 = 6;
  public static final int attrValue227 = 33;
  public static final int attrValue228 = 2;
  public static final int attrValue229 = 1;
  public static final int attrValue230 = 6;
  public static final int attrValue231 = 3;
  public static final int attrValue232 = 36;
  public static final int attrValue233 = 4;
  public static final int attrValue234 = 6;
  public static final int attrValue235 = 4;
  public static final int attrValue236 = 4;
  public static final int attrValue237 = 2;
  public static final int attrValue238 = 2;
  public static final int attrValue239 = 5;
  public static final int attrValue240 = 7;
  public static final int attrValue241 = 34;
  public static final int attrValue242 = 0;
  public static final int attrValue243 = 36;
  public static final int attrValue244 = 5;
  public static final int attrValue245 = 0;
  public static final int attrValue246 = 2;

  /**
   * Every array below lists its values in strictly ascending order with no repeats inside an
   * array. Smaller values (below 17 million) come before the large ones (above 2.13 billion), and
   * all fit in a positive int. A new entry must go in its sorted place to keep that ordering.
   */
  public static final int[] attrArray1 = new int[]{2130903601, 2130903602};

  /**
   * Seven entries, all in the larger range, at positions 0 to 6.
   */
  public static final int[] attrArray2 = new int[]{2130903121, 2130903131, 2130903133, 2130903478, 2130903670, 2130903717, 2130904489};

  /**
   * Has 13 entries at positions 0 to 12. Its last two values, 2130904229 and 2130904232, recur in
   * attrArray4, attrArray11, attrArray16 and attrArray25. Because each array is ordered on its
   * own, the pair sits at different positions in each: 11 and 12 here, but 36 and 37 in
   * attrArray4.
   */
  public static final int[] attrArray3 = new int[]{16843840, 2130903129, 2130903140, 2130903141, 2130903142, 2130903143, 2130903144, 2130903146, 2130903147, 2130903148, 2130903458, 2130904229, 2130904232};

  /**
   * Has 41 entries at positions 0 to 40: six smaller values followed by 35 larger ones. Its first
   * value, 16842804, also opens attrArray18 and attrArray26.
   */
  public static final int[] attrArray4 = new int[]{16842804, 16842904, 16842923, 16843039, 16843087, 16843237, 2130903208, 2130903209, 2130903210, 2130903211, 2130903213, 2130903214, 2130903215, 2130903217, 2130903218, 2130903219, 2130903220, 2130903221, 2130903222, 2130903223, 2130903228, 2130903229, 2130903230, 2130903232, 2130903242, 2130903243, 2130903244, 2130903245, 2130903246, 2130903247, 2130903248, 2130903390, 2130903469, 2130903481, 2130903485, 2130904200, 2130904229, 2130904232, 2130904237, 2130904416, 2130904425};

  /**
   * Seven entries: 2130903207, then a run counting up by one from 2130903224 to 2130903226, then
   * 2130904227, then 2130904243 and 2130904244.
   */
  public static final int[] attrArray5 = new int[]{2130903207, 2130903224, 2130903225, 2130903226, 2130904227, 2130904243, 2130904244};

  public static final int[] attrArray6 = new int[]{2130903138, 2130903139};

  /**
   * A one-element array whose value is also the first element of attrArray6. The two are separate
   * arrays, so writing to an element of one does not show in the other.
   */
  public static final int[] attrArray7 = new int[]{2130903138};

  public static final int[] attrArray8 = new int[]{2130903518, 2130903610};

  /**
   * Three entries: two smaller values before one larger one.
   */
  public static final int[] attrArray9 = new int[]{16843017, 16843264, 2130903455};

  /**
   * Holds a single value, so position 0 is its only valid index.
   */
  public static final int[] attrArray10 = new int[]{16843296};

  /**
   * Has 21 entries at positions 0 to 20. Its values 16843191 to 16843194 also open attrArray13,
   * sitting at positions 1 to 4 here but 0 to 3 there.
   */
  public static final int[] attrArray11 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903129, 2130903130, 2130903313, 2130903377, 2130903480, 2130903482, 2130903483, 2130903484, 2130903486, 2130903487, 2130904200, 2130904229, 2130904232, 2130904340, 2130904341};

  /**
   * Nine entries. 16843277 at position 0 comes first, then a run from 2130903338 to 2130903341,
   * then 2130904186 alone at position 5, then a run from 2130904514 to 2130904516.
   */
  public static final int[] attrArray12 = new int[]{16843277, 2130903338, 2130903339, 2130903340, 2130903341, 2130904186, 2130904514, 2130904515, 2130904516};

  /**
   * Has ten entries at positions 0 to 9: the four smaller values it shares with attrArray11, then
   * six larger ones.
   */
  public static final int[] attrArray13 = new int[]{16843191, 16843192, 16843193, 16843194, 2130903502, 2130903511, 2130903512, 2130903519, 2130903520, 2130903524};

  public static final int[] attrArray14 = new int[]{2130903181, 2130904487};

  /**
   * Holds the same two values in the same order as attrArray14, yet is a distinct array object.
   * Both == and equals compare identity for arrays, so only java.util.Arrays.equals reports the
   * two as equal.
   */
  public static final int[] attrArray15 = new int[]{2130903181, 2130904487};

  /**
   * Holds only the pair 2130904229 and 2130904232, which also appears inside attrArray3,
   * attrArray4, attrArray11 and attrArray25.
   */
  public static final int[] attrArray16 = new int[]{2130904229, 2130904232};

  public static final int[] attrArray17 = new int[]{16844159, 2130903609};

  /**
   * Equals attrArray17 with 16842804 placed in front, which moves each shared value up one
   * position. For example, 16844159 is at 0 in attrArray17 but at 1 here, and 2130903609 moves
   * from 1 to 2.
   */
  public static final int[] attrArray18 = new int[]{16842804, 16844159, 2130903609};

  public static final int[] attrArray19 = new int[]{2130903145};

  /**
   * Ten values counting up by one from 2130903308 to 2130903318, except that 2130903313 is left
   * out; that value appears in attrArray11 instead. From 2130903314 onward, each value sits one
   * position lower than a gap-free run would put it.
   */
  public static final int[] attrArray20 = new int[]{2130903308, 2130903309, 2130903310, 2130903311, 2130903312, 2130903314, 2130903315, 2130903316, 2130903317, 2130903318};

  /**
   * Eight entries. It shares 16843039 with attrArray4, and 2130903129, 2130903130 and 2130903377
   * with attrArray11.
   */
  public static final int[] attrArray21 = new int[]{16843039, 2130903092, 2130903105, 2130903126, 2130903129, 2130903130, 2130903377, 2130903668};

  /**
   * Has 25 entries counting up by one from 2130904356 to 2130904381, with 2130904378 left out.
   * From 2130904379 onward, each value therefore sits one position lower than a gap-free run would
   * put it: 2130904379 is at position 22, not 23.
   */
  public static final int[] attrArray22 = new int[]{2130904356, 2130904357, 2130904358, 2130904359, 2130904360, 2130904361, 2130904362, 2130904363, 2130904364, 2130904365, 2130904366, 2130904367, 2130904368, 2130904369, 2130904370, 2130904371, 2130904372, 2130904373, 2130904374, 2130904375, 2130904376, 2130904377, 2130904379, 2130904380, 2130904381};

  /**
   * Has 16 entries: twelve smaller values, then four larger ones. It shares 16842904 with
   * attrArray4 and 16842906 with attrArray25.
   */
  public static final int[] attrArray23 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130903444, 2130903453, 2130904386, 2130904420};

  /**
   * Holds a single value, so position 0 is its only valid index.
   */
  public static final int[] attrArray24 = new int[]{2130904418};

  /**
   * The longest array, with 62 entries at positions 0 to 61: three smaller values, then 59 larger
   * ones, mostly in short runs that count up by one. It also contains the pair held by
   * attrArray16, at positions 52 and 53.
   */
  public static final int[] attrArray25 = new int[]{16842766, 16842906, 16843088, 2130903158, 2130903159, 2130903160, 2130903161, 2130903162, 2130903163, 2130903164, 2130903165, 2130903166, 2130903167, 2130903168, 2130903319, 2130903320, 2130903321, 2130903322, 2130903323, 2130903324, 2130903382, 2130903383, 2130903384, 2130903385, 2130903386, 2130903387, 2130903391, 2130903392, 2130903393, 2130903394, 2130903395, 2130903396, 2130903397, 2130903465, 2130903466, 2130903467, 2130903468, 2130903472, 2130903473, 2130903474, 2130903475, 2130903741, 2130903742, 2130903743, 2130903744, 2130903745, 2130903754, 2130903755, 2130903756, 2130903763, 2130903764, 2130903765, 2130904229, 2130904232, 2130904325, 2130904326, 2130904327, 2130904328, 2130904329, 2130904348, 2130904349, 2130904350};

  /**
   * Three entries. Its first value, 16842804, also opens attrArray4 and attrArray18.
   */
  public static final int[] attrArray26 = new int[]{16842804, 2130903388, 2130903389};
}
