package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.clean.junk.ScanItem;

/**
 * The document result list (SelectionActivity, opened by FileActivity for type 2) shows the scan's
 * documents from FileActivity's list; select-all checks every row and shows the delete button,
 * which asks for confirmation; a row opens the file detail for result 101.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = UsedApps.InflaterApp.class)
public class FileResultListTest {

    private static ScanItem document(String name, int size) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "Documents");
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        ScanItem item = new ScanItem();
        item.setNameD(file.getPath());
        item.setKeyA(name);
        item.setTotalSize(file.length());
        item.setSizeB(file.lastModified());
        return item;
    }

    @Test
    public void listsSelectsAndOpensDocuments() throws Exception {
        FileActivity.Companion.getDocumentList().clear();
        FileActivity.Companion.getDocumentList().add(document("report.pdf", 2048));
        FileActivity.Companion.getDocumentList().add(document("notes.txt", 512));

        SelectionActivity list = Robolectric.buildActivity(SelectionActivity.class).setup().get();
        assertEquals(View.VISIBLE, list.getBinding().recyclerView.getVisibility());
        assertEquals(View.GONE, list.getBinding().emptyView.getVisibility());
        assertEquals(2, list.adapter.getItemCount());

        list.getBinding().checkBox.performClick();
        assertEquals(2, list.adapter.getSelectedItems().size());
        assertEquals(View.VISIBLE, list.getBinding().image.getVisibility());

        list.getBinding().image.performClick();
        assertNotNull(ShadowDialog.getLatestDialog());
        assertEquals(list.dialog, ShadowDialog.getLatestDialog());

        list.adapter.getOnItemClickListener().onItemClick(
                list.getBinding().recyclerView.findViewHolderForAdapterPosition(0), 0);
        ShadowActivity.IntentForResult detail = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(FileDetailActivity.class.getName(), detail.intent.getComponent().getClassName());
        assertEquals(101, detail.requestCode);
    }
}
