package app.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.animation.ValueAnimator;
import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;

import androidx.appcompat.view.ContextThemeWrapper;

import com.velvoro.fengpansqaorcts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.ads.bridge.ResourceIds2;
import app.list.item.ItemInfo;
import app.main.ui.feed.adapter.CacheStore;
import app.ui.base2.webpage.WebPageBinding;
import app.ui.binding5.DetailBinding;
import app.ui.binding6.MainItemBinding;

// The layouts that the bindings inflate hold the views that bind() looks up, under the ids the code names as numbers.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingLayoutsTest {
    @Test
    public void layoutsOpenWithTheViewsTheirBindingsLookUp() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);

        MainItemBinding main = MainItemBinding.inflate(inflater, new FrameLayout(context), false);
        assertNotNull(main.getRoot().findViewById(ResourceIds2.resourceId2131231581));
        assertEquals("id", context.getResources().getResourceTypeName(ResourceIds2.resourceId2131231581));
        assertNotNull(main.closeIcon);

        DetailBinding detail = DetailBinding.inflate(inflater);
        assertNotNull(detail.recyclerView);
        assertNotNull(detail.selectAllBox);

        assertNotNull(WebPageBinding.inflate(inflater).webView);
    }

    // The status list's two row layouts hold the views its holders cast: the header a list, a row and an icon,
    // the other rows four texts; a row shows its item's title.
    @Test
    public void statusListRowsOpenWithTheViewsTheirHoldersCast() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        CacheStore adapter = new CacheStore(context, new ArrayList<>(),
                Arrays.asList(new ItemInfo(10, "header", "", null), new ItemInfo(11, "title_row", "subtitle_row", null)),
                item -> null, () -> null);
        FrameLayout parent = new FrameLayout(context);

        RecyclerView.ViewHolder header = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0));
        CacheStore.ActionType headerHolder = (CacheStore.ActionType) header;
        assertNotNull(headerHolder.getRecycler());
        assertEquals(LinearLayout.class, headerHolder.getContainer().getClass());
        assertEquals(ImageView.class, headerHolder.getIcon().getClass());

        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(parent, adapter.getItemViewType(1));
        adapter.onBindViewHolder(row, 1);
        CacheStore.ActionItem rowHolder = (CacheStore.ActionItem) row;
        assertEquals("title_row", rowHolder.getTitle().getText().toString());
        assertEquals("subtitle_row", rowHolder.getSubtitle().getText().toString());
        assertNotNull(rowHolder.getButton());
    }

    // A header bound again (as setItems does) pulses with one animator: the one before it stops.
    @Test
    public void statusHeaderBoundAgainStopsItsEarlierPulse() {
        CacheStore adapter = statusList();
        RecyclerView.ViewHolder header = adapter.onCreateViewHolder(new FrameLayout(adapter.context), adapter.getItemViewType(0));
        adapter.onBindViewHolder(header, 0);
        ValueAnimator first = adapter.animator;
        adapter.onBindViewHolder(header, 0);
        assertFalse(first.isStarted());
    }

    // The status list taken off its view stops the header's endless pulse.
    @Test
    public void statusListDetachedStopsThePulse() {
        CacheStore adapter = statusList();
        RecyclerView list = new RecyclerView(adapter.context);
        list.setAdapter(adapter);
        adapter.onBindViewHolder(adapter.onCreateViewHolder(new FrameLayout(adapter.context), adapter.getItemViewType(0)), 0);
        list.setAdapter(null);
        assertFalse(adapter.animator.isStarted());
    }

    private static CacheStore statusList() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        return new CacheStore(context, new ArrayList<>(), Arrays.asList(new ItemInfo(10, "header", "", null)), item -> null, () -> null);
    }
}
