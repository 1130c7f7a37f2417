package app.base.main.ui.list.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.notice.ResourceIds;
import app.ui.list.model.ListEntry;

/** The quick-setting rows bind their texts, show the button that fits the phone's state, and report taps. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ListEntryBinderTest {

    @Test
    public void rowsShowTheirTextsAndReportTheTappedEntry() {
        final List<ListEntry> tapped = new ArrayList<>();
        ListEntry nfc = new ListEntry(11, "nfc_title", "nfc_summary", null);
        ListEntry darkMode = new ListEntry(13, "dark_title", "dark_summary", null);
        MultiTypeAdapter adapter = new MultiTypeAdapter(Arrays.asList(nfc, darkMode));
        adapter.register(ListEntry.class, new ListEntryBinder() {
            @Override public void onEntryClick(ListEntry entry) { tapped.add(entry); }
        });
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(adapter);
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 1000);

        View first = list.findViewHolderForAdapterPosition(0).itemView;
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("nfc_title", ((TextView) first.findViewById(ResourceIds.titleView)).getText().toString());
        assertEquals("nfc_summary", ((TextView) first.findViewById(ResourceIds.subtitleView)).getText().toString());
        // Night mode is off on the emulated phone: the dark-mode row offers its primary button only.
        assertEquals(View.VISIBLE, second.findViewById(ResourceIds.primaryButton).getVisibility());
        assertEquals(View.GONE, second.findViewById(ResourceIds.secondaryButton).getVisibility());

        second.findViewById(ResourceIds.primaryButton).performClick();
        first.findViewById(ResourceIds.secondaryButton).performClick();
        assertEquals(2, tapped.size());
        assertSame(darkMode, tapped.get(0));
        assertSame(nfc, tapped.get(1));
    }
}
