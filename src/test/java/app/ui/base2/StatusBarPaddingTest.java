package app.ui.base2;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A screen's root view moves down by the status bar height that QMUI reports. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // the manifest's application class is not in the build yet
public class StatusBarPaddingTest {
    @Test
    public void rootGetsStatusBarHeightOnTop() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout root = new FrameLayout(context);
        root.setPadding(1, 2, 3, 4);
        ViewBinding binding = () -> root;

        StatusBarPadding.apply(binding);

        assertEquals(2 + QMUIStatusBarHelper.getStatusbarHeight(context), root.getPaddingTop());
        assertEquals(1, root.getPaddingLeft());
        assertEquals(4, root.getPaddingBottom());
    }
}
