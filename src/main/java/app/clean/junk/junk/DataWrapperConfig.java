/*
 * Holds the grouping settings that DisplayGrouper copies once when it is built: the ordered
 * first-level type codes, a child-to-parent type map and two switches.
 */
package app.clean.junk.junk;

import java.util.ArrayList;
import java.util.TreeMap;

public abstract class DataWrapperConfig {
    public ArrayList<Integer> firstLevelDisplayType = new ArrayList<>();
    public TreeMap<Integer, Integer> displayTypeMap = new TreeMap<>();
    public boolean showGroups = true;
    /**
     * When true, DisplayGrouper returns its input list unchanged.
     */
    public boolean hideEmpty;

    public final ArrayList<Integer> getFirstLevelDisplayType() {
        return this.firstLevelDisplayType;
    }

    public final TreeMap<Integer, Integer> getDisplayTypeMap() {
        return this.displayTypeMap;
    }

    public final boolean isShowGroups() {
        return this.showGroups;
    }

    public final boolean isHideEmpty() {
        return this.hideEmpty;
    }

    public final void setHideEmpty(boolean hideEmpty) {
        this.hideEmpty = hideEmpty;
    }
}
