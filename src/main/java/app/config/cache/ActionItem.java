/*
 * Builds a PageEntry from the Settings2 singleton instead of the response text, which parse never
 * reads. Params come from the settings value map, the host is copied only when non-empty, and the
 * token falls back to the one PageRepository has stored when settings hold none.
 */
package app.config.cache;

import android.content.Context;
import android.text.TextUtils;

import java.util.Map;

import app.account.sdk.core.page.PageEntry;
import app.cache.store3.PageRepository;
import app.config4.Settings2;
import app.net.JsonHandler;
import app.sdk.core.common.StringDecoder;

public class ActionItem extends JsonHandler<PageEntry>
{


    public ActionItem(Context context) {
        super(context);
    }

    @Override
    public PageEntry parse(String response) {
        PageEntry pageEntry = new PageEntry();
        Map<String, String> values = Settings2.getInstance().getValues();
        if (values != null) {
            // When the settings map is null, params keeps PageEntry's default.
            pageEntry.params = values.get(StringDecoder.decode("EhIB"));
        }
        String string = Settings2.getInstance().getHost();
        String string2 = Settings2.getInstance().getToken();
        if (!TextUtils.isEmpty(string)) {
            pageEntry.host = string;
        }
        // Only a null token triggers the fallback; an empty token from settings is kept as is.
        if (string2 == null) {
            PageEntry entry = PageRepository.load(context);
            if (entry != null && entry.token != null) {
                string2 = entry.token;
            }
        }
        // If neither settings nor the stored entry has a token, this assigns null.
        pageEntry.token = string2;
        return pageEntry;
    }
}
