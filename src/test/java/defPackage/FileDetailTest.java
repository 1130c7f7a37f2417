package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;

import androidx.core.content.FileProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.clean.junk.ScanItem;
import app.notice.ResourceIds;
import app.util4.FileSizeFormatter;
import app.notice.core.feature.model.Selection;
import app.recycler.adapter.MessageDialog;
import app.sdk.core.common.StringDecoder;
import com.blankj.utilcode.util.GsonUtils;

/**
 * File detail (opened from a result list with request 101): shows the file's path and size, opens it
 * with a view intent through the FileProvider, and after a confirmed delete returns 202 with the
 * deleted flag to the list.
 */
@RunWith(RobolectricTestRunner.class)
public class FileDetailTest {

    @Test
    public void showsOpensAndDeletesAFile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File dir = new File(Environment.getExternalStorageDirectory(), "Download");
        dir.mkdirs();
        File pdf = new File(dir, "report.pdf");
        try (FileOutputStream out = new FileOutputStream(pdf)) {
            out.write(new byte[3000]);
        }
        ScanItem item = new ScanItem();
        item.setNameD(pdf.getPath());
        item.setTotalSize(pdf.length());
        item.setSizeB(pdf.lastModified());
        Intent start = new Intent(app, FileDetailActivity.class)
                .putExtra(StringDecoder.decode(""), GsonUtils.toJson(new Selection(item, false)));

        // The provider keeps the roots it read in an earlier test, whose storage folder is gone.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();

        FileDetailActivity detail = Robolectric.buildActivity(FileDetailActivity.class, start).setup().get();
        assertTrue(detail.getBinding().pathText.getText().toString().endsWith(pdf.getPath()));
        assertEquals(FileSizeFormatter.formatSize(3000L), detail.getBinding().sizeText.getText().toString());

        detail.getBinding().bodyText.performClick();
        Intent view = shadowOf(detail).getNextStartedActivity();
        assertNotNull(view);
        assertEquals("content", view.getData().getScheme());
        assertEquals(app.getPackageName(), view.getData().getAuthority());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        detail.getBinding().favoriteButton.performClick();
        MessageDialog confirm = (MessageDialog) ShadowDialog.getLatestDialog();
        confirm.findViewById(ResourceIds.btn_confirm).performClick();
        assertEquals(202, shadowOf(detail).getResultCode());
        assertTrue(shadowOf(detail).getResultIntent().getBooleanExtra(StringDecoder.decode(""), false));
        assertTrue(detail.isFinishing());
    }
}
