/*
 * Builds a query string from a parameter map and passes it, with Constants.DEFAULT_VALUE, to Item
 * for composing or matching. Both entry points first remove one key from the caller's map,
 * changing that map.
 */
package app.net.client;

import java.util.Map;

import app.sdk.core.common.StringDecoder;
import settings.common.Constants;

public class UrlUtils {
    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    public static String stripParam(Map<String, String> params, String url) {
        params.remove(StringDecoder.decode(""));
        return Item.compose(buildQuery(params), Constants.DEFAULT_VALUE, url);
    }

    /**
     * Cuts at the last occurrence of match, wherever it is: "aXYbXYc" with "XY" gives "aXYb". A
     * null or empty str or match returns str unchanged.
     */
    public static String trimSuffix(String str, String match) {
        if (!isEmpty(str) && !isEmpty(match)) {
            int k = str.lastIndexOf(match);
            if (k == -1) {
                return str;
            }
            return str.substring(0, k);
        }
        return str;
    }

    /**
     * Entries follow the map's iteration order, each followed by a separator; a null value is
     * appended as the text "null". A null map gives "".
     */
    public static String buildQuery(Map<String, String> paramsMap) {
        if (paramsMap == null) {
            return "";
        }
        StringBuffer paramsStrVar = new StringBuffer();
        for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
            paramsStrVar.append(entry.getKey());
            paramsStrVar.append(StringDecoder.decode(""));
            paramsStrVar.append(entry.getValue());
            paramsStrVar.append(StringDecoder.decode(""));
        }
        String result = paramsStrVar.toString();
        // When the result ends with this text, trimSuffix cuts at its last occurrence, which is
        // that ending.
        if (result.endsWith(StringDecoder.decode(""))) {
            result = trimSuffix(result, StringDecoder.decode(""));
        }
        return result;
    }

    public static boolean isEmpty(CharSequence sequence) {
        return sequence == null || sequence.length() == 0;
    }

    public static boolean containsParam(Map<String, String> params, String whatParam, String whatValue) {
        params.remove(StringDecoder.decode(""));
        return Item.matches(buildQuery(params), Constants.DEFAULT_VALUE, whatParam, whatValue);
    }
}
