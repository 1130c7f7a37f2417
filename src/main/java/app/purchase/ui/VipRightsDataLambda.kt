package app.purchase.ui

import app.log.events.ErrorReporter
import app.log.events.TimedValue

/**
 * Provides the VIP rights data.
 */
suspend fun vipRightsData(): TimedValue {
    return ErrorReporter.emptyRights()
}
