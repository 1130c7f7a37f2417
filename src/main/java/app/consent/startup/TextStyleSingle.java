/*
 * Sets a TextView's text to one bold span of singleLabelText, coloured by resolving styleRes3.
 * invoke casts its argument and passes it to applyTo, which builds the span with SpanUtils.
 */
package app.consent.startup;

import android.content.Context;
import android.widget.TextView;

import compat.core.content.ResourceUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.blankj.utilcode.util.SpanUtils;

public final class TextStyleSingle extends Lambda implements Function1 {

    public static final TextStyleSingle INSTANCE = new TextStyleSingle();

    public TextStyleSingle() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // A non-TextView argument throws ClassCastException, and returning Unit meets the Kotlin
        // Function1 contract.
        applyTo((TextView) o);
        return Unit.INSTANCE;
    }

    public void applyTo(TextView textView) {
        Context applicationContext = textView.getContext();
        SpanUtils builderna = SpanUtils.with(textView);
        builderna.append(applicationContext.getString(StringResIds.singleLabelText));
        builderna.setForegroundColor(ResourceUtil.resolve(applicationContext, StyleResIds.styleRes3));
        // The true flag gives the size in sp, not px.
        builderna.setFontSize(14, true);
        builderna.setBold();
        // create writes the built text into the view.
        builderna.create();
        return;
    }
}
