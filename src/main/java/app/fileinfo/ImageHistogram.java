/*
 * Holds histogram bins and the source image's pixel size; bins stays null until it is filled.
 */
package app.fileinfo;

public class ImageHistogram {
    public int[] bins;
    public int width;
    public int height;

    public ImageHistogram () {
        width = 0;
        height = 0;
    }
}
