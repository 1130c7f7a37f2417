/*
 * Stand-in for the carousel library's orientation (a DiscreteScrollView-like carousel, outside code, not served):
 * the direction in which the carousel lays out and scrolls its items.
 */
package app.ads.bridge.carousel;

import androidx.recyclerview.widget.RecyclerView;

public enum Orientation {
    HORIZONTAL(RecyclerView.HORIZONTAL),
    VERTICAL(RecyclerView.VERTICAL);

    public final int value;

    Orientation(int value) {
        this.value = value;
    }
}
