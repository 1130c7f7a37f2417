package app.ui.main.resources.viewmodel

import androidx.lifecycle.ViewModel

/** Base of the page view models: a loading state the page observes. */
open class BaseViewModel : ViewModel() {
    val loadingState = DimenIds<Boolean>()
}
