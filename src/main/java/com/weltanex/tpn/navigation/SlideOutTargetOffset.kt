/*
 * Ignores fullWidth, so exiting content always ends offsetX pixels to the left.
 */
package com.weltanex.tpn.navigation

internal val SlideOutTargetOffset: (fullWidth: Int) -> Int =
    { -offsetX }
