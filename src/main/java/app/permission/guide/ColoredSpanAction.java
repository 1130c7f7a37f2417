/*
 * Guide entry with a plain click event whose button text embeds the description and colours it,
 * returning a styled span rather than a plain string.
 */
package app.permission.guide;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import app.core.loader.AppSdk;
import app.sdk.config2.GuideEvent;
import app.sdk.config2.PermissionGuide;
import app.sdk.config2.ResIds;
import app.sdk.config2.StringIds;

public final class ColoredSpanAction extends PermissionGuide {
    public ColoredSpanAction(String name) {
        super(name);
    }

    @Override
    public final CharSequence getTitle() {
        return AppSdk.getContext().getString(ResIds.GUIDE_TITLE);
    }

    @Override
    public final GuideEvent getEvent() {
        return GuideEvent.CLICK;
    }

    @Override
    public final CharSequence getDescription() {
        return AppSdk.getContext().getString(ResIds.DESCRIPTION);
    }

    @Override
    public final CharSequence getButtonText() {
        String string = AppSdk.getContext().getString(ResIds.COLORED_BUTTON_TEXT, getDescription());
        // The span set next requires the formatted text to contain the description with at least
        // one character on each side; for example, a description at index 5 of length 4 gives a
        // span from 4 to 10, covering indexes 4 through 9. Flag 34 is
        // Spanned.SPAN_EXCLUSIVE_INCLUSIVE.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(string);
        // Colours the description together with one character on each side of it
        spannableStringBuilder.setSpan(new ForegroundColorSpan(AppSdk.getContext().getResources().getColor(StringIds.COLOR_ID)), string.indexOf(getDescription().toString()) - 1, string.indexOf(getDescription().toString()) + getDescription().length() + 1, 34);
        return spannableStringBuilder;
    }
}
