/*
 * Sends HTTP requests to paths appended to baseUrl and returns the response body as text. get puts
 * URL-encoded parameters in the query string, and post sends them as a form body; both go through
 * request, which throws IOException on any status outside 2xx. Calls block, so on Android they
 * have to run off the main thread.
 */
package com.weltanex.tpn.utils

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** Calls to the app's backend at baseUrl (the backend_url setting); answers are JSON text. */
class Backend(private val baseUrl: String) {

    fun get(path: String, vararg params: Pair<String, String>): String =
        request("GET", path + if (params.isEmpty()) "" else "?" + encode(params), null)

    fun post(path: String, vararg params: Pair<String, String>): String =
        request("POST", path, encode(params))

    private fun encode(params: Array<out Pair<String, String>>) =
        params.joinToString("&") { (k, v) -> k + "=" + URLEncoder.encode(v, "UTF-8") }

    private fun request(method: String, path: String, body: String?): String {
        val connection = URL(baseUrl + path).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = method
            connection.connectTimeout = 5000
            connection.readTimeout = 10000
            if (body != null) {
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                connection.outputStream.use { it.write(body.toByteArray()) }
            }
            // Error bodies come from errorStream, which may be null; the message then falls back
            // to the status, e.g. "Error 404".
            val ok = connection.responseCode in 200..299
            val text = (if (ok) connection.inputStream else connection.errorStream)
                ?.bufferedReader()?.use { it.readText() }.orEmpty()
            if (!ok) throw IOException(text.ifEmpty { "Error ${connection.responseCode}" })
            return text
        } finally {
            // Runs both on return and when an exception is thrown.
            connection.disconnect()
        }
    }
}
