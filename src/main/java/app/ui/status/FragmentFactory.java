/*
 * Singleton FragmentProvider that builds a status fragment for a season id through the companion's
 * newInstance, after rejecting a null id.
 */
package app.ui.status;

import androidx.fragment.app.Fragment;

import app.sdk.core.common.StringDecoder;
import contracts.FragmentProvider;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentFactory implements FragmentProvider {
    public static final FragmentFactory INSTANCE = new FragmentFactory();

    @Override
    public Fragment getFragment(String seasonId) {
        // Throws before any fragment is created when seasonId is null.
        Intrinsics.checkNotNullParameter(seasonId, (StringDecoder.decode("")));
        return StatusFragment.Companion.newInstance(seasonId);
    }
}
