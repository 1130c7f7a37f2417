package app.core.main.ui.state

/** A flag the H5 order page raises once its orders start loading. */
class StateFlag {
    companion object {
        @Volatile
        var isSet: Boolean = false
            private set

        fun set(value: Boolean) {
            isSet = value
        }
    }
}
