package app.power.config

import app.config.Config

/**
 * What PowerMonitor.register is given; a null handler keeps the one already in place.
 */
class InitOptions(val handler: Config? = null)
