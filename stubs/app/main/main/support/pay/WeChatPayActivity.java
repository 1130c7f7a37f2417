/*
 * Stand-in for the WeChat Pay result page (outside code: WeChat's OpenSDK is not part of this build). WeChat starts
 * the app's wxapi.WXPayEntryActivity, a subclass of this, with the pay result; no payment service is reachable here,
 * so no result ever arrives: the page closes at once and the purchase stays unpaid.
 */
package app.main.main.support.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class WeChatPayActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        finish();
    }
}
