package privacy.attribution;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * The interface of the attribution holder.
 */
public interface AttributionHolder {

    /**
     * The default methods for [AttributionHolder].
     */

    final class HolderDefaults {

        /**
         * Retrieve the list of [PrivacyService]s; empty by default.
         *
         * @return [List] of [PrivacyService]
         */
        public static List<PrivacyService> actions(AttributionHolder attributionHolder) {
            Intrinsics.checkNotNullParameter(attributionHolder, "this");
            // Always an empty read-only list, so callers cannot add services through it.
            return CollectionsKt.emptyList();
        }
    }
}
