/*
 * Decodes image files with BitmapFactory: first a bounds-only pass, then a pass sub-sampled toward
 * 256 pixels. From the pixels it builds either a 64-bin colour histogram or a verdict on whether
 * the image is blank. calculateInSampleSize sets the sample factor, and grayscale turns packed RGB
 * into luminance; both public entry points use both helpers.
 */
package app.fileinfo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.TextUtils;

public class ImageUtils {

    public static volatile boolean cancelled = false;

    /**
     * Uses the larger rounded ratio, so the longer side decides. For 1000x3000 with a 256 request,
     * the ratios are 4 and 12, and 12 is chosen.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            inSampleSize = heightRatio >= widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }


    /**
     * Builds a 64-bin colour histogram (4 levels per channel) from the image scaled to 64x64.
     * Returns null for images smaller than 256x256.
     */
    public static ImageHistogram loadHistogram(String filePath) throws Exception {
        ImageHistogram histogram = new ImageHistogram();
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        // The first decode fills only outWidth and outHeight. A file whose bounds cannot be read
        // also fails this test.
        if (options.outWidth < 256 || options.outHeight < 256) {
            return null;
        }
        histogram.width = options.outWidth;
        histogram.height = options.outHeight;
        options.inSampleSize = calculateInSampleSize(options, 256, 256);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        if (bitmap == null) {
            throw new Exception("parse failed.");
        }
        int[] bins = new int[64];
        for (int i=0; i < bins.length; i++) {
            bins[i] = 0;
        }
        final int bitmapWidth = bitmap.getWidth();
        final int bitmapHeight = bitmap.getHeight();
        // The size is checked again after sampling, since the decoded bitmap is smaller than the
        // file.
        if (bitmapWidth < 64 || bitmapHeight < 64) {
            return null;
        }
        float scaleWidth = 64.0f / bitmapWidth;
        float scaleHeight = 64.0f / bitmapHeight;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // The matrix scales the sampled bitmap to about 64x64 before counting.
        Bitmap newbm = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
        final int width = newbm.getWidth();
        final int height = newbm.getHeight();
        int[] pixels = new int[64*64];
        int avgTotal = 0;
        newbm.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int _w = 0; _w < width; _w++){
            for (int _h = 0; _h < height; _h++){
                // The bins ignore pixel position, so on a square 64x64 bitmap this still visits
                // each index exactly once. An index outside the buffer leaves the colour at 0.
                int i = width * _w + _h;
                int _color = 0;
                try {
                    _color = pixels[i];
                } catch (Exception e) {
                }
                // Each 0–255 channel divided by 64 gives a level from 0 to 3, so the bin index
                // 16r+4g+b falls in 0..63. For example, 0xFF80C0 gives 3, 2 and 3, which is bin
                // 59.
                int _r = ((_color & 0xff0000) >> 16) / 64;
                int _g = ((_color & 0xff00) >> 8) / 64;
                int _b = (_color & 0xff) / 64;
                int _gray = grayscale(_color);
                int _t = (_gray & 255) / 64;
                avgTotal += _t;
                bins[16 * _r + 4 * _g + _b]++;
            }
        }
        histogram.bins = bins;
        final int avgGray = avgTotal / (width * height);
        return histogram;
    }

    /**
     * The top byte is masked off, so alpha has no effect. The weights add up to 0.9999, so pure
     * white 0xFFFFFF maps to 254, not 255.
     */
    public static int grayscale(int color) {
        if (color == 0) return 0;
        return (int) (((color & 0xff0000) >> 16) * 0.2989 + ((color & 0xff00) >> 8) * 0.587 + (color & 0xff) * 0.114);
    }


    /** Treats an image as blank when it is almost entirely dark or almost entirely bright. */
    public static boolean isBlankImage(String filePath) {
        // An empty path or a file that cannot be decoded counts as not blank.
        if (TextUtils.isEmpty(filePath)) return false;

        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);

        options.inSampleSize = calculateInSampleSize(options, 256, 256);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        if (bitmap == null) return false;

        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        // Each pixel is replaced in place by its grey value, 0–254, so the next loop compares
        // brightness only.
        int[] pixels = new int[(width * height)];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int _w = 0; _w < width; _w++){
            for (int _h = 0; _h < height; _h++){
                int index = width * _h + _w;
                pixels[index] = grayscale(pixels[index]);
            }
        }
        int whiteCount = 0, blackCount = 0;
        int UL50Count = 0, DL50Count = 0;
        for (int _w = 0; _w < width; _w++){
            for (int _h = 0; _h < height; _h++){
                int index = width * _h + _w;
                int _color = 0;
                try {
                    _color = pixels[index];
                } catch (Exception e) {
                }
                // 0x33 is 51 and 0xCC is 204; every pixel falls on one side of each threshold.
                if (_color <= 0x33) blackCount++;
                else whiteCount++;
                if (_color > 0xCC) UL50Count++;
                else DL50Count++;
            }
        }
        double atch = width * height * 1.0;
        final double whiteRate, DL50Rate;
        // whiteRate equals 0.2 + 0.6 × (the share of pixels above 51), so it drops below 0.3 only
        // when fewer than 1/6 of the pixels are brighter than 51.
        whiteRate = (blackCount * 0.2 + whiteCount * 0.8) / atch;
        DL50Rate = (UL50Count * 0.2 + DL50Count * 0.8) / atch;
        if (whiteRate < .3) return true;
        // In the same way, the image counts as blank when more than 5/6 of its pixels are brighter
        // than 204.
        return DL50Rate < .3;
    }
}
