/*
 * Holds display and state attributes for one item, mostly as public fields with defaults that are
 * read through accessors synchronized on the instance. Setters return the same instance so that
 * calls can be chained. For description, tag and title, a null field makes the getter fall back to
 * the matching field of the AppInfo object returned by AppInfo.Holder.getInstance(). Storing null
 * therefore restores the app-wide value instead of yielding null.
 */
package app.db2;

import java.util.Map;

import app.core.db2.store.impl.AppInfo;

public class ActionItem {
    public boolean isPinned() {
        throw null;
    }

    public int getSortOrder() {
        throw null;
    }

    public Transport newTransport() {
        throw null;
    }

    public static class Transport {
        public Map<String, String> getHeaders(int saveCount, String key, String name, String value) {
            throw null;
        }

        public byte[] readBody(int saveCount, String key, String name, String value) {
            throw null;
        }
    }
    /**
     * Stays 0 unless assigned directly, since no setter for it is shown.
     */
    public long createdAt;

    public String description;

    public boolean dirty = false;

    public boolean deleted = false;

    public boolean enabled = true;

    public boolean visible = true;

    public boolean checked = false;

    public boolean selected = false;

    public boolean clickable = true;

    /**
     * Null by default, so getType() returns null until the field is assigned.
     */
    public Class<?> type = null;

    public boolean editable = true;

    public boolean expandable = true;

    /**
     * Reads without taking the instance lock that most other accessors hold.
     */
    public boolean isExpandable() {
        return this.expandable;
    }

    public String label;

    public boolean showIcon = true;

    public boolean showTitle = true;

    public boolean hidden = false;

    public int sortOrder = 31;
    public String tag;

    public String title;

    public String url;

    public String subtitle;

    public synchronized boolean isChecked() {
        return this.checked;
    }

    public synchronized boolean isClickable() {
        return this.clickable;
    }

    public synchronized ActionItem setDescription(String newDescription) {
        this.description = newDescription;
        return this;
    }

    /**
     * A non-null local value always wins; example: after setDescription(null) this returns
     * AppInfo's description instead of null.
     */
    public synchronized String getDescription() {
        String str = this.description;
        if (str != null) {
            return str;
        }
        // Each fallback call fetches the AppInfo instance again rather than caching it here.
        return AppInfo.Holder.getInstance().description;
    }

    public synchronized String getTag() {
        String str = this.tag;
        if (str != null) {
            return str;
        }
        // Same fallback rule as getDescription: local tag first, then AppInfo's tag.
        return AppInfo.Holder.getInstance().tag;
    }

    public synchronized ActionItem setTag(String newTag) {
        this.tag = newTag;
        return this;
    }

    /**
     * Reads the title field, not label, and falls back to AppInfo's title when title is null.
     */
    public synchronized String getName() {
        String str = this.title;
        if (str != null) {
            return str;
        }
        return AppInfo.Holder.getInstance().title;
    }

    public synchronized boolean isShowIcon() {
        return this.showIcon;
    }

    public synchronized ActionItem setShowIcon(boolean show) {
        this.showIcon = show;
        return this;
    }

    public synchronized boolean isShowTitle() {
        return this.showTitle;
    }

    public synchronized long getCreatedAt() {
        return this.createdAt;
    }

    /**
     * No fallback here, so this returns null when label was never set.
     */
    public synchronized String getLabel() {
        return this.label;
    }

    public synchronized String getSubtitle() {
        return this.subtitle;
    }

    public synchronized Class<?> getType() {
        return this.type;
    }

    public synchronized boolean isEditable() {
        return this.editable;
    }

    public synchronized boolean isEnabled() {
        return this.enabled;
    }

    public synchronized boolean isVisible() {
        return this.visible;
    }

    public synchronized boolean isHidden() {
        return this.hidden;
    }

    public synchronized String getUrl() {
        return this.url;
    }

    /**
     * Like isDeleted below, reads the field without the instance lock that the synchronized
     * accessors take.
     */
    public boolean isSelected() {
        return this.selected;
    }

    public boolean isDeleted() {
        return this.deleted;
    }
}
