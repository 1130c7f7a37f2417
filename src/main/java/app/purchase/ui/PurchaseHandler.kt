package app.purchase.ui

import android.os.Handler
import android.os.Looper
import android.os.Message

class PurchaseHandler(
    private val manager: PurchaseManager,
    looper: Looper
) : Handler(looper) {

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        // The kind is read from arg1, not msg.what; kinds other than 1000 and 2000 are ignored.
        val type = msg.arg1
        when (type) {
            1000 -> {
                // arg2: 1 sets the busy flag, 2 clears it
                when (msg.arg2) {
                    1 -> manager.checkRights(true)
                    2 -> manager.checkRights(false)
                }
            }
            // Starting from 0, six messages raise the count to 6 and the seventh calls stopRetry;
            // the count is not reset here.
            2000 -> {
                // retry counter; gives up once it exceeds 5
                if (manager.retryCount > 5) {
                    // stop retry
                    manager.stopRetry()
                } else {
                    // increment retry
                    manager.retryCount = manager.retryCount + 1
                }
            }
        }
    }
}
