package app.pay.alipay;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 订单参数: reads an Alipay order string ("key=value&key=value", values URL-encoded) into its parameters.
 */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static Map<String, String> decode(String orderInfo) {
        Map<String, String> params = new HashMap<>();
        if (orderInfo == null || orderInfo.isEmpty()) {
            return params;
        }
        for (String pair : orderInfo.split("&")) {
            int i = pair.indexOf('=');
            if (i <= 0) {
                continue;
            }
            String value = pair.substring(i + 1);
            try {
                value = URLDecoder.decode(value, "UTF-8");
            } catch (UnsupportedEncodingException | IllegalArgumentException ignored) {
            }
            params.put(pair.substring(0, i), value);
        }
        return params;
    }
}
