package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;


import app.format.time.TimeUtils;
import app.notice.LayoutResIds;

/** The cleaning screen shows its type's label, and after its wait opens the result screen with the elapsed time. */
@RunWith(RobolectricTestRunner.class)
public class CleaningResultTest {

    @Test
    public void cleaningShowsLabelThenResult() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(context, CommonCleaningActivity.class).putExtra(CommonCleaningActivity.KEY_TYPE, 1);
        ActivityController<CommonCleaningActivity> controller = Robolectric.buildActivity(CommonCleaningActivity.class, intent).setup();
        CommonCleaningActivity cleaning = controller.get();
        ShadowLooper.idleMainLooper();
        assertEquals(context.getString(LayoutResIds.imageLabel), cleaning.getBinding().statusText.getText().toString());
        assertEquals(context.getString(LayoutResIds.cleaningTitle), cleaning.getBinding().titleText.getText().toString());

        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        Intent next = shadowOf(cleaning).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(DetailActivity2.class.getName(), next.getComponent().getClassName());

        DetailActivity2 result = Robolectric.buildActivity(DetailActivity2.class, next).setup().get();
        // The extras share one key, so the screen shows the duration the code reads from it.
        assertEquals(TimeUtils.INSTANCE.formatDuration(next.getLongExtra(CommonCleaningActivity.KEY_TIME, 0)),
                result.getBinding().subtitleText.getText().toString());
    }
}
