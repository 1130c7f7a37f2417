/*
 * Reacts to screen on and off broadcasts by running ScreenLogCoroutine with true or false on a new
 * IO coroutine scope. Any other action is ignored.
 */
package app.battery2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ScreenStateReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        when (intent?.action) {
            Intent.ACTION_SCREEN_ON -> {
                // The cast needs ScreenLogCoroutine to be a suspend CoroutineScope block, or it
                // throws at runtime.
                CoroutineScope(Dispatchers.IO).launch(block = ScreenLogCoroutine(true, null) as suspend CoroutineScope.() -> Unit)
            }
            Intent.ACTION_SCREEN_OFF -> {
                CoroutineScope(Dispatchers.IO).launch(block = ScreenLogCoroutine(false, null) as suspend CoroutineScope.() -> Unit)
            }
        }
    }
}
