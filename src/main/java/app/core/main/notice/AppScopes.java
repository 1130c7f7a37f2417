/*
 * A fragment that inflates an ImageStripBinding and turns six image taps into actions. Five taps
 * share one path: the handler wraps its work in an action and passes it to runWhenAttached. That
 * action shows a ShareParams built from three decoded strings, then starts FileActivity with a
 * fixed integer. runWhenAttached runs the action at once when FileUtils reports attached;
 * otherwise it queues the action on FileUtils. The thirdImage tap instead asks
 * OverlayPermissionHelper to run an AdHelper.showAd call. onAttach must run before any of the five
 * routed taps, because getFileUtils throws until it has.
 */
package app.core.main.notice;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.base2.BaseBindingFragment;
import app.ui.binding5.ImageStripBinding;
import app.share.params.ShareParams;
import app.sdk.core.common.StringDecoder;
import defPackage.AdHelper;
import defPackage.FileActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.app.Activity;
import app.notice.OverlayPermissionHelper;

public final class AppScopes extends BaseBindingFragment<ImageStripBinding> {
    /**
     * Single shared Companion, created once in the static initializer, whose only job is
     * newInstance.
     */
    public static final Companion companion;
    /**
     * Copied from CoverProvider when the class loads; these two constants are the first two
     * arguments of every addPending call made by runWhenAttached.
     */
    public static final int PENDING_KIND;
    public static final int styleValue081;
    /**
     * Null until onAttach assigns it; code should read it through getFileUtils, which turns a
     * missing instance into an IllegalStateException instead of a later NullPointerException.
     */
    public FileUtils fileUtils;

    static {
        StringDecoder.decode("");
        companion = new Companion(null);
        PENDING_KIND = CoverProvider.PENDING_KIND;
        styleValue081 = CoverProvider.styleValue081;
    }

    public AppScopes() {
        StringDecoder.decode("");
    }

