/*
 * Holds one shared, mutable ad configuration whose native ad flag starts false.
 */
package com.weltanex.tpn.utils

/** Ad settings; the ads themselves come from the monetization stand-in. */
object Admob {
    class Config(var native_ad_enabled: Boolean = false)

    val CONFIG = Config()
}
