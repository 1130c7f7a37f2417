/*
 * Stand-in for Alipay's SDK PayTask (outside code, not served). No pay service is reachable: every payment answers
 * the SDK's "order payment failed" status (resultStatus 4000), so a purchase stays unpaid.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public static final String FAILED = "4000";

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", FAILED);
        result.put("result", "");
        result.put("memo", "pay service not reachable");
        return result;
    }

    public String getVersion() {
        return "stand-in";
    }
}
