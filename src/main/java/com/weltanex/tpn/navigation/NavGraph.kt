/*
 * Builds the app's animated navigation graph: each Screen route is mapped to its composable, and
 * the controller and shared view models passed in by the caller are handed down to the screens.
 * Most destinations slide horizontally by a fixed 500 pixels over a 500 ms tween, and every
 * entering or re-entering slide is combined with a fade. For the TempMail, TempMailDetails,
 * Identity and Settings routes the direction is chosen at animation time. getEnterOffsetX reads
 * Screen.PREVIOUS_SCREEN_ROUTE, and getExitOffsetX reads the controller's current back stack
 * entry. A positive offset puts a screen to the right of its resting place and a negative one to
 * the left, so these helpers decide which side a screen comes from or leaves toward.
 */
package com.weltanex.tpn.navigation

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.google.accompanist.navigation.animation.AnimatedNavHost
import com.google.accompanist.navigation.animation.composable
import com.weltanex.tpn.presentation.screens.conversation.ConversationScreen
import com.weltanex.tpn.presentation.screens.country.CountriesView
import com.weltanex.tpn.presentation.screens.identity.IdentityScreen
import com.weltanex.tpn.presentation.screens.home.MainScreen
import com.weltanex.tpn.presentation.screens.country.PhoneNumberView
import com.weltanex.tpn.presentation.screens.onboarding.OnBoardingScreen
import com.weltanex.tpn.presentation.screens.settings.SettingsScreen
import com.weltanex.tpn.presentation.screens.splash.SplashView
import com.weltanex.tpn.presentation.screens.temp_mail.TMailDetailsScreen
import com.weltanex.tpn.presentation.screens.temp_mail.TempMailScreen
import com.weltanex.tpn.viewmodel.DataViewModel
import com.weltanex.tpn.viewmodel.IdentityViewModel
import com.weltanex.tpn.viewmodel.TMailViewModel

/**
 * Duration in milliseconds for every tween of the screen transitions.
 */
internal const val animSpeed = 500
/**
 * Slide distance in pixels for every horizontal transition in this file. The offset lambdas ignore
 * the full width they are given, so the distance is the same on any screen width, and only its
 * sign picks the side.
 */
internal const val offsetX = 500

/**
 * The start destination is Main, not Splash, so Splash and OnBoarding appear only when something
 * navigates to their routes. Each screen gets the same controller and view model instances, so
 * state held in dataVM is shared by every screen that receives it.
 */
