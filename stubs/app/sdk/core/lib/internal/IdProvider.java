/*
 * Stand-in for the vendor's open-id service (the OUID that a phone maker's system service hands out), outside code
 * that can't be had: it answers as a phone without that service does, unsupported and with no id.
 */
package app.sdk.core.lib.internal;

import android.content.Context;

public interface IdProvider {
    boolean isSupported(Context context);

    String getValue(Context context, String idType);

    final class Holder {
        public static final IdProvider instance = new IdProvider() {
            @Override
            public boolean isSupported(Context context) {
                return false;
            }

            @Override
            public String getValue(Context context, String idType) {
                return null;
            }
        };

        private Holder() {
        }
    }
}