    /**
     * Handler for thirdImage. It never touches FileUtils, so it needs no prior onAttach, only a
     * host activity; with no activity the tap does nothing.
     */
    public static final void onHistoryClicked(AppScopes scope, View view) {
        Intrinsics.checkNotNullParameter(scope, StringDecoder.decode(""));

        final Activity activity = scope.getActivity();
        if (activity != null) {
            // The activity is captured at tap time, and showAd runs only if checkAndRun invokes
            // this action.
            final class ShowAdAction extends Lambda implements Function0 {
                public ShowAdAction() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    doInvoke();
                    return Unit.INSTANCE;
                }

                public final void doInvoke() {
                    AdHelper.Companion item = AdHelper.INSTANCE;
                    Activity target = activity;
                    Intrinsics.checkNotNullExpressionValue(target, StringDecoder.decode(""));
                    item.showAd(target, StringDecoder.decode(""), StringDecoder.decode(""));
                }
            }

            OverlayPermissionHelper.INSTANCE.checkAndRun(activity, 0, new ShowAdAction());
        }
    }

    /**
     * Handler for firstImage; its action opens FileActivity with 0.
     */
    public static final void onPlayClicked(final AppScopes scope, View view) {
        Intrinsics.checkNotNullParameter(scope, StringDecoder.decode(""));

        final class PlayAction extends Lambda implements Function0 {
            public PlayAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                doInvoke();
                return Unit.INSTANCE;
            }

            public final void doInvoke() {
                // The context is read when the action runs, not at tap time. A queued action that
                // runs after the fragment has lost its context skips both the share dialog and the
                // activity start.
                Context context = scope.getContext();
                if (context != null) {
                    ShareParams params = new ShareParams();
                    params.setTitle(StringDecoder.decode(""));
                    params.setShareText(StringDecoder.decode(""));
                    params.setDescription(StringDecoder.decode(""));
                    // The share dialog is shown first; FileActivity is then started with the same
                    // context, so both happen in one action run.
                    params.build().show();
                    FileActivity.Companion.start(context, 0);
                }
            }
        }

        // This reaches getFileUtils, so a tap before onAttach throws IllegalStateException rather
        // than queueing.
        scope.runWhenAttached(new PlayAction(), true);
    }

    /**
     * Handler for secondImage; same path as onPlayClicked but opens FileActivity with 3.
     */
    public static final void onSecondClicked(final AppScopes scope, View view) {
        Intrinsics.checkNotNullParameter(scope, StringDecoder.decode(""));

        final class SecondAction extends Lambda implements Function0 {
            public SecondAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                doInvoke();
                return Unit.INSTANCE;
            }

            public final void doInvoke() {
                Context context = scope.getContext();
                if (context != null) {
                    ShareParams params = new ShareParams();
                    params.setTitle(StringDecoder.decode(""));
                    params.setShareText(StringDecoder.decode(""));
                    params.setDescription(StringDecoder.decode(""));
                    params.build().show();
                    FileActivity.Companion.start(context, 3);
                }
            }

        }

        scope.runWhenAttached(new SecondAction(), true);
    }

    /**
     * Handler for fifthImage; opens FileActivity with 4.
     */
    public static final void onFifthClicked(final AppScopes scope, View view) {
        Intrinsics.checkNotNullParameter(scope, StringDecoder.decode(""));

        final class FifthAction extends Lambda implements Function0 {
            public FifthAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                doInvoke();
                return Unit.INSTANCE;
            }

            public final void doInvoke() {
                Context context = scope.getContext();
                if (context != null) {
                    ShareParams params = new ShareParams();
                    params.setTitle(StringDecoder.decode(""));
                    params.setShareText(StringDecoder.decode(""));
                    params.setDescription(StringDecoder.decode(""));
                    params.build().show();
                    FileActivity.Companion.start(context, 4);
                }
            }

        }

        scope.runWhenAttached(new FifthAction(), true);
    }

    /**
     * Handler for fourthImage; opens FileActivity with 2.
     */
    public static final void onFourthClicked(final AppScopes scope, View view) {
        Intrinsics.checkNotNullParameter(scope, StringDecoder.decode(""));

        final class FourthAction extends Lambda implements Function0 {
            public FourthAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                doInvoke();
                return Unit.INSTANCE;
            }

            public final void doInvoke() {
                Context context = scope.getContext();
                if (context != null) {
                    ShareParams params = new ShareParams();
                    params.setTitle(StringDecoder.decode(""));
                    params.setShareText(StringDecoder.decode(""));
                    params.setDescription(StringDecoder.decode(""));
                    params.build().show();
                    FileActivity.Companion.start(context, 2);
                }
            }

        }

        scope.runWhenAttached(new FourthAction(), true);
    }

    /**
     * Handler for stopImage; opens FileActivity with 1.
     */
    public static final void onStopClicked(final AppScopes scope, View view) {
        Intrinsics.checkNotNullParameter(scope, StringDecoder.decode(""));

        final class StopAction extends Lambda implements Function0 {
            public StopAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                doInvoke();
                return Unit.INSTANCE;
            }

            public final void doInvoke() {
                Context context = scope.getContext();
                if (context != null) {
                    ShareParams params = new ShareParams();
                    params.setTitle(StringDecoder.decode(""));
                    params.setShareText(StringDecoder.decode(""));
                    params.setDescription(StringDecoder.decode(""));
                    params.build().show();
                    FileActivity.Companion.start(context, 1);
                }

            }
        }

        scope.runWhenAttached(new StopAction(), true);
    }

    // Runs the action right away when ready, otherwise queues it on the FileUtils.
    public final void runWhenAttached(final Function0<Unit> action, boolean allowDuplicate) {
        // When attached, the action runs synchronously on the caller's thread, and a null action
        // is simply skipped.
        if (this.getFileUtils().isAttached()) {
            if (action != null) {
                action.invoke();
            }

        } else {
            // The wrapper keeps the null check for the moment FileUtils later invokes it, so a
            // null action can still be queued without failing.
            final class PendingAction extends Lambda implements Function0 {
                public final Function0<Unit> action;

                public PendingAction(Function0<Unit> action) {
                    super(0);
                    this.action = action;
                }

                @Override
                public Object invoke() {
                    doInvoke();
                    return Unit.INSTANCE;
                }

                public final void doInvoke() {
                    Function0<Unit> pending = this.action;
                    if (pending != null) {
                        pending.invoke();
                    }
                }
            }

            FileUtils utils = this.getFileUtils();
            // From here on, whether and when the action runs is decided by FileUtils, not by this
            // fragment.
            utils.addPending(PENDING_KIND, styleValue081, new PendingAction(action));
        }

    }

    /**
     * Fail-fast accessor: it returns the instance created in onAttach or throws
     * IllegalStateException with a decoded message.
     */
    public final FileUtils getFileUtils() {
        FileUtils utils = this.fileUtils;
        if (utils == null) {
            String message = StringDecoder.decode("");
            throw new IllegalStateException(message.toString());
        } else {
            return utils;
        }
    }

    @Override
    public void onViewBound(ImageStripBinding binding, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(binding, StringDecoder.decode(""));
        // Listeners are installed only when a context is present. Without one, every image stays
        // without a click handler and taps do nothing.
        if (this.getContext() != null) {
            // Mapping of taps to FileActivity values: firstImage 0, stopImage 1, fourthImage 2,
            // secondImage 3, fifthImage 4.
            binding.firstImage.setOnClickListener((v) -> onPlayClicked(this, v));
            binding.fourthImage.setOnClickListener((v) -> onFourthClicked(this, v));
            binding.fifthImage.setOnClickListener((v) -> onFifthClicked(this, v));
            binding.secondImage.setOnClickListener((v) -> onSecondClicked(this, v));
            binding.stopImage.setOnClickListener((v) -> onStopClicked(this, v));
            // thirdImage is the only image routed to the ad path instead of FileActivity.
            binding.thirdImage.setOnClickListener((v) -> onHistoryClicked(this, v));
        }

    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        // The superclass runs first; requireActivity then throws if the fragment has no host
        // activity, and in that case fileUtils stays unassigned.
        super.onAttach(context);
        Activity activity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, StringDecoder.decode(""));
        // Each attach creates a fresh FileUtils bound to the current activity and replaces
        // whatever the field held before.
        this.fileUtils = new FileUtils(activity);
    }

    @Override
    public ImageStripBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, StringDecoder.decode(""));
        ImageStripBinding binding = ImageStripBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(binding, StringDecoder.decode(""));
        return binding;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The fragment gets an empty Bundle as its arguments; nothing shown here reads them back.
         */
        public final AppScopes newInstance() {
            Bundle args = new Bundle();
            AppScopes fragment = new AppScopes();
            fragment.setArguments(args);
            return fragment;
        }
    }
}
