/*
 * Classifies MIME types and maps file extensions to MIME types through the platform's MimeTypeMap,
 * using a shared MimeResolver instance.
 */
package app.storage;

import android.webkit.MimeTypeMap;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class BundleSender {
    public static final MimeResolver resolver = new MimeResolver();

    public final static class MimeResolver {
        public final boolean isImage(String str) {
            String mimeType = str;
            // The prefix test is case-sensitive, so "image/png" counts as an image but "IMAGE/PNG"
            // and null do not.
            return mimeType != null && StringsKt.startsWith(mimeType, "image/", false);
        }

        public final String getMimeType(String str) {
            String mimeType = str;
            String resolved = null;
            if (mimeType != null) {
                MimeTypeMap singleton = MimeTypeMap.getSingleton();
                // The argument is an extension and is lowercased first, so "PNG" and "png" both
                // resolve. A null input or an unknown extension yields null.
                String lowerCase = mimeType.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                resolved = singleton.getMimeTypeFromExtension(lowerCase);
            }
            return resolved;
        }
    }
}
