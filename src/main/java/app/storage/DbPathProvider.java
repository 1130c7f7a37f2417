/*
 * Makes sure a database file unpacked from a bundled archive exists under the app's files
 * directory, and returns its absolute path. It re-extracts the file when the bundled version
 * number is higher than the installed one. Each DbFileSpec names a data file, a version file that
 * exists both as an asset and on disk, an archive asset, and a subdirectory of getFilesDir(). The
 * two shared specs use the same "ccn" subdirectory, so their files sit side by side. resolve reads
 * the asset version, then the local version, then keeps the data file or deletes and re-extracts
 * it.
 */
package app.storage;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

public final class DbPathProvider {
    /**
     * Arguments follow constructor order: data file, version file, archive asset, subdirectory.
     * This differs from the field order below.
     */
    public static DbFileSpec ccnSpec = new DbFileSpec("ccn.db", "tcv.nkp", "tc.nkp", "ccn");
    public static DbFileSpec cfmSpec = new DbFileSpec("cfm.db", "rtcv.nkp", "rtc.nkp", "ccn");

    public final static class DbFileSpec {
        public String assetFileName;
        public String dataFileName;
        public String parentName;
        public String versionFileName;

        public final String resolve(Context context) {
            Intrinsics.checkNotNullParameter(context, "cxt");
            // -1 stands for a missing or unreadable version, both for the asset and for the local
            // file.
            int assetVersion = -1;
            if (!TextUtils.isEmpty(versionFileName)) {
                Intrinsics.checkNotNull(context);
                String assetPath = versionFileName;
                Intrinsics.checkNotNullParameter(context, "cxt");
                String assetText = null;
                if (assetPath != null && assetPath.length() != 0) {
                    try {
                        InputStream stream = context.getAssets().open(assetPath);
                        Intrinsics.checkNotNullExpressionValue(stream, "cxt.assets.open(assetPath)");
                        BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
                        Throwable failure = null;
                        try {
                            StringBuilder builder = new StringBuilder();
                            while (true) {
                                String line = reader.readLine();
                                if (line == null) {
                                    break;
                                }
                                builder.append(line);
                            }
                            assetText = builder.toString();
                        } catch (Throwable t) {
                            failure = t;
                            throw t;
                        } finally {
                            CloseableKt.closeFinally(reader, failure);
                        }
                    } catch (Exception e) {
                        assetText = null;
                    }
                }
                if (assetText != null) {
                    try {
                        assetVersion = Integer.parseInt(assetText);
                    } catch (Exception e) {
                        assetVersion = -1;
                    }
                }
            }
            Intrinsics.checkNotNullParameter(context, "cxt");
            File versionFile = new File(new File(context.getFilesDir(), parentName), versionFileName);
            int localVersion = -1;
            if (versionFile.exists()) {
                String absolutePath = versionFile.getAbsolutePath();
                String localText = null;
                if (absolutePath != null && absolutePath.length() != 0) {
                    try {
                        FileInputStream stream = new FileInputStream(new File(absolutePath));
                        BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
                        Throwable failure = null;
                        try {
                            StringBuilder builder = new StringBuilder();
                            while (true) {
                                String line = reader.readLine();
                                if (line == null) {
                                    break;
                                }
                                builder.append(line);
                            }
                            localText = builder.toString();
                        } catch (Throwable t) {
                            failure = t;
                            throw t;
                        } finally {
                            CloseableKt.closeFinally(reader, failure);
                        }
                    } catch (Exception e) {
                        localText = null;
                    }
                }
                try {
                    // A null text makes this check throw. The empty catch absorbs it, so
                    // localVersion stays at -1.
                    Intrinsics.checkNotNull(localText);
                    localVersion = Integer.parseInt(localText);
                } catch (Exception e) {
                }
            }
            Intrinsics.checkNotNullParameter(context, "cxt");
            File dataFile = new File(new File(context.getFilesDir(), parentName), dataFileName);
            // Keep the installed file unless the bundled asset is newer or the file is missing.
            if (localVersion >= assetVersion && dataFile.exists()) {
                return dataFile.getAbsolutePath();
            }
            File parentFile = dataFile.getParentFile();
            if (dataFile.exists()) {
                dataFile.delete();
            }
            if (parentFile != null && !parentFile.exists()) {
                parentFile.mkdirs();
            }
            // The archive asset goes to AssetArchiveExtractor.extract with the data file's
            // directory as target. Only a true result leads to refreshing the version file. A
            // false result returns null, and the old data file is already deleted by then.
            if (AssetArchiveExtractor.extract(context, assetFileName, parentFile.getAbsolutePath(), true)) {
                Intrinsics.checkNotNullParameter(context, "cxt");
                File newVersionFile = new File(new File(context.getFilesDir(), parentName), versionFileName);
                newVersionFile.delete();
                // The result of copyAsset is not checked. If the copy fails, no local version file
                // remains and the local version reads as -1. The next call then re-extracts
                // whenever the asset version is 0 or more.
                AssetCopier.copyAsset(context, versionFileName, newVersionFile.getAbsolutePath());
                return dataFile.getAbsolutePath();
            }
            return null;
        }

        /**
         * All four names must be non-null. A null argument throws before any field is set.
         */
        public DbFileSpec(String dataFileName, String versionFileName, String assetFileName, String parentName) {
            Intrinsics.checkNotNullParameter(dataFileName, "dataFileName");
            Intrinsics.checkNotNullParameter(versionFileName, "versionFileName");
            Intrinsics.checkNotNullParameter(assetFileName, "assetFileName");
            Intrinsics.checkNotNullParameter(parentName, "parentName");
            this.dataFileName = dataFileName;
            this.versionFileName = versionFileName;
            this.assetFileName = assetFileName;
            this.parentName = parentName;
        }
    }
}
