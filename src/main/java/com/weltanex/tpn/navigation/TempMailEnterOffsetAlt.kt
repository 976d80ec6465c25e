/*
 * Returns the same TempMail start offset as TempMailEnterOffset, with the width argument unused.
 */
package com.weltanex.tpn.navigation

class TempMailEnterOffsetAlt : (Int) -> Int {
    override fun invoke(fullWidth: Int): Int = getEnterOffsetX(Screen.TempMail)
}
