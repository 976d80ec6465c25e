/*
 * Runs the whole app in one activity. It creates three view models scoped to the activity and
 * reads a saved onboarding flag once. It then builds a dark Material theme around a Scaffold whose
 * bottom bar and navigation graph share one nav controller. DataViewModel is shared by the
 * snackbar logic here and by BottomBar, which reads it for the bar's visibility. On a fresh start
 * without completed onboarding, one effect pushes the OnBoarding route on top of the graph's start
 * destination.
 */
package com.weltanex.tpn

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.darkColors
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.google.accompanist.navigation.animation.rememberAnimatedNavController
import com.weltanex.tpn.navigation.Screen
import com.weltanex.tpn.navigation.SetupNavGraph
import com.weltanex.tpn.navigation.bottom.BottomBar
import com.weltanex.tpn.ui.theme.ACCENT
import com.weltanex.tpn.ui.theme.BACKGROUND
import com.weltanex.tpn.ui.theme.CARD
import com.weltanex.tpn.utils.AppDataStore
import com.weltanex.tpn.viewmodel.DataViewModel
import com.weltanex.tpn.viewmodel.IdentityViewModel
import com.weltanex.tpn.viewmodel.TMailViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class MainActivity : ComponentActivity() {

    /**
     * Created through viewModels(), so the same instances outlive configuration changes and are
     * the ones passed to the bar and to every screen in the graph.
     */
    private val dataVM: DataViewModel by viewModels()
    private val tMailVM: TMailViewModel by viewModels()
    private val identityVM: IdentityViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A first run, with onboarding not yet completed, starts on OnBoarding.
        val showOnBoarding = savedInstanceState == null &&
            !runBlocking { AppDataStore(this@MainActivity).getBoolean("ON_BOARDING_COMPLETED") }
        setContent {
            val navController = rememberAnimatedNavController()
            val scaffoldState = rememberScaffoldState()
            val scope = rememberCoroutineScope()

            // Keyed on the flag, so the effect restarts whenever it flips. Setting it back to
            // false before showing lets the next copy raise it from false to true and trigger
            // again.
            LaunchedEffect(dataVM.showSnackBar.value) {
                if (dataVM.showSnackBar.value) {
                    dataVM.showSnackBar.value = false
                    // Launched in the remembered scope rather than the effect's own coroutine.
                    // Resetting the flag restarts the effect and cancels that coroutine, and
                    // showSnackbar suspends until dismissal, so the snackbar would otherwise be
                    // cut short.
                    scope.launch { scaffoldState.snackbarHostState.showSnackbar("Copied to clipboard") }
                }
            }

            MaterialTheme(colors = darkColors(primary = Color.ACCENT, onPrimary = Color.White, background = Color.BACKGROUND, surface = Color.CARD)) {
                Scaffold(
                    scaffoldState = scaffoldState,
                    backgroundColor = Color.BACKGROUND,
                    bottomBar = { BottomBar(navController, dataVM) }
                ) { padding ->
                    Box(Modifier.padding(padding)) {
                        SetupNavGraph(navController, dataVM, tMailVM, identityVM)
                        // Inside the scaffold's content, so the graph is set when this runs.
                        LaunchedEffect(true) {
                            // savedInstanceState is null only on a fresh start. After rotation or
                            // state restore, showOnBoarding is false and the restored back stack
                            // is left alone instead of getting OnBoarding pushed again.
                            if (showOnBoarding) navController.navigate(Screen.OnBoarding.route)
                        }
                    }
                }
            }
        }
    }
}
