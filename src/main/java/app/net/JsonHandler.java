/*
 * Checks a JSON response envelope before passing the raw text to a subclass's parse method. apply
 * rejects empty text and stores the code and message in fields. It reports and throws on any
 * nonzero code; otherwise it calls parse with the original, unmodified text.
 */
package app.net;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import app.account.sdk.AccountSdk;
import app.task2.ThrowingBiFunction;
import app.sdk.core.common.StringDecoder;

public abstract class JsonHandler<T> implements ThrowingBiFunction<T> {

    public Context context;
    public JSONObject json;
    public int code;
    public String message;

    public JsonHandler(Context context) {
        // Keeping the application context means the handler never holds on to a shorter-lived
        // context.
        this.context = context.getApplicationContext();
    }

    public abstract T parse(String cache) throws ApiException;

    @Override
    public T apply(boolean fromCache, String text) throws ApiException {
        if (text == null || text.isEmpty()) {
            throw new ApiException(-4115, StringDecoder.decode(""));
        }
        try {
            json = new JSONObject(text);
            // If the code field is missing, it defaults to -4112, which the check below accepts as
            // success just like 0.
            code = json.optInt(StringDecoder.decode(""), -4112);
            message = json.optString(StringDecoder.decode(""));
            // For example, code 0 or an absent code passes through. Code 5 is first reported to
            // the account store, if one exists, and then thrown as ApiException(5, message).
            if (code != 0 && code != -4112) {
                if (AccountSdk.getStore() != null) {
                    AccountSdk.getStore().report(context, code, message);
                }
                throw new ApiException(code, message);
            }
        } catch (JSONException exception) {
            // Malformed JSON maps to the same -4115 code used for empty text. The ApiException
            // thrown above is not a JSONException, so it passes through this catch untouched.
            throw new ApiException(-4115, "");
        }
        return parse(text);
    }
}
