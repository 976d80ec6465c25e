/*
 * Shared helpers: a clipboard copy, the preferences key for a message's read flag, code extraction
 * from SMS text, and grouping of messages into senders for the inbox. groupBySender sorts by time
 * before grouping, so each sender's list stays oldest first, and ordering senders by their last
 * message puts the most recent sender first.
 */
package com.weltanex.tpn.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.weltanex.tpn.model.Message
import com.weltanex.tpn.model.Sender

object Utils {

    fun copyToClipboard(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Replaces whatever clip was there before; "text" is only the clip's label, not its
        // content.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
    }

    /** The key under which a message's read flag is saved; ids are unique across numbers. */
    fun generateMessageKEY(message: Message): String = "MESSAGE_SEEN_${message.id}"

    /** The first run of four or more digits in a text, such as a verification code. */
    fun findCode(text: String): String? = Regex("\\d{4,}").find(text)?.value

    /** Messages grouped by sender, newest sender first, each sender's messages oldest first. */
    fun groupBySender(messages: List<Message>): List<Sender> =
        messages.sortedBy { it.time }
            .groupBy { it.from }
            .map { (name, list) -> Sender(name, list) }
            .sortedByDescending { sender -> sender.messages.last().time }
}
