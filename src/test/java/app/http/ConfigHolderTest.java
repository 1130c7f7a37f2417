package app.http;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.loader.AppSdk;
import app.http.cache.CacheHolder;
import app.loader.core.Loader;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * An enqueued request with retry on fails (the address is one of the hidden strings) while the network is up: it is
 * tried once more before the callback hears the error.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfigHolderTest {

    @Test
    public void failedRequestWithRetryIsTriedOnceMore() {
        Application app = RuntimeEnvironment.getApplication();
        AppSdk.init(app, "", "");
        // the connectivity service is looked up under a hidden name; this context answers it
        Context context = new ContextWrapper(app) {
            @Override
            public Object getSystemService(String name) {
                return super.getSystemService(name.isEmpty() ? Context.CONNECTIVITY_SERVICE : name);
            }
        };
        final int[] tries = new int[1];
        CacheHolder request = new CacheHolder() {
            @Override
            public RequestBody getUnit() {
                return RequestBody.create(new byte[0], null);
            }

            @Override
            public String getUrl() {
                return "";
            }

            @Override
            public void refresh() {
                tries[0]++;
            }
        };
        Loader<Integer> loader = new Loader<Integer>() {
            @Override
            public Result<Integer> load(Response response) {
                return null;
            }
        };
        final Exception[] error = new Exception[1];
        new ConfigHolder<>(context, request, loader, true, null).enqueue(new ResultCallback<Integer>() {
            @Override
            public void onError(Exception exc) {
                error[0] = exc;
            }

            @Override
            public void onResult(Result<Integer> result) {
            }
        });

        assertEquals(2, tries[0]);
        assertEquals(java.io.IOException.class, error[0].getClass());
    }
}
