package core.main.shared.analytics.events;

import app.core.loader.AppSdk;
import contracts.EventReporter;

/**
 * A click to report: its category is the event, its action the payload, sent through the registered
 * {@link EventReporter} service.
 */
public final class ClickEvent {
    private String category = "";
    private String action = "";

    public void setCategory(String category) {
        this.category = category;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public ClickEvent build() {
        return this;
    }

    public void report() {
        EventReporter.INSTANCE.getInstance().report(AppSdk.getContext(), category, action);
    }
}
