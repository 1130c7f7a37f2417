/*
 * Regroups clean items for display by type code. Each item whose code maps to a parent code
 * becomes a ScanItem under one shared parent CleanItem for that code, and the parent's sizes are
 * the sums of its members. Parents are fed back in so they can nest further. Items with
 * first-level codes are kept as they are, and the result lists them in first-level order.
 */
package app.clean.junk.junk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import app.bigfile.BigFileRules;
import app.clean.junk.CleanItem;
import app.clean.junk.ScanItem;
import app.clean.resource.ResourceNames;

public final class DisplayGrouper implements Grouper {
    public final boolean showGroups;
    public final ArrayList<Integer> firstLevelDisplayType;
    public final TreeMap<Integer, Integer> displayTypeMap;
    public final boolean hideEmpty;

    /**
     * Copies the list and map, so later edits to the config do not reach this grouper.
     */
    public DisplayGrouper(DataWrapperConfig dataWrapperConfig) {
        this.hideEmpty = dataWrapperConfig.isHideEmpty();
        this.firstLevelDisplayType = new ArrayList<>(dataWrapperConfig.getFirstLevelDisplayType());
        this.displayTypeMap = new TreeMap<>(dataWrapperConfig.getDisplayTypeMap());
        this.showGroups = dataWrapperConfig.isShowGroups();
    }

    @Override
    public ArrayList<CleanItem> group(ArrayList<CleanItem> items) {
        // Skips all grouping; a null input becomes an empty list.
        if (this.hideEmpty) {
            return items == null ? new ArrayList<>() : items;
        }
        // Hands the input list to BigFileRules before the type lookup.
        if (this.showGroups) {
            BigFileRules.INSTANCE.group(items);
        }

        ArrayList<Integer> firstLevel = this.firstLevelDisplayType;
        Map<Integer, Integer> typeMap = this.displayTypeMap;
        ArrayList<CleanItem> result = new ArrayList<>();
        if (items != null) {
            HashMap<Integer, CleanItem> origin = new HashMap<>();
            ArrayList<CleanItem> froms = new ArrayList<>(items);
            ArrayList<CleanItem> tos = new ArrayList<>();

            // Items whose type maps to a parent type are wrapped into that parent;
            // newly created parents are grouped again in the next round.
            while (!froms.isEmpty()) {
                for (CleanItem item : froms) {
                    // Codes found in neither the first-level list nor the map are dropped from the
                    // result.
                    if (!firstLevel.contains(item.getLimit()) && !typeMap.containsKey(item.getLimit())) {
                        continue;
                    }
                    if (typeMap.containsKey(item.getLimit())) {
                        int parentType = typeMap.get(item.getLimit());
                        CleanItem newgroup = origin.get(parentType);
                        // One parent per code, created when first needed, titled from
                        // ResourceNames by its code, and queued in tos for the next round.
                        if (newgroup == null) {
                            newgroup = new CleanItem();
                            newgroup.setLimit(parentType);
                            newgroup.setChildren(new ArrayList<>());
                            newgroup.setBaseSize(0L);
                            newgroup.setSelectedSize(0L);
                            newgroup.setTitle(ResourceNames.INSTANCE.getStringKey(newgroup.getLimit()));
                            newgroup.setDesc(ResourceNames.INSTANCE.getStringKey(newgroup.getLimit()));
                            origin.put(parentType, newgroup);
                            tos.add(newgroup);
                        }

                        if (newgroup.getChildren() == null) {
                            newgroup.setChildren(new ArrayList<>());
                        }

                        ScanItem newItem = new ScanItem();
                        newItem.setChildren(new ArrayList<>());
                        int[] ids = ScanItem.COMPANION.idsFor(item.getLimit());
                        // Category id is the first entry idsFor gives for the item's code, or 1000
                        // when it gives null or an empty array.
                        int id = 1000;
                        if (ids != null && ids.length != 0) {
                            id = ids[0];
                        }

                        newItem.setCategoryId(id);
                        // The flag carries the item's full selection, which the parent's
                        // hasAnySelection reads back.
                        newItem.setFlagA(item.isFullySelected());
                        newItem.setIdBase(item.getLimit());
                        newItem.setTotalSize(item.getBaseSize());
                        newItem.setKeyA(item.getTitle());
                        newItem.setDescA(item.getDesc());
                        newItem.setSizeA(item.getSelectedSize());
                        newItem.setNameA(item.getName());
                        ArrayList<ScanItem> subs = item.getChildren();
                        if (subs != null) {
                            ArrayList<ScanItem> newsubs = newItem.getChildren();
                            newsubs.addAll(subs);
                        }

                        newgroup.getChildren().add(newItem);
                        // E.g. with map 5 to 9 and first-level [9], items of code 5 with sizes
                        // 100/40 and 50/0 give parent 9 with baseSize 150 and selectedSize 40; the
                        // next round stores parent 9 as first-level.
                        newgroup.setBaseSize(newgroup.getBaseSize() + newItem.getTotalSize());
                        newgroup.setSelectedSize(newgroup.getSelectedSize() + newItem.getSizeA());
                        continue;
                    }
                    // A later item with the same first-level code replaces an earlier one.
                    origin.put(item.getLimit(), item);
                }

                froms.clear();
                froms.addAll(tos);
                tos.clear();
            }

            // Order follows firstLevel, not input order; codes that were never filled are skipped.
            for (Integer type : firstLevel) {
                if (origin.containsKey(type)) {
                    result.add(origin.get(type));
                }
            }
        }

        return result;
    }
}
