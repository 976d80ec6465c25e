/*
 * Returns the same Identity start offset as IdentityEnterOffset, and also leaves the full width
 * unused.
 */
package com.weltanex.tpn.navigation

class IdentityEnterOffsetAlt : (Int) -> Int {
    override fun invoke(fullWidth: Int): Int = getEnterOffsetX(Screen.Identity)
}
