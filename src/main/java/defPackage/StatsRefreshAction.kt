/*
 * Zero-argument callback that, when invoked, opens the editor on the given StatsFragment.
 */
package defPackage

/**
 * 刷新统计数据动作处理
 */
class StatsRefreshAction(private val itemListActivity: StatsFragment) : () -> Unit {

    override fun invoke() {
        itemListActivity.openEditor()
    }
}
