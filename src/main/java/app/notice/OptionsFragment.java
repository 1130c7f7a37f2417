/*
 * Builds an options screen on a bound list-item layout: it shows a version line and a footer
 * description, and wires five rows so that a tap opens a web page or an agreement screen. The base
 * class gets the binding from createBinding, and onViewBound then fills it. Each row handler reads
 * the fragment's current context and skips the action when there is none. Instances come from
 * Companion.newInstance.
 */
package app.notice;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import defPackage.AgreementFragment;
import defPackage.WebActivity;

import app.ui.base2.BaseBindingFragment;
import app.ui.base2.BaseTabFragment;
import app.ui.base2.StatusCallback;
import app.core.main.notice.FileUtils;
import contracts.ContextTextProvider;
import contracts.DeviceInfo;
import app.sdk.core.common.StringDecoder;
import app.ui.binding5.ListItemBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import app.ui2.ViewExtKt;

public final class OptionsFragment extends BaseBindingFragment<ListItemBinding> implements StatusCallback {
    public static final OptionsFragment.Companion Companion;

    static {
        StringDecoder.decode("");
        // The single Companion is created once, when the class is loaded.
        Companion = new OptionsFragment.Companion(null);
    }

    @Override
    public void onViewBound(ListItemBinding binding, Bundle savedInstanceState) {
        // requireActivity throws if the fragment is not attached, so this method expects to run
        // while it is attached.
        FragmentActivity activity = requireActivity();
        new FileUtils(activity);
        // The version line is a decoded prefix joined to the version that the DeviceInfo singleton
        // reports for this activity.
        binding.tvVersion.setText(StringDecoder.decode("") + DeviceInfo.INSTANCE.getInstance().getVersion(activity));
        RelativeLayout primaryLayout = binding.rlPrimary;
        // Each row handler is a local class of arity one, passed to the click helper as a
        // Function1; the untyped invoke casts its argument to View, calls the typed invoke and
        // returns Unit.
        final class PrimaryLinkClick extends Lambda implements Function1 {
            public PrimaryLinkClick() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((View) o);
                return Unit.INSTANCE;
            }

            public final void invoke(View view) {
                // A click can arrive when the fragment no longer has a context, and then the tap
                // does nothing.
                Context context = OptionsFragment.this.getContext();
                if (context != null) {
                    // Opens the web screen with the text that ContextTextProvider returns for this
                    // context.
                    WebActivity.Companion.start(context, ContextTextProvider.INSTANCE.get().getText(context));
                }
            }
        }
        // The 1 marks the delay argument as not given, so the helper uses its own default delay in
        // place of the 0L passed here.
        ViewExtKt.setDebouncedClick$default(primaryLayout, 0L, new PrimaryLinkClick(), 1, null);
        RelativeLayout secondaryLayout = binding.rlSecondary;
        final class SecondaryLinkClick extends Lambda implements Function1 {
            public SecondaryLinkClick() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((View) o);
                return Unit.INSTANCE;
            }

            public final void invoke(View view) {
                Context context = OptionsFragment.this.getContext();
                if (context != null) {
                    // Same as the first row, but the web screen gets the alternate text from the
                    // provider.
                    WebActivity.Companion.start(context, ContextTextProvider.INSTANCE.get().getAltText(context));
                }
            }
        }
        ViewExtKt.setDebouncedClick$default(secondaryLayout, 0L, new SecondaryLinkClick(), 1, null);
        RelativeLayout agreementLayout = binding.rlAgreement;
        final class AgreementClick extends Lambda implements Function1 {
            public AgreementClick() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((View) o);
                return Unit.INSTANCE;
            }

            public final void invoke(View view) {
                Context context = OptionsFragment.this.getContext();
                if (context != null) {
                    // This row opens the agreement screen, not a web page.
                    AgreementFragment.Companion.start(context);
                }
            }
        }
        ViewExtKt.setDebouncedClick$default(agreementLayout, 0L, new AgreementClick(), 1, null);
        RelativeLayout addressLayout = binding.rlAddress;
        final class AddressClick extends Lambda implements Function1 {
            public AddressClick() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((View) o);
                return Unit.INSTANCE;
            }

            public final void invoke(View view) {
                Context context = OptionsFragment.this.getContext();
                if (context != null) {
                    // Opens the web screen at the URL from DeviceInfo for this context.
                    WebActivity.Companion.start(context, DeviceInfo.INSTANCE.getInstance().getUrl(context));
                }
            }
        }
        ViewExtKt.setDebouncedClick$default(addressLayout, 0L, new AddressClick(), 1, null);
        RelativeLayout summaryLayout = binding.rlSummary;
        final class SummaryClick extends Lambda implements Function1 {
            public SummaryClick() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((View) o);
                return Unit.INSTANCE;
            }

            public final void invoke(View view) {
                Context context = OptionsFragment.this.getContext();
                if (context != null) {
                    // The summary row opens the agreement URL in the web screen, which differs
                    // from the agreement row above.
                    WebActivity.Companion.start(context, DeviceInfo.INSTANCE.getInstance().getAgreementUrl(context));
                }
            }
        }
        ViewExtKt.setDebouncedClick$default(summaryLayout, 0L, new SummaryClick(), 1, null);
        Context context = getContext();
        // Without a context the footer keeps the text it already has from the layout.
        if (context != null) {
            binding.tvFooter.setText(DeviceInfo.INSTANCE.getInstance().getDescription(context));
        }
    }

    @Override
    public ListItemBinding createBinding(LayoutInflater layoutInflater, ViewGroup container) {
        // The container is not passed to inflate, so the root view gets no layout parameters from
        // a parent here.
        ListItemBinding binding = ListItemBinding.inflate(layoutInflater);
        return binding;
    }

    @Override
    public BaseTabFragment getSheetInfo() {
        // This fragment always reports the DEFAULT sheet info.
        return BaseTabFragment.DEFAULT;
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * This constructor only delegates to the no-argument one; the marker is not read.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final OptionsFragment newInstance() {
            Bundle bundle = new Bundle();
            OptionsFragment fragment = new OptionsFragment();
            // An empty bundle is attached so that getArguments returns a bundle rather than null.
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
