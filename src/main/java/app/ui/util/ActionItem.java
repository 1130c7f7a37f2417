/*
 * Maps free text to an integer code by lower-casing it and testing for substrings in a fixed
 * order. The result is a DimenIds constant, -1 or -2. Because earlier tests return first, a text
 * matching several groups gets the code of the earliest one. The object keeps no state, so the
 * shared instance can serve any caller.
 */
package app.ui.util;

import java.util.Locale;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import app.sdk.core.common.StringDecoder;
import app.shared.stub.ui.DimenIds;

public final class ActionItem {
    public static final ActionItem INSTANCE = new ActionItem();

    // Checks the lower-cased text against keyword groups in order; the first matching group decides the result.
    public final int resolveLevel(String str) {
        // Throws at once when str is null, before any lower-casing.
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        // Locale.ROOT keeps lower-casing the same on every device, so locale rules such as Turkish
        // dotted and dotless i cannot change which substrings match.
        String lowerCase = str.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, StringDecoder.decode(""));
        // The ignoreCase argument is false because the text is already lower-cased.
        if (StringsKt.contains(lowerCase, StringDecoder.decode(""), false) || StringsKt.contains(lowerCase, StringDecoder.decode(""), false)) {
            return DimenIds.levelNone;
        }
        if (StringsKt.contains(lowerCase, StringDecoder.decode(""), false) || StringsKt.contains(lowerCase, StringDecoder.decode(""), false)) {
            return DimenIds.level3;
        }
        if (StringsKt.contains(lowerCase, StringDecoder.decode(""), false) || StringsKt.contains(lowerCase, StringDecoder.decode(""), false)) {
            return DimenIds.level2;
        }
        // levelNone is reached from two separate groups, so moving this test before earlier ones
        // would change the result for texts that match both.
        if (StringsKt.contains(lowerCase, StringDecoder.decode(""), false)) {
            return DimenIds.levelNone;
        }
        if (StringsKt.contains(lowerCase, StringDecoder.decode(""), false)) {
            return DimenIds.level21;
        }
        // The chain continues with groups returning level4, level1, level5, -1 and -2 in that
        // order, and ends with level6 when no test matches, including for an empty string.
        return (StringsKt.contains(lowerCase, StringDecoder.decode(""), false) || StringsKt.contains(lowerCase, StringDecoder.decode(""), false) || StringsKt.contains(lowerCase, StringDecoder.decode(""), false)) ? DimenIds.level4 : StringsKt.contains(lowerCase, StringDecoder.decode(""), false) ? DimenIds.level1 : (StringsKt.contains(lowerCase, StringDecoder.decode(""), false) || StringsKt.contains(lowerCase, StringDecoder.decode(""), false) || StringsKt.contains(lowerCase, StringDecoder.decode(""), false) || StringsKt.contains(lowerCase, StringDecoder.decode(""), false)) ? DimenIds.level5 : (StringsKt.contains(lowerCase, StringDecoder.decode(""), false) || StringsKt.contains(lowerCase, StringDecoder.decode(""), false) || StringsKt.contains(lowerCase, StringDecoder.decode(""), false) || StringsKt.contains(lowerCase, StringDecoder.decode(""), false) || StringsKt.contains(lowerCase, StringDecoder.decode(""), false) || StringsKt.contains(lowerCase, StringDecoder.decode(""), false) || StringsKt.contains(lowerCase, StringDecoder.decode(""), false) || StringsKt.contains(lowerCase, StringDecoder.decode(""), false) || StringsKt.contains(lowerCase, StringDecoder.decode(""), false) || StringsKt.contains(lowerCase, StringDecoder.decode(""), false)) ? -1 : (StringsKt.contains(lowerCase, StringDecoder.decode(""), false) || StringsKt.contains(lowerCase, StringDecoder.decode(""), false) || StringsKt.contains(lowerCase, StringDecoder.decode(""), false) || StringsKt.contains(lowerCase, StringDecoder.decode(""), false)) ? -2 : DimenIds.level6;
    }
}
