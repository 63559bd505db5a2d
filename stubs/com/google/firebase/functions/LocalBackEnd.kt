// Stand-in for the image-generation back end, which is not rebuilt: like the real one it is a
// trigger on the Firestore stand-in's prediction documents (users/{uid}/predictions/{id}). A
// document the app writes with status "created" is set to "running", and a second later to
// "complete" with a publicUrl: a plain image made on this machine (one colour taken from the
// prompt, at the prompt's size), stored in the Storage stand-in.
package com.google.firebase.functions

import android.graphics.Bitmap
import android.graphics.Color
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import java.io.ByteArrayOutputStream
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

internal object LocalBackEnd {

    private val worker = Executors.newSingleThreadScheduledExecutor { Thread(it, "local-back-end").apply { isDaemon = true } }
    private val started = HashSet<String>()

    /** Called once with the Firestore stand-in: from then on every change is looked at. */
    fun attach(firestore: FirebaseFirestore) {
        firestore.listen { worker.execute { startCreated(firestore) } }
        LocalAssistant.attach(firestore)
    }

    private fun startCreated(firestore: FirebaseFirestore) {
        val created = synchronized(firestore.documents) {
            firestore.documents.filter { (path, fields) ->
                path.split('/').let { it.size == 4 && it[0] == "users" && it[2] == "predictions" } &&
                    fields["status"] == "created" && started.add(path)
            }.keys.toList()
        }
        for (path in created) {
            firestore.write(path, mapOf("status" to "running"), merge = true)
            worker.schedule({ finish(firestore, path) }, 1, TimeUnit.SECONDS)
        }
    }

    private fun finish(firestore: FirebaseFirestore, path: String) {
        val prompt = firestore.read(path)?.get("prompt") as? Map<*, *> ?: emptyMap<String, Any?>()
        val width = (prompt["width"]?.toString()?.toIntOrNull() ?: 512).coerceIn(1, 2048)
        val height = (prompt["height"]?.toString()?.toIntOrNull() ?: 512).coerceIn(1, 2048)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val hash = prompt["prompt"].hashCode()
        bitmap.eraseColor(Color.rgb(hash shr 16 and 255, hash shr 8 and 255, 128))
        val bytes = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
        val storage = FirebaseStorage.getInstance()
        storage.put("$path.jpg", bytes, null)
        val url = storage.getReference("$path.jpg").downloadUrl.result.toString()
        firestore.write(path, mapOf("status" to "complete", "publicUrl" to url), merge = true)
    }
}
