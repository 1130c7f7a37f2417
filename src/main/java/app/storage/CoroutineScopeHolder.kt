/*
 * Lazily builds one shared main-dispatcher scope on first use; its SupervisorJob keeps one child's
 * failure from cancelling the others.
 */
package app.storage

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object CoroutineScopeHolder {
	private val lazyScope = lazy { CoroutineScope(Dispatchers.Main + SupervisorJob()) }

	val scope: CoroutineScope
		get() = lazyScope.value
}
