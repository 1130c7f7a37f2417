package app.guide.guide.ui;

import com.velvoro.fengpansqaorcts.R;

public final class ViewIds {
    public static final int alternatePrimaryButton = R.id.alternatePrimaryButton;
    public static final int alternateSecondaryButton = R.id.alternateSecondaryButton;
    public static final int primaryButton = R.id.primaryButton;
    public static final int secondaryButton = R.id.secondaryButton;
}
