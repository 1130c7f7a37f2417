/*
 * Contract for handing callers a BaseTabFragment through a single accessor.
 */
package app.ui.base2;

public interface StatusCallback {
    BaseTabFragment getSheetInfo();
}
