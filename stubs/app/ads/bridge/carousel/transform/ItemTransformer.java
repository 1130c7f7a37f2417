/*
 * Stand-in for the carousel library's item transformer (a DiscreteScrollView-like carousel, outside code, not
 * served): changes an item's look by how far it is from the centre (position 0 at the centre, -1 and 1 one item
 * away).
 */
package app.ads.bridge.carousel.transform;

import android.view.View;

public interface ItemTransformer {
    void transformItem(View item, float position);
}
