/*
 * Stateless Function0 that does nothing when invoked.
 */
package app.purchase.ui

object NoOpAction : Function0<Unit> {
    override operator fun invoke() {}
}
