package defPackage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.clean.junk.CleanItem;
import app.clean.junk.ScanItem;

/**
 * The image results (ItemListActivity, opened by FileActivity for type 1) list the image groups of
 * the scan with a size; a group opens ItemManageActivity with its photos in a grid, where check-all
 * selects every photo and shows the delete bar.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = UsedApps.InflaterApp.class)
public class ImageResultTest {

    private static ScanItem photo(String path, long size) {
        ScanItem item = new ScanItem();
        item.setNameD(path);
        item.setTotalSize(size);
        return item;
    }

    @Test
    public void groupOpensItsPhotosAndChecksAll() {
        ScanItem album = new ScanItem();
        album.setKeyA("Camera");
        album.setChildren(new ArrayList<>());
        album.getChildren().add(photo("/sdcard/DCIM/Camera/a.jpg", 3000));
        album.getChildren().add(photo("/sdcard/DCIM/Camera/b.jpg", 5000));
        CleanItem albums = new CleanItem();
        albums.setLimit(1035);
        albums.setTotalSize(8000);
        albums.setChildren(new ArrayList<>());
        albums.getChildren().add(album);
        CleanItem empty = new CleanItem();
        empty.setLimit(1037);
        empty.setChildren(new ArrayList<>());
        FileActivity.Companion.getImageList().clear();
        FileActivity.Companion.getImageList().add(albums);
        FileActivity.Companion.getImageList().add(empty);

        ItemListActivity list = Robolectric.buildActivity(ItemListActivity.class).setup().get();
        assertEquals(1, list.cacheStore.getItemCount());
        list.getBinding().recyclerView.measure(0, 0);
        list.getBinding().recyclerView.layout(0, 0, 1080, 1920);
        list.cacheStore.getOnItemClickListener().onItemClick(
                list.getBinding().recyclerView.findViewHolderForAdapterPosition(0), 0);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(ItemManageActivity.class.getName(), next.getComponent().getClassName());

        ItemManageActivity manage = Robolectric.buildActivity(ItemManageActivity.class, next).setup().get();
        assertEquals(2, manage.gridAdapter.getItemCount());
        manage.getBinding().checkAll.performClick();
        assertEquals(2, manage.gridAdapter.getSelectedItems().size());
        assertEquals(View.VISIBLE, manage.getBinding().bottomBar.getVisibility());
    }
}
