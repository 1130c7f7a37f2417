/*
 * Runs a load cycle on a fragment only while it is added, shown and resumed, and nests those
 * cycles under a LazyLoadFragment parent. onResume and showing the fragment call tryLoad, while
 * onPause and hiding call tryLoadEnd. Each start or end is passed on to LazyLoadFragment children,
 * and a child can start only while its parent is loading. The loading flag makes the calls
 * idempotent.
 */
package app.ui.base2;

import androidx.fragment.app.Fragment;

import app.sdk.core.common.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

public class LazyLoadFragment extends Fragment implements DefaultConstructorMarker {

    /**
     * Stays true until the first successful tryLoad, which picks onFirstLoad once and onReload on
     * every later load.
     */
    public boolean firstLoad = true;
    public boolean loading;

    @Override
    public void onResume() {
        super.onResume();
        tryLoad();
    }

    /**
     * Called when loading ends.
     */
    public void onLoadEnd() {
        DefaultConstructorMarker.ActionItem.onLoadEnd(this);
    }

    public final void tryLoadEnd() {
        // Guard makes repeated pause or hide calls harmless: only the first one after a load runs
        // the end callbacks.
        if (loading) {
            loading = false;
            onLoadEnd();
            dispatchLoadEnd();
        }
    }

    public final void tryLoad() {
        Fragment parentFragment = this.getParentFragment();
        if (parentFragment != null) {
            if (parentFragment instanceof LazyLoadFragment) {
                LazyLoadFragment parent = ((LazyLoadFragment)parentFragment);
                // A child that resumes before its parent is loading returns here, then starts when
                // the parent's dispatchLoad calls it.
                if (!parent.isLoading()) {
                    return;
                }
            }
        }
        if (!this.isAdded() || this.isHidden() || !this.isResumed() || this.loading) {
            return;
        }
        // Set before dispatchLoad so children see isLoading() true on the parent and pass the
        // check above.
        loading = true;
        onBeforeLoad();
        if (firstLoad) {
            firstLoad = false;
            onFirstLoad();
        } else {
            onReload();
        }
        dispatchLoad();
    }

    /**
     * Called on the first load.
     */
    public void onFirstLoad() {
        DefaultConstructorMarker.ActionItem.onFirstLoad(this);
    }

    /**
     * Called before every load.
     */
    public void onBeforeLoad() {
        DefaultConstructorMarker.ActionItem.onBeforeLoad(this);
    }

    public boolean isLoading() {
        return loading;
    }

    @Override
    public void onPause() {
        super.onPause();
        tryLoadEnd();
    }

    @Override
    public void onHiddenChanged(boolean isVisibleToUser) {
        super.onHiddenChanged(isVisibleToUser);
        // Fragment passes true when the fragment has just become hidden, so true ends the current
        // load and false tries to start one.
        if (isVisibleToUser) {
            tryLoadEnd();
        } else {
            tryLoad();
        }
    }

    /**
     * Called on every load after the first one.
     */
    public void onReload() {
        DefaultConstructorMarker.ActionItem.onReload(this);
    }

    public final void dispatchLoad() {
        Iterable<Fragment> fragments = this.getChildFragmentManager().getFragments();
        // Throws if the child fragment list is null.
        Intrinsics.checkNotNullExpressionValue(fragments, StringDecoder.decode(""));
        for (Fragment fragment : fragments) {
            if (fragment instanceof LazyLoadFragment) {
                ((LazyLoadFragment)fragment).tryLoad();
            }
        }
    }

    public final void dispatchLoadEnd() {
        Iterable<Fragment> fragments = this.getChildFragmentManager().getFragments();
        // Mirrors dispatchLoad, so children stop loading when this fragment stops.
        Intrinsics.checkNotNullExpressionValue(fragments, StringDecoder.decode(""));
        for (Fragment fragment : fragments) {
            if (fragment instanceof LazyLoadFragment) {
                ((LazyLoadFragment)fragment).tryLoadEnd();
            }
        }
    }
}
