/*
 * Builds a new JSONObject on each invoke, filled by DeviceInfo.fillJson, so it can be passed as a
 * Kotlin function with no arguments.
 */
package app.sdk.core.login.ui;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.log.events.DeviceInfo;

public final class DeviceInfoSupplier extends Lambda<JSONObject>
        implements Function0<JSONObject> {
    public final static DeviceInfoSupplier INSTANCE = new DeviceInfoSupplier();

    public DeviceInfoSupplier() {
        // Arity 0 matches Function0.
        super(0);
    }

    @Override
    public final JSONObject invoke() {
        JSONObject result = new JSONObject();

        try {
            DeviceInfo.fillJson(result);
        } catch (JSONException e) {
            // The object is still returned, possibly partly filled, and never null.
            e.printStackTrace();
        }

        return result;
    }
}
