package app.ui.util;

import java.util.Locale;

import runtime.text.MetaRecord;
import runtime.jvm.internal.BindingHelper;

import app.sdk.core.common.StringDecoder;
import app.shared.stub.ui.DimenIds;

public final class ActionItem {
    public static final ActionItem INSTANCE = new ActionItem();

    // Checks the lower-cased text against keyword groups in order; the first matching group decides the result.
    public final int resolveLevel(String str) {
        BindingHelper.checkNotNullParameter(str, StringDecoder.decode(""));
        String lowerCase = str.toLowerCase(Locale.ROOT);
        BindingHelper.checkNotNullExpressionValue(lowerCase, StringDecoder.decode(""));
        if (MetaRecord.contains(lowerCase, StringDecoder.decode(""), false, 2, null) || MetaRecord.contains(lowerCase, StringDecoder.decode(""), false, 2, null)) {
            return DimenIds.levelNone;
        }
        if (MetaRecord.contains(lowerCase, StringDecoder.decode(""), false, 2, null) || MetaRecord.contains(lowerCase, StringDecoder.decode(""), false, 2, null)) {
            return DimenIds.level3;
        }
        if (MetaRecord.contains(lowerCase, StringDecoder.decode(""), false, 2, null) || MetaRecord.contains(lowerCase, StringDecoder.decode(""), false, 2, null)) {
            return DimenIds.level2;
        }
        if (MetaRecord.contains(lowerCase, StringDecoder.decode(""), false, 2, null)) {
            return DimenIds.levelNone;
        }
        if (MetaRecord.contains(lowerCase, StringDecoder.decode(""), false, 2, null)) {
            return DimenIds.level21;
        }
        return (MetaRecord.contains(lowerCase, StringDecoder.decode(""), false, 2, null) || MetaRecord.contains(lowerCase, StringDecoder.decode(""), false, 2, null) || MetaRecord.contains(lowerCase, StringDecoder.decode(""), false, 2, null)) ? DimenIds.level4 : MetaRecord.contains(lowerCase, StringDecoder.decode(""), false, 2, null) ? DimenIds.level1 : (MetaRecord.contains(lowerCase, StringDecoder.decode(""), false, 2, null) || MetaRecord.contains(lowerCase, StringDecoder.decode(""), false, 2, null) || MetaRecord.contains(lowerCase, StringDecoder.decode(""), false, 2, null) || MetaRecord.contains(lowerCase, StringDecoder.decode(""), false, 2, null)) ? DimenIds.level5 : (MetaRecord.contains(lowerCase, StringDecoder.decode(""), false, 2, null) || MetaRecord.contains(lowerCase, StringDecoder.decode(""), false, 2, null) || MetaRecord.contains(lowerCase, StringDecoder.decode(""), false, 2, null) || MetaRecord.contains(lowerCase, StringDecoder.decode(""), false, 2, null) || MetaRecord.contains(lowerCase, StringDecoder.decode(""), false, 2, null) || MetaRecord.contains(lowerCase, StringDecoder.decode(""), false, 2, null) || MetaRecord.contains(lowerCase, StringDecoder.decode(""), false, 2, null) || MetaRecord.contains(lowerCase, StringDecoder.decode(""), false, 2, null) || MetaRecord.contains(lowerCase, StringDecoder.decode(""), false, 2, null) || MetaRecord.contains(lowerCase, StringDecoder.decode(""), false, 2, null)) ? -1 : (MetaRecord.contains(lowerCase, StringDecoder.decode(""), false, 2, null) || MetaRecord.contains(lowerCase, StringDecoder.decode(""), false, 2, null) || MetaRecord.contains(lowerCase, StringDecoder.decode(""), false, 2, null) || MetaRecord.contains(lowerCase, StringDecoder.decode(""), false, 2, null)) ? -2 : DimenIds.level6;
    }
}
