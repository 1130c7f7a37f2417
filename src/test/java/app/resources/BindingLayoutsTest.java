package app.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;

import com.velvoro.fengpansqaorcts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.ads.bridge.ResourceIds2;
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
}
