package app.purchase.state

/** Whether a payment of this run has been confirmed paid; unpaid until a pay service says so. */
object PayState {
    @Volatile
    var paid: Boolean = false
}
