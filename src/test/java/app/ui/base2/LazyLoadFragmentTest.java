package app.ui.base2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** A lazily loaded page loads on its first resume, reloads on later ones, and ends its load when paused or hidden. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // the manifest's application class is not in the build yet
public class LazyLoadFragmentTest {

    public static class Page extends LazyLoadFragment {
        int first, reload, end;

        @Override public void onFirstLoad() { first++; }
        @Override public void onReload() { reload++; }
        @Override public void onLoadEnd() { end++; }
    }

    @Test
    public void loadsOnResumeAndEndsOnPauseOrHide() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        Page page = new Page();
        Page child = new Page();
        activity.getSupportFragmentManager().beginTransaction().add(page, "page").commitNow();
        page.getChildFragmentManager().beginTransaction().add(child, "child").commitNow();

        assertEquals(1, page.first);
        assertEquals(0, page.reload);
        assertTrue(page.isLoading());
        assertEquals(1, child.first);

        controller.pause();
        assertFalse(page.isLoading());
        assertEquals(1, page.end);
        assertEquals(1, child.end);

        controller.resume();
        assertEquals(1, page.first);
        assertEquals(1, page.reload);
        assertEquals(1, child.reload);

        activity.getSupportFragmentManager().beginTransaction().hide(page).commitNow();
        assertFalse(page.isLoading());
        assertEquals(2, page.end);
        activity.getSupportFragmentManager().beginTransaction().show(page).commitNow();
        assertEquals(2, page.reload);
    }
}
