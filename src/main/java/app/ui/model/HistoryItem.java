/*
 * Plain mutable pair of a title and an enabled flag; its fields are public, so the getters are
 * optional.
 */
package app.ui.model;

public final class HistoryItem {
	public String title;
	public boolean enabled;

	public HistoryItem() {
	    // Defaults to an empty title and disabled.
	    this("", false);
	}

     	public HistoryItem(String title, boolean enabled) {
        this.title = title;
        this.enabled = enabled;
    }
     
     	public String getTitle() {
     		return title;
	}

	public boolean isEnabled() {
		return enabled;
	}
}
