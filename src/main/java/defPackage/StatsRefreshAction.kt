package defPackage

/**
 * 刷新统计数据动作处理
 */
class StatsRefreshAction(private val itemListActivity: ItemListActivity) : () -> Unit {

    override fun invoke() {
        itemListActivity.refreshStats()
    }
}
