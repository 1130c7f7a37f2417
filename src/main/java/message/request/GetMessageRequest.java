/*
 * Carries a language and country pair as a BaseReq, storing both under fixed bundle keys next to
 * the base fields and reading them back in fromBundle.
 */
package message.request;

import android.os.Bundle;
import com.tencent.mm.opensdk.modelbase.BaseReq;

public class GetMessageRequest extends BaseReq {
    public String lang;
    public String country;

    /**
     * Construction goes through fromBundle, so if the bundle lacks either key, that field is null.
     */
    public GetMessageRequest(Bundle bundle) {
        fromBundle(bundle);
    }

    @Override
    public int getType() {
        return 3;
    }

    @Override
    public boolean checkArgs() {
        return true;
    }

    @Override
    public void toBundle(Bundle bundle) {
        super.toBundle(bundle);
        bundle.putString("_wxapi_getmessage_req_lang", lang);
        bundle.putString("_wxapi_getmessage_req_country", country);
    }

    @Override
    public void fromBundle(Bundle bundle) {
        super.fromBundle(bundle);
        lang = bundle.getString("_wxapi_getmessage_req_lang");
        country = bundle.getString("_wxapi_getmessage_req_country");
    }
}
