/*
 * Defines each navigation destination as a singleton object holding its route string. The
 * companion keeps one shared, mutable previous-route slot for the whole app.
 */
package com.weltanex.tpn.navigation

sealed class Screen(val route: String) {
    object Splash : Screen(route = "splash_screen")
    object OnBoarding : Screen(route = "on_boarding_screen")
    object Main : Screen(route = "main_screen")
    object Countries : Screen(route = "countries_screen")
    object Numbers : Screen(route = "numbers_screen")
    object Conversation : Screen(route = "conversation_screen")
    object TempMailDetails : Screen(route = "temp_mail_details_screen")
    object TempMail : Screen(route = "temp_mail_screen")
    object Identity : Screen(route = "identity_screen")
    object Settings : Screen(route = "settings_screen")
    companion object {
        /**
         * Starts null, and since it is a public companion var, any code can overwrite it at any
         * time.
         */
        var PREVIOUS_SCREEN_ROUTE: String? = null
    }
}
