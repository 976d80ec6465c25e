/*
 * Ignores fullWidth, so entering content always starts offsetX pixels to the left.
 */
package com.weltanex.tpn.navigation

internal val SlideInStartOffset: (fullWidth: Int) -> Int =
    { -offsetX }
