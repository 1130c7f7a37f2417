package defPackage;

import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.base2.BaseBindingActivity;
import app.ui.binding5.PagerTabsBinding;

/**
 * The policy page that PrivacyPolicyManager.launchPolicyPage opens: the tabs-over-pager screen of
 * {@link PagerTabsBinding}. The intent that opens it is shaped by the caller's intent strategy.
 */
public final class TabbedPickerActivity extends BaseBindingActivity<PagerTabsBinding> {
    @Override
    public PagerTabsBinding createBinding(LayoutInflater inflater) {
        return PagerTabsBinding.inflate(inflater);
    }

    @Override
    public void onBindingCreated(PagerTabsBinding binding, Bundle savedInstanceState) {
    }
}
