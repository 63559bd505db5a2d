// Stand-in for the chat assistant's back end, which can't be had here: like the image back end
// (LocalBackEnd) it is a trigger on the Firestore stand-in. Each message that the app writes to
// users/{uid}/chat_sessions/{sid}/messages with source "user" is answered a moment later in the
// same session, from that message: its words come back as a prompt suggestion (action
// set_prompt). An empty message is not answered.
package com.google.firebase.functions

import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

internal object LocalAssistant {

    private val worker = Executors.newSingleThreadScheduledExecutor { Thread(it, "local-assistant").apply { isDaemon = true } }
    private val answered = HashSet<String>()

    fun attach(firestore: FirebaseFirestore) {
        firestore.listen { worker.execute { answerNew(firestore) } }
    }

    private fun answerNew(firestore: FirebaseFirestore) {
        val asked = synchronized(firestore.documents) {
            firestore.documents.filter { (path, fields) ->
                path.split('/').let { it.size == 6 && it[0] == "users" && it[2] == "chat_sessions" && it[4] == "messages" } &&
                    fields["source"] == "user" && (fields["message"] as? String).orEmpty().isNotBlank() && answered.add(path)
            }.map { it.key to LinkedHashMap(it.value) }
        }
        for ((path, fields) in asked) worker.schedule({ answer(firestore, path, fields) }, 300, TimeUnit.MILLISECONDS)
    }

    private fun answer(firestore: FirebaseFirestore, path: String, question: Map<String, Any?>) {
        val words = (question["message"] as? String).orEmpty().trim()
        val id = UUID.randomUUID().toString()
        val answer = mapOf(
            "id" to id,
            "responseId" to question["responseId"],
            "source" to "assistant",
            "message" to "Here is a prompt for it: $words",
            "action" to mapOf("type" to "set_prompt", "data" to mapOf("prompt" to words)),
            "creationTime" to FieldValue.serverTimestamp(),
        )
        firestore.write("${path.substringBeforeLast('/')}/$id", answer, merge = false)
    }
}
