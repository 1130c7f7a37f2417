package com.cynorix.data.db.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.PrimaryKey;

/**
 * One cached scan result row; the four scan cache tables share this column layout (see
 * ScanCacheDB2_Impl's CREATE statements). f_id is the primary key.
 */
public abstract class ScanCacheDataEntity {
    @ColumnInfo(name = "is_file") public boolean isFile;
    @ColumnInfo(name = "is_media_file") public boolean isMediaFile;
    @ColumnInfo(name = "is_deleted") public boolean isDeleted;
    @ColumnInfo(name = "is_rubbish") public boolean isRubbish;
    @PrimaryKey @NonNull @ColumnInfo(name = "f_id") public String id = "";
    @NonNull @ColumnInfo(name = "f_parent_id") public String parentId = "";
    @ColumnInfo(name = "type") public int type;
    @ColumnInfo(name = "display_type") public int displayType;
    @ColumnInfo(name = "pkg_name") public String pkgName;
    @ColumnInfo(name = "title") public String title;
    @ColumnInfo(name = "summary") public String summary;
    @ColumnInfo(name = "total_size") public long totalSize;
    @ColumnInfo(name = "checked_size") public long checkedSize;
    @ColumnInfo(name = "item_level") public int itemLevel;
    @ColumnInfo(name = "is_installed") public boolean isInstalled;
    @ColumnInfo(name = "check_by_default") public boolean checkByDefault;
    @ColumnInfo(name = "has_muti_path") public boolean hasMultiPath;
    @ColumnInfo(name = "file_path") public String filePath;
    @ColumnInfo(name = "file_uri") public String fileUri;
    @ColumnInfo(name = "dir_path") public String dirPath;
    @ColumnInfo(name = "file_pathes") public String filePaths;
    @ColumnInfo(name = "dir_pathes") public String dirPaths;
    @ColumnInfo(name = "file_uris") public String fileUris;
    @ColumnInfo(name = "deep_cache_item_id") public int deepCacheItemId;
    @ColumnInfo(name = "clean_level") public int cleanLevel;
    @ColumnInfo(name = "path_rule") public String pathRule;
    @ColumnInfo(name = "thumb_path") public String thumbPath;
    @ColumnInfo(name = "time") public long time;
    @ColumnInfo(name = "duration") public long duration;
    @ColumnInfo(name = "version") public String version;
    @NonNull @ColumnInfo(name = "source_name") public String sourceName = "";
    @ColumnInfo(name = "desc") public String desc;
    @ColumnInfo(name = "first_path") public String firstPath;
    @ColumnInfo(name = "clean_pro") public int cleanPro;
    @ColumnInfo(name = "has_sub_item") public boolean hasSubItem;
}
