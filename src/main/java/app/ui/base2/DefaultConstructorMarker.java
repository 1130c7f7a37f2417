/*
 * Declares the load-callback contract used by LazyLoadFragment. The nested ActionItem holds static
 * default bodies for onReload, onLoadEnd, onFirstLoad and onBeforeLoad. Each one takes the
 * implementing instance and only checks that it is not null.
 */
package app.ui.base2;

import app.sdk.core.common.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

public interface DefaultConstructorMarker {

    final class ActionItem {

        public static void onReload(DefaultConstructorMarker $this) {
            Intrinsics.checkNotNullParameter($this, StringDecoder.decode(""));
        }

        public static void onLoadEnd(DefaultConstructorMarker $this) {
            Intrinsics.checkNotNullParameter($this, StringDecoder.decode(""));
        }

        public static void onFirstLoad(DefaultConstructorMarker $this) {
            Intrinsics.checkNotNullParameter($this, StringDecoder.decode(""));
        }

        public static void onBeforeLoad(DefaultConstructorMarker $this) {
            Intrinsics.checkNotNullParameter($this, StringDecoder.decode(""));
        }
    }
}
