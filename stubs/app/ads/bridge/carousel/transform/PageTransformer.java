/*
 * Stand-in for the carousel library's scale transformer builder (a DiscreteScrollView-like carousel, outside code,
 * not served): the centred item at full size, the others shrinking towards the given scale one item away.
 */
package app.ads.bridge.carousel.transform;

public class PageTransformer {
    private float minScale = 0.8f;

    public PageTransformer setScale(float scale) {
        this.minScale = scale;
        return this;
    }

    public ItemTransformer create() {
        final float min = minScale;
        return (item, position) -> {
            float closeness = 1f - Math.min(1f, Math.abs(position));
            float scale = min + (1f - min) * closeness;
            item.setPivotX(item.getWidth() / 2f);
            item.setPivotY(item.getHeight() / 2f);
            item.setScaleX(scale);
            item.setScaleY(scale);
        };
    }
}
