package app.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.main.main.ui.dialog.BaseTabFragment;
import defPackage.DetailActivity;
import kotlin.Unit;

/** The notice dialog shows on the first call of the day; a second call that day opens the permission screen instead. */
@RunWith(RobolectricTestRunner.class)
public class DailyNoticePresenterTest {

    @Test
    public void noticeShowsOnceADay() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final int[] granted = {0};
        DailyNoticePresenter presenter = new DailyNoticePresenter(activity);

        presenter.showNotice(android.R.layout.simple_list_item_1, android.R.layout.simple_list_item_2, () -> {
            granted[0]++;
            return Unit.INSTANCE;
        });
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first instanceof BaseTabFragment);
        assertTrue(first.isShowing());
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        presenter.showNotice(android.R.layout.simple_list_item_1, android.R.layout.simple_list_item_2, () -> {
            granted[0]++;
            return Unit.INSTANCE;
        });
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, granted[0]);
        assertFalse(DetailActivity.Companion.getCallback() == null);
    }
}
