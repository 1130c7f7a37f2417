package app.consent.startup;

import android.content.Context;
import android.widget.TextView;

import app.sdk.core.common.StringDecoder;
import compat.core.content.ResourceUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import ui.span.core.core.TextStyler;

public final class TextStyleLabelTwo extends Lambda implements Function1 {

    public static final TextStyleLabelTwo INSTANCE = new TextStyleLabelTwo();

    public TextStyleLabelTwo() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // The argument must be a TextView or the cast throws ClassCastException.
        applyTo((TextView) o);
        return Unit.INSTANCE;
    }

    /**
     * Builds two lines, each a styleRes3 segment followed by a styleRes5 segment, all at size 13.
     */
    public void applyTo(TextView textView) {
        Context applicationContext = textView.getContext();
        TextStyler builderna = TextStyler.with(textView);
        builderna.append(StringDecoder.decode("h8f2kvn7kMjDiNbqht/pm83Wk+/RlPf6heDgldrY"));
        builderna.setAppearance(ResourceUtil.resolve(applicationContext, StyleResIds.styleRes3));
        builderna.applyStyle();
        // Each segment here sets its size after applyStyle, the reverse of the size-14 labels.
        builderna.setTextSize(13, true);
        builderna.append(StringDecoder.decode("h/3ck9/NnPHPh+j/"));
        builderna.setAppearance(ResourceUtil.resolve(applicationContext, StyleResIds.styleRes5));
        builderna.applyStyle();
        builderna.setTextSize(13, true);
        // Line break between the two styleRes3/styleRes5 pairs.
        builderna.appendLine();
        builderna.append(StringDecoder.decode("h8Xwk/X0kN/yhM7Uj/jRlt3Km8jp"));
        builderna.setAppearance(ResourceUtil.resolve(applicationContext, StyleResIds.styleRes3));
        builderna.applyStyle();
        builderna.setTextSize(13, true);
        builderna.append(StringDecoder.decode("hPbUnfnykd75hsfJj/fKl9n5kdr4"));
        builderna.setAppearance(ResourceUtil.resolve(applicationContext, StyleResIds.styleRes5));
        builderna.applyStyle();
        builderna.setTextSize(13, true);
        builderna.create();
        return;
    }
}
