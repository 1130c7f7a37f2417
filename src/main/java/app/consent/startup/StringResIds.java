package app.consent.startup;

import com.velvoro.fengpansqaorcts.R;

public final class StringResIds {
    public static final int aboutUsTitle = R.string.aboutUsTitle;
    public static final int agreementTitle = R.string.agreementTitle;
    public static final int labelOneText = R.string.labelOneText;
    public static final int linkTitle = R.string.linkTitle;
    public static final int privacyTitle = R.string.privacyTitle;
    public static final int resolvedTextFour = R.string.resolvedTextFour;
    public static final int resolvedTextOne = R.string.resolvedTextOne;
    public static final int resolvedTextThree = R.string.resolvedTextThree;
    public static final int resolvedTextTwo = R.string.resolvedTextTwo;
    public static final int singleLabelText = R.string.singleLabelText;
    public static final int termsTitle = R.string.termsTitle;
    public static final int versionTitle = R.string.versionTitle;
}
