package app.ui.main.resources.viewmodel

import androidx.lifecycle.MutableLiveData

/** A view model's observable value, set from the main thread. */
class DimenIds<T> : MutableLiveData<T>() {
    fun set(value: T) {
        this.value = value
    }
}
