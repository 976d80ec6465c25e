package com.weltanex.tpn

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.weltanex.tpn.utils.AppDataStore
import com.weltanex.tpn.utils.Backend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import java.io.File

/** The backend stand-in of stubs/backend, started once for the test run at the app's address. */
object BackendStandIn {
    const val URL = "http://127.0.0.1:8765/"

    val started: Boolean by lazy {
        if (!answers()) {
            val process = ProcessBuilder("java", "stubs/backend/Backend.java", "8765")
                .directory(File(System.getProperty("user.dir"))).redirectOutput(ProcessBuilder.Redirect.DISCARD).start()
            Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
            val deadline = System.currentTimeMillis() + 60_000
            while (!answers() && System.currentTimeMillis() < deadline) Thread.sleep(200)
        }
        answers()
    }

    private val backend = Backend(URL)

    private fun answers() = try { backend.get("countries"); true } catch (e: Exception) { false }

    fun post(path: String, vararg params: Pair<String, String>): String = backend.post(path, *params)

    fun firstNumber(country: String): String = JSONArray(backend.get("numbers", "country" to country)).getString(0)
}

val context: Context get() = ApplicationProvider.getApplicationContext()

fun clipboardText(): String? =
    (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip?.getItemAt(0)?.text?.toString()

/**
 * A compose rule whose effects run on the main thread, as in the app: the default test context
 * resumes them on whatever thread woke them, such as DataStore's.
 */
@OptIn(ExperimentalTestApi::class)
fun appComposeRule() = createEmptyComposeRule(Dispatchers.Main)

private var scenario: ActivityScenario<MainActivity>? = null

/** Starts MainActivity as the launcher does, after onboarding unless told otherwise. */
fun launchApp(onboarded: Boolean = true): ActivityScenario<MainActivity> {
    check(BackendStandIn.started) { "The backend stand-in did not start" }
    // The view model factory is a static singleton bound to the first test's application.
    ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance")
        .apply { isAccessible = true }.set(null, null)
    if (onboarded) runBlocking { AppDataStore(context).saveBoolean(true, "ON_BOARDING_COMPLETED") }
    return ActivityScenario.launch(MainActivity::class.java).also { scenario = it }
}

/** Ends the test's activity, so that nothing of it runs on into the next test. */
fun closeApp() {
    scenario?.close()
    scenario = null
}

fun ComposeTestRule.waitForText(text: String, substring: Boolean = false) =
    waitUntil(15_000) { onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }

fun ComposeTestRule.waitAndClick(text: String) {
    waitForText(text)
    onNodeWithText(text).performClick()
}
