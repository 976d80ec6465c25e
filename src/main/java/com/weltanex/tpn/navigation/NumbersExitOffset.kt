/*
 * Negates offsetX to give the exit's end offset, whatever width is passed.
 */
package com.weltanex.tpn.navigation

/**
 * Always -500 px, whatever the width, so the leaving screen moves left.
 */
object NumbersExitOffset : (Int) -> Int {
    override fun invoke(full: Int): Int =
        -offsetX
}
