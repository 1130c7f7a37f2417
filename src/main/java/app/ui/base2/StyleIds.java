/*
 * Holds two fixed integer constants plus the errorText string resource identifier from R.
 */
package app.ui.base2;

import com.velvoro.fengpansqaorcts.R;

public final class StyleIds {
    public static final int FIRST_ID = 2131624019;
    public static final int SECOND_ID = 2131624020;
    public static final int errorText = R.string.errorText;
}
