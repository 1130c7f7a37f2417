/*
 * Turns a nullable usage list into adapter items and hands them to the fragment's adapter. A null
 * or empty list adds a single type-5 placeholder. Otherwise every usage becomes a type-4 row, and
 * the first three rows are appended to the result.
 */
package defPackage

import app.power.AppUsage
import app.ui.dialog.model.ActionItem as ListItem
import app.ui.dialog.model.ApkUtils as Typed

/**
 * 构建使用数据列表
 */
class UsageListBuilder(
    private val result: ArrayList<Typed>,
    private val rows: ArrayList<ListItem>,
    private val itemListActivity: StatsFragment
) : (List<AppUsage>?) -> Unit {

    override fun invoke(usage: List<AppUsage>?) {
        if (usage.isNullOrEmpty()) {
            // Both lists are constructor fields that are never cleared here, so repeated calls
            // keep appending to them.
            result.add(ListItem().apply { type = 0x5 })
        } else {
            usage.forEach {
                rows.add(
                    ListItem().apply {
                        type = 0x4
                        // A null label becomes an empty title.
                        title = it.label ?: ""
                        icon = it.loadIcon(itemListActivity)
                        ratio = it.percent
                        endTime = it.totalTime
                    }
                )
            }
            // Show at most the first three rows
            result.addAll(rows.subList(0, minOf(3, rows.size)))
        }
        itemListActivity.adapter.setItems(result)
    }
}
