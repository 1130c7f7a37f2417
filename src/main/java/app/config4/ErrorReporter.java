/*
 * Turns a response into a PageEntry through PageRepository.parseEntry, using the settings values
 * and the mode given at construction. An entry that ResultFields.isValid rejects makes parse throw
 * ApiException with code -4115. Otherwise it applies the settings host and token, falls back to
 * the stored token, and sends a broadcast before returning.
 */
package app.config4;

import android.content.Context;
import android.text.TextUtils;

import app.account.sdk.core.page.PageEntry;
import app.db4.BroadcastHelper;
import app.cache.store3.PageRepository;
import app.cache.util.ResultFields;
import app.net.ApiException;
import app.net.JsonHandler;
import app.sdk.core.common.StringDecoder;

public class ErrorReporter extends JsonHandler<PageEntry> {

    /**
     * Passed unchanged to parseEntry on each parse call.
     */
    public int mode;

    public ErrorReporter(Context context, int i) {
        super(context);
        this.mode = i;
    }

    @Override
    public PageEntry parse(String data) throws ApiException {
        PageEntry entry = PageRepository.parseEntry(this.context, json, Settings2.getInstance().getValues(), mode);
        String host = Settings2.getInstance().getHost();
        String token = Settings2.getInstance().getToken();
        // Validation comes before the host and token overrides, so a rejected entry is never
        // modified or broadcast.
        if (!ResultFields.isValid(entry)) {
            throw new ApiException(-4115, StringDecoder.decode(""));
        }
        if (!TextUtils.isEmpty(host)) {
            entry.host = host;
        }
        // As in the cache variant, only a null token falls back to the stored entry.
        if (token == null) {
            PageEntry load = PageRepository.load(this.context);
            if (load != null) {
                String token2 = load.token;
                if (token2 != null) {
                    token = token2;
                }
            }
        }
        entry.token = token;
        // Runs only after validation passes, once per successful parse.
        BroadcastHelper.send(Settings2.getInstance().isEnabled() ? context : context,
                StringDecoder.decode(""));
        return entry;
    }
}
