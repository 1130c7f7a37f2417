package app.purchase.log

/** Whether a finished payment is waiting to be reported (set when the pay service answers paid). */
object ErrorReporter {
    @Volatile
    @JvmStatic
    var reporting: Boolean = false
}
