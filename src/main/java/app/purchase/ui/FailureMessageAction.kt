/*
 * When run, turns on error reporting, posts a message telling the manager's handler to clear the
 * busy flag, then sets purchaseFlag true.
 */
package app.purchase.ui

import android.os.Message
import app.purchase.log.ErrorReporter

class FailureMessageAction(
    private val manager: PurchaseManager
) : Function0<Unit> {

    override operator fun invoke() {
        ErrorReporter.reporting = true
        val message = Message.obtain()
        message.arg1 = 1000
        message.arg2 = 2
        // PurchaseHandler maps arg1 1000 with arg2 2 to checkRights(false).
        manager.handler.sendMessage(message)
        manager.purchaseFlag.value = true
    }
}
