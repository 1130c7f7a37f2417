/*
 * Puts each result string it receives into the manager's tokenLiveData.
 */
package app.purchase.ui

class PurchaseResultCallback(
    private val manager: PurchaseManager
) : Function1<String, Unit> {

    override fun invoke(result: String) {
        manager.tokenLiveData.value = result
    }
}
