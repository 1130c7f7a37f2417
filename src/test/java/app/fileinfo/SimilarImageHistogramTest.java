package app.fileinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The similar-image and blank-image rules (histograms, Pearson >= 0.99, dark share) over photos
 * written into the emulated external storage.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SimilarImageHistogramTest {

    private static File write(String name, Bitmap bitmap) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    // A 320×320 gradient with seeded noise; the first `changed` pixels white (the image tests share it).
    public static Bitmap photo(long seed, int changed) {
        Random random = new Random(seed);
        Bitmap bitmap = Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 320; y++) {
            for (int x = 0; x < 320; x++) {
                bitmap.setPixel(x, y, Color.rgb((x * 255) / 320, (y * 255) / 320, random.nextInt(256)));
            }
        }
        for (int i = 0; i < changed; i++) {
            bitmap.setPixel(i % 320, i / 320, Color.WHITE);
        }
        return bitmap;
    }

    @Test
    public void nearIdenticalPhotosMatchAndDarkOneIsBlank() throws Exception {
        File a = write("a.png", photo(1, 0));
        File b = write("b.png", photo(1, 200));
        Bitmap other = Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 320; y++) {
            for (int x = 0; x < 320; x++) {
                other.setPixel(x, y, x < 160 ? Color.rgb(250, 20, 20) : Color.rgb(20, 20, 250));
            }
        }
        File c = write("c.png", other);
        Bitmap dark = Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888);
        dark.eraseColor(Color.rgb(10, 10, 12));
        File d = write("d.png", dark);

        ImageHistogram ha = ImageUtils.loadHistogram(a.getPath());
        ImageHistogram hb = ImageUtils.loadHistogram(b.getPath());
        ImageHistogram hc = ImageUtils.loadHistogram(c.getPath());
        assertNotNull(ha);
        assertEquals(320, ha.width);
        assertEquals(64, ha.bins.length);

        assertTrue(new Correlation(ha.bins, hb.bins).correlation >= 0.99d);
        assertTrue(new Correlation(ha.bins, hc.bins).correlation < 0.99d);

        assertTrue(ImageUtils.isBlankImage(d.getPath()));
        assertFalse(ImageUtils.isBlankImage(a.getPath()));
    }
}
