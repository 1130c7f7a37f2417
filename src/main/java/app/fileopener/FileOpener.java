/*
 * Launches an external viewer for a local file or a URI by building an implicit Intent whose type
 * is a MIME type looked up from the name's extension. openFile is the main path. It picks a
 * FileProvider content URI or a plain file URI by SDK level and asks the package manager whether
 * any activity can handle the Intent. If none can, it falls back to openFileCompat, which uses
 * openFileWithFlags on Android N and later. openUri does the same for a URI already in hand, with
 * getUriExtension and lastPathSegment deriving its type. openFile and openUri catch launch
 * failures rather than throwing them to the caller.
 */
package app.fileopener;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Locale;

import androidx.core.content.FileProvider;
import app.sdk.core.common.StringDecoder;
import app.ui.base2.StyleIds;

public class FileOpener {
    /**
     * Any Throwable from building the URI or launching lands in the outer catch and shows the
     * error text, so the caller never sees an exception. One example is the
     * IllegalArgumentException that FileProvider.getUriForFile throws for a file outside the
     * provider's configured paths.
     */
    public static void openFile(final Context context, final File file) {
        try {
            final Intent intent = new Intent(StringDecoder.decode(""));
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity, such
            // as an application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            final String fileExtension = getFileExtension(file);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The authority is the package name plus a decoded suffix, and it has to match a
                // FileProvider the app declares or getUriForFile throws.
                intent.setDataAndType(FileProvider.getUriForFile(context, String.valueOf(context.getPackageName()) + StringDecoder.decode(""), file), fileExtension);
                // Flag value 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving
                // app read the content URI; without it the viewer is denied access.
                intent.addFlags(1);
            }
            else {
                // Below Android M the raw file URI is passed with no permission grant.
                intent.setDataAndType(Uri.fromFile(file), fileExtension);
            }
            // An empty list means no installed activity claims this data and type, so the compat
            // path tries a different URI form before giving up.
            if (context.getPackageManager().queryIntentActivities(intent, 0).isEmpty()) {
                try {
                    openFileCompat(context, file);
                } catch (Exception e) {
                    // Compat failures are caught here so they show the same error text as the
                    // outer catch.
                    BaseTabFragment.showResource(context, StyleIds.errorText, 1);
                }
            }
            else {
                context.startActivity(intent);
            }
        } catch (Throwable t) {
            BaseTabFragment.showResource(context, StyleIds.errorText, 1);
        }
    }

    public static String lastPathSegment(final Context context, final String s) {
        // A decoded substring is removed first, then the rest is split on a decoded regular
        // expression. String.split drops trailing empty strings, so an input made only of
        // separators yields an empty array and therefore the empty string.
        final String[] split = s.replace(StringDecoder.decode(""), "").split(StringDecoder.decode(""));
        String s2;
        if (split.length >= 1) {
            s2 = split[split.length - 1];
        }
        else {
            s2 = "";
        }
        return s2;
    }

    // Looks up the MIME type for the extension of the URI's last segment, with a default when there is none.
    public static String getUriExtension(final Context context, final Uri uri) {
        final String ex = StringDecoder.decode("");
        final String lastPathSegment = lastPathSegment(context, uri.toString());
        // For "report.PDF" lastIndex is 6 and the lookup uses "pdf". A segment like ".hidden"
        // gives 0 and "notes" gives -1, and both return the default.
        final int lastIndex = lastPathSegment.lastIndexOf('.');
        if (lastIndex <= 0) {
            return ex;
        }
        final String s = lastPathSegment.substring(lastIndex + 1).toLowerCase(Locale.US);
        // A segment ending in a dot, such as "archive.", leaves an empty extension and gets the
        // default.
        if (TextUtils.isEmpty(s)) {
            return ex;
        }
        // MimeTypeMap returns null for an extension it does not know, so unknown extensions yield
        // null rather than the default.
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(s);
    }

    /**
     * Always builds a content URI through the same provider authority and grants read access. The
     * type is a fixed decoded string, not the file's looked-up type. Exceptions from getUriForFile
     * or startActivity propagate to the caller.
     */
    public static void openFileWithFlags(final Context context, final File file) {
        final Uri uriForFile = FileProvider.getUriForFile(context, context.getPackageName() + StringDecoder.decode(""), file);
        final Intent intent = new Intent(StringDecoder.decode(""));
        // setFlags replaces any existing flags, so the read grant has to be added after it, not
        // before.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(1);
        intent.setDataAndType(uriForFile, StringDecoder.decode(""));
        context.startActivity(intent);
    }

    public static void openFileCompat(final Context context, final File file) {
        // From Android N onward, passing a file URI to another app raises FileUriExposedException,
        // so the content URI path is used there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            openFileWithFlags(context, file);
        }
        else {
            final Intent intent = new Intent(StringDecoder.decode(""));
            // Below N the URI is built by prefixing the file path with a decoded string, with a
            // fixed decoded type and no read grant.
            intent.setDataAndType(Uri.parse(StringDecoder.decode("") + file.getPath()), StringDecoder.decode(""));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    // Looks up the MIME type for the file's extension, with a default when there is none.
    public static String getFileExtension(final File file) {
        final String o = StringDecoder.decode("");
        final String name = file.getName();
        final int lastIndex = name.lastIndexOf('.');
        if (lastIndex <= 0) {
            return o;
        }
        // This applies the same parsing as getUriExtension but to the bare file name, so directory
        // names never affect it; "photo.tar.gz" gives lastIndex 9 and looks up "gz".
        final String s = name.substring(lastIndex + 1).toLowerCase(Locale.US);
        if (TextUtils.isEmpty(s)) {
            return o;
        }
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(s);
    }

    public static void openUri(final Context context, final Uri uri) {
        final Intent intent = new Intent(StringDecoder.decode(""));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The type comes from the URI's last path segment via getUriExtension and may be null for
        // an unknown extension.
        final String uriExtension = getUriExtension(context, uri);
        intent.setDataAndType(uri, uriExtension);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // This is the same read grant as in openFile, added only from Android M on.
            intent.addFlags(1);
        }
        // When no activity matches, the launch is still attempted, and an exception from it shows
        // the error text. In the matched branch below, any Throwable is dropped with no message.
        if (context.getPackageManager().queryIntentActivities(intent, 0).isEmpty()) {
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                BaseTabFragment.showResource(context, StyleIds.errorText, 1);
            }
            return;
        }
        try {
            context.startActivity(intent);
        }
        catch (Throwable t2) {}
    }

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
    }
}