@ExperimentalAnimationApi
@ExperimentalFoundationApi
@Composable
fun SetupNavGraph(
    navController: NavHostController,
    dataVM: DataViewModel,
    tMailVM: TMailViewModel,
    identityVM: IdentityViewModel
) {
    AnimatedNavHost(
        navController = navController,
        startDestination = Screen.Main.route
    ) {
        // Splash declares no transitions, so the host's default animations apply to it.
        composable(
            route = Screen.Splash.route
        ) { SplashView() }

        // OnBoarding slides in from the right with a fade and leaves to the left. No pop
        // transitions are set, so going back to or from it uses the host defaults.
        composable(
            route = Screen.OnBoarding.route,
            enterTransition = {
                slideInHorizontally(
                    animationSpec = tween(animSpeed),
                    initialOffsetX = { offsetX }
                ) + fadeIn()
            },
            exitTransition = {
                slideOutHorizontally(
                    animationSpec = tween(animSpeed),
                    targetOffsetX = { -offsetX }
                )
            }
        ) {
            OnBoardingScreen(navController)
        }

        // Main slides out to the left when another screen is pushed over it and returns from the
        // left on pop. Its own enter and popExit are not set and fall back to the defaults.
        composable(
            route = Screen.Main.route,
            exitTransition = {
                slideOutHorizontally(
                    animationSpec = tween(animSpeed),
                    targetOffsetX = { -offsetX }
                )
            },
            popEnterTransition = {
                slideInHorizontally(
                    animationSpec = tween(animSpeed),
                    initialOffsetX = { -offsetX }
                ) + fadeIn()
            }
        ) {
            MainScreen(navController, dataVM)
        }

        // Full push/pop set: a push brings the screen in from the right and sends it left when
        // moving onward, and a pop brings it back from the left and sends it out to the right.
        composable(
            route = Screen.Countries.route,
            enterTransition = {
                slideInHorizontally(
                    animationSpec = tween(animSpeed),
                    initialOffsetX = { offsetX }
                ) + fadeIn()
            },
            exitTransition = {
                slideOutHorizontally(
                    animationSpec = tween(animSpeed),
                    targetOffsetX = { -offsetX }
                )
            },
            popEnterTransition = {
                slideInHorizontally(
                    animationSpec = tween(animSpeed),
                    initialOffsetX = { -offsetX }
                ) + fadeIn()
            },
            popExitTransition = {
                slideOutHorizontally(
                    animationSpec = tween(animSpeed),
                    targetOffsetX = { offsetX }
                )
            }
        ) {
            // Countries and the phone-number screen receive the same dataVM object, so anything it
            // holds carries over between them.
            CountriesView(
                navController = navController, dataVM = dataVM
            )
        }

        composable(
            route = Screen.Numbers.route,
            enterTransition = {
                slideInHorizontally(
                    animationSpec = tween(animSpeed),
                    initialOffsetX = { offsetX }
                ) + fadeIn()
            },
            exitTransition = {
                slideOutHorizontally(
                    animationSpec = tween(animSpeed),
                    targetOffsetX = { -offsetX }
                )
            },
            popEnterTransition = {
                slideInHorizontally(
                    animationSpec = tween(animSpeed),
                    initialOffsetX = { -offsetX }
                ) + fadeIn()
            },
            popExitTransition = {
                slideOutHorizontally(
                    animationSpec = tween(animSpeed),
                    targetOffsetX = { offsetX }
                )
            }
        ) {
            PhoneNumberView(navController, dataVM)
        }

        // Only enter and popExit are set, so moving onward from Conversation, or popping back to
        // it, uses the default animations.
        composable(
            route = Screen.Conversation.route,
            enterTransition = {
                slideInHorizontally(
                    animationSpec = tween(animSpeed),
                    initialOffsetX = { offsetX }
                ) + fadeIn()
            },
            popExitTransition = {
                slideOutHorizontally(
                    animationSpec = tween(animSpeed),
                    targetOffsetX = { offsetX }
                )
            }
        ) {
            ConversationScreen(navController, dataVM)
        }

        // Every lambda here goes through the helpers. For TempMailDetails both helpers return +500
        // whatever the route, so this screen enters from and leaves to the right on push and pop
        // alike.
        composable(
            route = Screen.TempMailDetails.route,
            enterTransition = {
                slideInHorizontally(
                    animationSpec = tween(animSpeed),
                    initialOffsetX = { getEnterOffsetX(Screen.TempMailDetails) }
                ) + fadeIn()
            },
            exitTransition = {
                slideOutHorizontally(
                    animationSpec = tween(animSpeed),
                    targetOffsetX = { getExitOffsetX(Screen.TempMailDetails, navController) }
                )
            },
            popEnterTransition = {
                slideInHorizontally(
                    animationSpec = tween(animSpeed),
                    initialOffsetX = { getEnterOffsetX(Screen.TempMailDetails) }
                ) + fadeIn()
            },
            popExitTransition = {
                slideOutHorizontally(
                    animationSpec = tween(animSpeed),
                    targetOffsetX = { getExitOffsetX(Screen.TempMailDetails, navController) }
                )
            }
        ) {
            TMailDetailsScreen(navController, tMailVM, dataVM)
        }

        // Enter and popEnter use the same call, so TempMail's entry side depends only on
        // PREVIOUS_SCREEN_ROUTE and not on whether it was pushed or popped back to. Exit and
        // popExit depend only on the route current when the lambda runs.
        composable(
            route = Screen.TempMail.route,
            enterTransition = {
                slideInHorizontally(
                    animationSpec = tween(animSpeed),
                    initialOffsetX = { getEnterOffsetX(Screen.TempMail) }
                ) + fadeIn()
            },
            exitTransition = {
                slideOutHorizontally(
                    animationSpec = tween(animSpeed),
                    targetOffsetX = { getExitOffsetX(Screen.TempMail, navController) }
                )
            },
            popEnterTransition = {
                slideInHorizontally(
                    animationSpec = tween(animSpeed),
                    initialOffsetX = { getEnterOffsetX(Screen.TempMail) }
                ) + fadeIn()
            },
            popExitTransition = {
                slideOutHorizontally(
                    animationSpec = tween(animSpeed),
                    targetOffsetX = { getExitOffsetX(Screen.TempMail, navController) }
                )
            }
        ) {
            TempMailScreen(navController, tMailVM, dataVM)
        }

        composable(
            route = Screen.Identity.route,
            enterTransition = {
                slideInHorizontally(
                    animationSpec = tween(animSpeed),
                    initialOffsetX = { getEnterOffsetX(Screen.Identity) }
                ) + fadeIn()
            },
            exitTransition = {
                slideOutHorizontally(
                    animationSpec = tween(animSpeed),
                    targetOffsetX = { getExitOffsetX(Screen.Identity, navController) }
                )
            },
            popEnterTransition = {
                slideInHorizontally(
                    animationSpec = tween(animSpeed),
                    initialOffsetX = { getEnterOffsetX(Screen.Identity) }
                ) + fadeIn()
            },
            popExitTransition = {
                slideOutHorizontally(
                    animationSpec = tween(animSpeed),
                    targetOffsetX = { getExitOffsetX(Screen.Identity, navController) }
                )
            }
        ) {
            // IdentityScreen is given no controller, unlike the other screens that take
            // navController.
            IdentityScreen(identityVM, dataVM)
        }

        // Both helpers return +500 for Settings, so it always arrives from and leaves toward the
        // right.
        composable(
            route = Screen.Settings.route,
            enterTransition = {
                slideInHorizontally(
                    animationSpec = tween(animSpeed),
                    initialOffsetX = { getEnterOffsetX(Screen.Settings) }
                ) + fadeIn()
            },
            exitTransition = {
                slideOutHorizontally(
                    animationSpec = tween(animSpeed),
                    targetOffsetX = { getExitOffsetX(Screen.Settings, navController) }
                )
            },
            popEnterTransition = {
                slideInHorizontally(
                    animationSpec = tween(animSpeed),
                    initialOffsetX = { getEnterOffsetX(Screen.Settings) }
                ) + fadeIn()
            },
            popExitTransition = {
                slideOutHorizontally(
                    animationSpec = tween(animSpeed),
                    targetOffsetX = { getExitOffsetX(Screen.Settings, navController) }
                )
            }
        ) {
            SettingsScreen(navController, dataVM)
        }
    }
}

