/*
 * Creates a new JSONObject on every invocation and lets DeviceInfo.fillJson populate it.
 */
package app.purchase.ui

import app.log.events.DeviceInfo
import kotlin.jvm.internal.Lambda
import org.json.JSONException
import org.json.JSONObject

/** Builds a JSON object filled in by DeviceInfo. */
object JsonPayloadBuilder : Lambda<JSONObject>(0), () -> JSONObject {

    override fun invoke(): JSONObject {
        val json = JSONObject()
        try {
            DeviceInfo.fillJson(json)
        } catch (e: JSONException) {
            // The failure is only printed, and the possibly partial object is still returned.
            e.printStackTrace()
        }
        return json
    }
}
