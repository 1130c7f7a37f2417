/*
 * Holds three fixed literal resource ids, two of which back GuideSpec's fallbacks, plus one
 * R.color reference.
 */
package app.sdk.config2;

import com.velvoro.fengpansqaorcts.R;

public final class StringIds
{
    public final static int ANIMATION_ID = 2131034558;
    public final static int DEFAULT_TITLE = 2131034556;
    public final static int REQUEST_CODE = 2131034557;
    public static final int COLOR_ID = R.color.COLOR_ID;
}
