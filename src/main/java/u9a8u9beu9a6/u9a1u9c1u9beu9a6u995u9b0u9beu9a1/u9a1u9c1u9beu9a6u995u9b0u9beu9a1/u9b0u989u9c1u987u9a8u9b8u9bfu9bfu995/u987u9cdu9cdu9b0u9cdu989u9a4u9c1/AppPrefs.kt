package u9a8u9beu9a6.u9a1u9c1u9beu9a6u995u9b0u9beu9a1.u9a1u9c1u9beu9a6u995u9b0u9beu9a1.u9b0u989u9c1u987u9a8u9b8u9bfu9bfu995.u987u9cdu9cdu9b0u9cdu989u9a4u9c1

import app.core.loader.AppSdk
import app.sdk.core.common.StringDecoder
import app.store.VipStatusStore

/**
 * The paywall's settings as the remote config gives them (each falls back to its default while
 * the config holds none): the consent toggle's first state, text size, buy-button title, which
 * rows show, the header text and the page theme; and the VIP state that the rights check saved.
 */
class AppPrefs {
    /** Whether the retain dialog's consent toggle starts ticked. */
    val isLiked: Boolean
        get() = flag(StringDecoder.decode(""), false)

    /** Text size (dp) of the header and the link texts. */
    val textSize: Int
        get() = value(StringDecoder.decode(""), null)?.toIntOrNull() ?: 12

    /** The buy button's text. */
    val title: String
        get() = value(StringDecoder.decode(""), StringDecoder.decode("")) ?: ""

    /** Whether the retain dialog shows its consent row and link. */
    val isVisible: Boolean
        get() = flag(StringDecoder.decode(""), true)

    /** Whether the paywall shows its consent row, header and link (hidden when false). */
    val isHidden: Boolean
        get() = flag(StringDecoder.decode(""), true)

    /** Whether the paywall's consent toggle starts ticked. */
    val isEnabled: Boolean
        get() = flag(StringDecoder.decode(""), false)

    /** The header text. */
    val category: String
        get() = value(StringDecoder.decode(""), StringDecoder.decode("")) ?: ""

    /** The page theme's number, "" for the plain page. */
    val status: String
        get() = value(StringDecoder.decode(""), StringDecoder.decode("")) ?: ""

    private fun value(key: String, defVal: String?): String? =
        AppSdk.getConfigValueWithDefault(StringDecoder.decode(""), key, defVal)

    private fun flag(key: String, defVal: Boolean): Boolean =
        value(key, null)?.let { it == "1" || it.equals("true", ignoreCase = true) } ?: defVal

    companion object {
        @JvmField
        val INSTANCE = AppPrefs()

        /** The VIP state the paywall's rights check saved in [VipStatusStore] (unpaid until the check says otherwise). */
        fun isVip(): Boolean = VipStatusStore.getInstance().isVip(AppSdk.getContext())
    }
}
