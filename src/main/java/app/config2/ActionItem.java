/*
 * Holds one int value, with a constructor whose bit mask swaps in default arguments.
 */
package app.config2;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ActionItem {

    public final int value;

    public ActionItem(boolean flag, int i) {
        this.value = i;
    }

    public ActionItem(boolean flag, int i, int j, DefaultConstructorMarker marker) {
        // Example: j = 2 gives value 0 whatever i is, and j = 0 keeps i.
        this((j & 1) != 0 ? false : flag, (j & 2) != 0 ? 0 : i);
    }

    public final int getValue() {
        return this.value;
    }
}
