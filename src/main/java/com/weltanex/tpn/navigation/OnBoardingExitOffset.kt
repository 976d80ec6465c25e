/*
 * Supplies the negated offsetX as the end point of OnBoardingExitTransition.
 */
package com.weltanex.tpn.navigation

/**
 * Always -500 px, whatever the width, so the exit moves left.
 */
object OnBoardingExitOffset : (Int) -> Int {
    override fun invoke(full: Int): Int =
        -offsetX
}
