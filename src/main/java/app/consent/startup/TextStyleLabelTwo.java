/*
 * Fills a TextView with two lines of bold, size-13 text built by SpanUtils. Each line joins two
 * decoded segments: the first is coloured by styleRes3 and the second by styleRes5. invoke casts
 * its argument to TextView and passes it to applyTo. create then writes the finished text into the
 * view.
 */
package app.consent.startup;

import android.content.Context;
import android.widget.TextView;

import app.sdk.core.common.StringDecoder;
import compat.core.content.ResourceUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.blankj.utilcode.util.SpanUtils;

public final class TextStyleLabelTwo extends Lambda implements Function1 {

    public static final TextStyleLabelTwo INSTANCE = new TextStyleLabelTwo();

    public TextStyleLabelTwo() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        applyTo((TextView) o);
        return Unit.INSTANCE;
    }

    public void applyTo(TextView textView) {
        Context applicationContext = textView.getContext();
        SpanUtils builderna = SpanUtils.with(textView);
        // Each style call applies to the most recently appended segment until the next append, so
        // the setters must follow their text.
        builderna.append(StringDecoder.decode("h8f2kvn7kMjDiNbqht/pm83Wk+/RlPf6heDgldrY"));
        builderna.setForegroundColor(ResourceUtil.resolve(applicationContext, StyleResIds.styleRes3));
        builderna.setBold();
        // Each segment here sets its size after setBold, the reverse of the size-14 labels.
        builderna.setFontSize(13, true);
        builderna.append(StringDecoder.decode("h/3ck9/NnPHPh+j/"));
        builderna.setForegroundColor(ResourceUtil.resolve(applicationContext, StyleResIds.styleRes5));
        builderna.setBold();
        builderna.setFontSize(13, true);
        // Breaks the text here, so the second line starts after the styleRes5 segment.
        builderna.appendLine();
        builderna.append(StringDecoder.decode("h8Xwk/X0kN/yhM7Uj/jRlt3Km8jp"));
        builderna.setForegroundColor(ResourceUtil.resolve(applicationContext, StyleResIds.styleRes3));
        builderna.setBold();
        builderna.setFontSize(13, true);
        builderna.append(StringDecoder.decode("hPbUnfnykd75hsfJj/fKl9n5kdr4"));
        builderna.setForegroundColor(ResourceUtil.resolve(applicationContext, StyleResIds.styleRes5));
        builderna.setBold();
        builderna.setFontSize(13, true);
        // Without create, the view keeps its old text.
        builderna.create();
        return;
    }
}
