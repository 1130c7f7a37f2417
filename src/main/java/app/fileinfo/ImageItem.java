/*
 * Holds an image file's size, path and modification time, and provides a debug string.
 */
package app.fileinfo;

public class ImageItem {
    public long size;
    public String filePath;
    public long dateModified;

    @Override
    public String toString() {
        return "ImageItem{" +
                "name='" + null + '\'' +
                ", filePath='" + filePath + '\'' +
                '}';
    }
}
