package core.main.shared.analytics.events;

import app.core.loader.AppSdk;
import contracts.EventReporter;

/**
 * A page shown, to report: its label is the event, the time the page took to come up (ms) the payload, sent
 * through the registered {@link EventReporter} service.
 */
public final class PageEvent {
    private String label = "";
    private int startTime;

    public void setLabel(String label) {
        this.label = label;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public PageEvent build() {
        return this;
    }

    public void report() {
        EventReporter.INSTANCE.getInstance().report(AppSdk.getContext(), label, String.valueOf(startTime));
    }
}
