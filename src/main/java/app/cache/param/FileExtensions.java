/*
 * Shared lists of lower-case file-name suffixes grouped by category (APK, temp, log, video, audio,
 * image, document), plus an empty marker object that stands for all files.
 */
package app.cache.param;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class FileExtensions {

    /**
     * Can only be told apart by reference, since AllFilesMarker has no fields or methods.
     */
    public static final AllFilesMarker ALL_FILES = new AllFilesMarker();

    /**
     * Each list is a public mutable ArrayList, so an element that any caller adds or removes is
     * seen by every other user.
     */
    public static final ArrayList<String> APK_EXTENSIONS = CollectionsKt.arrayListOf(".apk", ".apk.1", ".apks");

    public static final ArrayList<String> TEMP_EXTENSIONS = CollectionsKt.arrayListOf(".tmp", ".temp");

    public static final ArrayList<String> LOG_EXTENSIONS = CollectionsKt.arrayListOf(".log", ".xlog", ".tlog");

    public static final ArrayList<String> VIDEO_EXTENSIONS = CollectionsKt.arrayListOf(".mp4", ".mpeg", ".mpe", ".3gp", ".webm", ".mkv");

    public static final ArrayList<String> AUDIO_EXTENSIONS = CollectionsKt.arrayListOf(".amr", ".mp3", ".wav", ".aac", ".ogg", ".m3a", ".qmcflac", ".qmc0", ".qmc3");

    public static final ArrayList<String> IMAGE_EXTENSIONS = CollectionsKt.arrayListOf(".jpg", ".jpeg", ".png", ".gif", ".bmp", ".webp", ".heic");

    /**
     * The document group also holds .zip and the plain-text suffixes.
     */
    public static final ArrayList<String> DOCUMENT_EXTENSIONS = CollectionsKt.arrayListOf(".doc", ".docx", ".odt", ".ott", ".pptx", ".ppt", ".xlsx", ".xls", ".pdf", ".txt", ".text", ".zip");

    public static final class AllFilesMarker {
    }
}