// Horizontal slide offset for a screen, depending on the route it is reached from
fun getEnterOffsetX(enterScreen: Screen): Int = when (enterScreen) {
    // PREVIOUS_SCREEN_ROUTE equal to Main's route gives +500, so TempMail slides in from the
    // right. Any other value, such as Identity's or Settings' route, gives -500 and a slide from
    // the left.
    Screen.TempMail -> when (Screen.PREVIOUS_SCREEN_ROUTE) {
        Screen.Main.route -> offsetX
        else -> -offsetX
    }
    // Identity enters from the right after Main or TempMail (+500) and from the left after any
    // other route (-500).
    Screen.Identity -> when (Screen.PREVIOUS_SCREEN_ROUTE) {
        Screen.Main.route, Screen.TempMail.route -> offsetX
        else -> -offsetX
    }
    // TempMailDetails and Settings ignore the previous route and always enter from the right.
    Screen.TempMailDetails -> offsetX
    Screen.Settings -> offsetX
    // Main maps to -500 here. The else branch gives +500 for every Screen not listed, including
    // Splash, Countries and Conversation.
    Screen.Main -> -offsetX
    else -> offsetX
}

// Horizontal slide offset for a leaving screen, depending on the current destination
fun getExitOffsetX(exitScreen: Screen, navController: NavHostController): Int {
    // Route of the entry that is current when the exit lambda runs. When no entry or destination
    // route is present, this falls back to Main's route, so the result matches leaving toward
    // Main.
    val route =
        navController.currentBackStackEntry?.destination?.route
            ?: Screen.Main.route

    return when (exitScreen) {
        // Example: with Main current, TempMail slides out to the right (+500). With Identity or
        // Settings current, it slides out to the left (-500).
        Screen.TempMail -> when (route) {
            Screen.Main.route -> offsetX
            else -> -offsetX
        }
        // Identity leaves to the right when Main or TempMail is current and to the left for any
        // other route, mirroring the rule in getEnterOffsetX.
        Screen.Identity -> when (route) {
            Screen.Main.route, Screen.TempMail.route -> offsetX
            else -> -offsetX
        }
        // Fixed cases: these ignore the route and match the fixed values getEnterOffsetX returns
        // for the same screens.
        Screen.TempMailDetails -> offsetX
        Screen.Settings -> offsetX
        Screen.Main -> -offsetX
        else -> offsetX
    }
}
