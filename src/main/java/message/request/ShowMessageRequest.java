/*
 * Wraps a WXMediaMessage with a language and country pair as a BaseReq. toBundle first turns the
 * message into its own bundle, adds the base fields to that bundle, writes lang and country to the
 * caller's bundle, and then merges the message bundle in. fromBundle reads the base fields, lang
 * and country from one flat bundle and rebuilds the message from that same bundle.
 */
package message.request;

import android.os.Bundle;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

public class ShowMessageRequest extends BaseReq {

    public String lang;
    public String country;

    public WXMediaMessage decoder;

    public ShowMessageRequest(Bundle bundle) {
        fromBundle(bundle);
    }

    @Override
    public int getType() {
        return 4;
    }

    @Override
    public boolean checkArgs() {
        // A request with no message fails validation before any delegation.
        if (decoder == null) {
            return false;
        }
        // WXMediaMessage.checkArgs() is package-private in the served SDK: its own ShowMessageFromWX.Req checks the message
        com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX.Req check = new com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX.Req();
        // The message is placed in a throwaway SDK request, whose own checkArgs result is
        // returned.
        check.message = decoder;
        return check.checkArgs();
    }

    @Override
    public void toBundle(Bundle bundle) {
        Bundle decoderBundle = WXMediaMessage.Builder.toBundle(decoder);
        // Base fields go into the message bundle rather than the target, so they reach the caller
        // only through the putAll below.
        super.toBundle(decoderBundle);
        bundle.putString("_wxapi_showmessage_req_lang", lang);
        bundle.putString("_wxapi_showmessage_req_country", country);
        bundle.putAll(decoderBundle);
    }

    @Override
    public void fromBundle(Bundle decoderBundle) {
        super.fromBundle(decoderBundle);
        lang = decoderBundle.getString("_wxapi_showmessage_req_lang");
        country = decoderBundle.getString("_wxapi_showmessage_req_country");
        decoder = WXMediaMessage.Builder.fromBundle(decoderBundle);
    }
}
