package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Looper;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.Executor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.cache5.ScanResultCache;
import app.clean.ScanEngine;
import app.clean.junk.CleanItem;
import app.ui.binding5.ListBinding;
import app.ui.list.adapter.util.Formatter2;
import app.notice.ResourceIds;
import app.scan.MediaRows;
import app.scan2.DocumentListTest;
import app.scan4.ImageResultGroupsTest;
import app.sdk.core.common.StringDecoder;
import com.airbnb.lottie.LottieTask;

/**
 * Files by category, from FileActivity on: files made in the storage (with their MediaStore rows)
 * are found by FileActivity's scan for the type, listed in the type's result screen; a row opens
 * the file detail, which sends the view intent with the file's type; select-all and a confirmed
 * delete remove the files from disk.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = UsedApps.InflaterApp.class)
public class FileCategoryFlowTest {
    private Application app;
    private MediaRows media;

    @Before
    public void phone() throws Exception {
        ImageResultGroupsTest.forgetCameraFolders();
        app = RuntimeEnvironment.getApplication();
        ScanEngine.INSTANCE.init(app, null);
        ScanResultCache.INSTANCE.clear();
        app.getSharedPreferences("file_scan", Context.MODE_PRIVATE).edit().clear().commit();
        media = MediaRows.install();
        // The provider keeps the roots it read in an earlier test, whose storage folder is gone.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** The image scan's camera folders and volume are kept process-wide (see ImageResultGroupsTest). */
    @After
    public void forgetImageState() throws Exception {
        ImageResultGroupsTest.forgetCameraFolders();
    }

    /** Runs FileActivity for the type until it hands over to its result screen, which is returned. */
    private Intent scan(int type) throws Exception {
        Intent start = new Intent(app, FileActivity.class).putExtra(StringDecoder.decode(""), type);
        Executor lottie = LottieTask.EXECUTOR;
        LottieTask.EXECUTOR = command -> { };
        try {
            FileActivity activity = Robolectric.buildActivity(FileActivity.class, start).setup().get();
            waitUntilFinishing(activity);
            return shadowOf(activity).getNextStartedActivity();
        } finally {
            LottieTask.EXECUTOR = lottie;
        }
    }

    private static void waitUntilFinishing(Activity activity) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!activity.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(activity.isFinishing());
    }

    /** Clicks the list's first row and opens the file detail it starts; returns the view intent sent. */
    private Intent openFirst(Activity list, RecyclerView rows, Runnable click) throws Exception {
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        click.run();
        ShadowActivity.IntentForResult detail = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(FileDetailActivity.class.getName(), detail.intent.getComponent().getClassName());
        assertEquals(101, detail.requestCode);
        FileDetailActivity screen = Robolectric.buildActivity(FileDetailActivity.class, detail.intent).setup().get();
        screen.getBinding().bodyText.performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    /**
     * The view intent for the file, through the app's FileProvider. Its type is the MIME type
     * FileOpener.openFileWithFlags gives (a hidden literal, which reads as "").
     */
    private void assertOpens(Intent view, String path) {
        assertNotNull(view);
        assertEquals("content", view.getData().getScheme());
        assertEquals(app.getPackageName(), view.getData().getAuthority());
        assertTrue(view.getData().getPath().endsWith(new File(path).getName()));
        assertEquals(StringDecoder.decode(""), view.getType());
    }

    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(ResourceIds.btn_confirm).performClick();
    }

    @Test
    public void documentsAreFoundListedOpenedAndDeleted() throws Exception {
        File pdf = DocumentListTest.file(media, "Documents", "report.pdf", 2048, "application/pdf");
        File txt = DocumentListTest.file(media, "Download", "notes.txt", 600, "text/plain");

        Intent next = scan(2);
        assertEquals(SelectionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, FileActivity.Companion.getDocumentList().size());
        SelectionActivity list = Robolectric.buildActivity(SelectionActivity.class, next).setup().get();
        assertEquals(2, list.adapter.getItemCount());

        Intent view = openFirst(list, list.getBinding().recyclerView, () -> list.adapter.getOnItemClickListener()
                .onItemClick(list.getBinding().recyclerView.findViewHolderForAdapterPosition(0), 0));
        assertOpens(view, FileActivity.Companion.getDocumentList().get(0).getDisplayName());

        list.getBinding().checkBox.performClick();
        list.getBinding().image.performClick();
        confirm();
        waitUntilFinishing(list);
        assertFalse(pdf.exists());
        assertFalse(txt.exists());
    }

    @Test
    public void downloadsAreFoundListedAndDeleted() throws Exception {
        File zip = DocumentListTest.file(media, "Download", "photos.zip", 9000, "application/zip");
        File pdf = DocumentListTest.file(media, "Download", "manual.pdf", 5000, "application/pdf");

        Intent next = scan(4);
        assertEquals(PageFragment.class.getName(), next.getComponent().getClassName());
        PageFragment list = Robolectric.buildActivity(PageFragment.class, next).setup().get();
        assertEquals(2, list.adapter.getItemCount());
        assertEquals(zip.length() + pdf.length(), list.contentSize);

        list.getBinding().checkBox.performClick();
        list.getBinding().emptyView.performClick();
        confirm();
        waitUntilFinishing(list);
        assertFalse(zip.exists());
        assertFalse(pdf.exists());
    }

    @Test
    public void audioIsFoundListedAndDeleted() throws Exception {
        File song = DocumentListTest.file(media, "Music", "song.mp3", 300 * 1024, "audio/mpeg");

        Intent next = scan(3);
        assertEquals(CacheClearFragment.class.getName(), next.getComponent().getClassName());
        CacheClearFragment list = Robolectric.buildActivity(CacheClearFragment.class, next).setup().get();
        assertEquals(1, list.adapter.getItemCount());
        assertEquals(song.length(), list.totalSize);

        list.getBinding().toggle.performClick();
        list.getBinding().panel.performClick();
        confirm();
        waitUntilFinishing(list);
        assertFalse(song.exists());
    }

    /** A photo tapped in the grid opens nothing (ItemManageActivity's item click only checks its argument). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void photosAreFoundListedAndDeleted() throws Exception {
        ImageResultGroupsTest.primaryVolume(app);
        File a = ImageResultGroupsTest.photo(media, "a.png", ImageResultGroupsTest.noisy(1, 0));
        File b = ImageResultGroupsTest.photo(media, "b.png", ImageResultGroupsTest.noisy(5, 0));
        // The native graphics' JNI class table is made on the first decode: on the test's thread, not a scan thread.
        BitmapFactory.decodeFile(a.getPath());

        Intent next = scan(1);
        assertEquals(ItemListActivity.class.getName(), next.getComponent().getClassName());
        ItemListActivity list = Robolectric.buildActivity(ItemListActivity.class, next).setup().get();
        RecyclerView rows = list.getBinding().recyclerView;
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        int album = 0;
        while (list.cacheStore.getItemAt(album).getLimit() != 1035) {
            album++;
        }
        CleanItem albums = list.cacheStore.getItemAt(album);
        assertEquals(a.length() + b.length(), albums.getTotalSize());
        ListBinding row = (ListBinding) ((app.notice.core.feature.adapter.BindingViewHolder<?>)
                rows.findViewHolderForAdapterPosition(album)).getBinding();
        assertEquals(Formatter2.INSTANCE.formatSize(a.length() + b.length()), row.sizeText.getText().toString());
        row.getRoot().performClick();

        next = shadowOf(list).getNextStartedActivity();
        assertEquals(ItemManageActivity.class.getName(), next.getComponent().getClassName());
        ItemManageActivity manage = Robolectric.buildActivity(ItemManageActivity.class, next).setup().get();
        assertEquals(2, manage.gridAdapter.getItemCount());
        manage.getBinding().checkAll.performClick();
        manage.getBinding().bottomBar.performClick();
        confirm();
        waitUntilFinishing(manage);
        assertFalse(a.exists());
        assertFalse(b.exists());
    }
}
