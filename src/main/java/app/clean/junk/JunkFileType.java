package app.clean.junk;

/**
 * The junk kind a ScanItem may carry besides its FileType. ScanItem only keeps it (getJunkType /
 * setJunkType); nothing in the app names a kind of it.
 */
public enum JunkFileType {
}
