/*
 * Stand-in for the paid-guide server client's setup (outside: no server is reachable). It keeps the provider of the
 * device fields that each request to the server would carry.
 */
package app.purchase.support;

import org.json.JSONObject;

import kotlin.jvm.functions.Function0;

public final class AttrIds {
    private static volatile Function0<JSONObject> extraProvider;

    private AttrIds() {
    }

    public static void setup(Function0<JSONObject> provider) {
        extraProvider = provider;
    }

}
