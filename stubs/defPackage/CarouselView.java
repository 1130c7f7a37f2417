/*
 * Stand-in for the carousel library's view (a DiscreteScrollView-like carousel, outside code, not served; the
 * screen names it without an import, so it stands in this package): a RecyclerView that lays its items out in one
 * direction, snaps the nearest item to the centre, tells its listener which item is centred once scrolling stops,
 * runs its item transformer over the items as they move, and scrolls one item in the given transition time.
 */
package defPackage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.bridge.carousel.transform.ItemTransformer;

public class CarouselView extends RecyclerView {

    public interface Listener<T extends RecyclerView.ViewHolder> {
        void onSelected(T viewHolder, int position);
    }

    private final LinearLayoutManager layoutManager;
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private Listener listener;
    private ItemTransformer transformer;
    private int transitionMillis = 150;

    public CarouselView(Context context) {
        this(context, null);
    }

    public CarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        layoutManager = new LinearLayoutManager(context, HORIZONTAL, false);
        setLayoutManager(layoutManager);
        snapHelper.attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    notifySelected();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                transformItems();
            }
        });
    }

    public void setOrientation(app.ads.bridge.carousel.Orientation orientation) {
        layoutManager.setOrientation(orientation.value);
    }

    public <T extends RecyclerView.ViewHolder> void setListener(Listener<T> listener) {
        this.listener = listener;
    }

    public void setItemTransitionTimeMillis(int millis) {
        this.transitionMillis = millis;
    }

    public void setItemTransformer(ItemTransformer transformer) {
        this.transformer = transformer;
        transformItems();
    }

    public int getCurrentItem() {
        View centre = snapHelper.findSnapView(layoutManager);
        return centre == null ? NO_POSITION : getChildAdapterPosition(centre);
    }

    @Override
    public void smoothScrollToPosition(int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(getContext()) {
            @Override
            protected int calculateTimeForScrolling(int dx) {
                View child = layoutManager.getChildAt(0);
                int itemSize = child == null ? 0
                        : layoutManager.getOrientation() == HORIZONTAL ? child.getWidth() : child.getHeight();
                return itemSize <= 0 ? super.calculateTimeForScrolling(dx) : (int) Math.ceil((double) dx * transitionMillis / itemSize);
            }
        };
        scroller.setTargetPosition(position);
        layoutManager.startSmoothScroll(scroller);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        transformItems();
    }

    @SuppressWarnings("unchecked")
    private void notifySelected() {
        int position = getCurrentItem();
        if (listener != null && position != NO_POSITION) {
            listener.onSelected(findViewHolderForAdapterPosition(position), position);
        }
    }

    private void transformItems() {
        if (transformer == null) {
            return;
        }
        boolean horizontal = layoutManager.getOrientation() == HORIZONTAL;
        float centre = (horizontal ? getWidth() : getHeight()) / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float size = horizontal ? child.getWidth() : child.getHeight();
            if (size <= 0) {
                continue;
            }
            float childCentre = horizontal ? (child.getLeft() + child.getRight()) / 2f : (child.getTop() + child.getBottom()) / 2f;
            transformer.transformItem(child, Math.max(-1f, Math.min(1f, (childCentre - centre) / size)));
        }
    }
}
