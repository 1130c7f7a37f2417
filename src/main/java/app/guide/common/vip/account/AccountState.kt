package app.guide.common.vip.account

import app.account.registry.ApiRegistry

/**
 * 登录状态: whether a user is signed in, as the account API registered in [ApiRegistry] tells it;
 * signed out while no account API is registered.
 */
object AccountState {
    fun isLoggedIn(): Boolean = ApiRegistry.apiRef.get()?.isLogined() ?: false
}
