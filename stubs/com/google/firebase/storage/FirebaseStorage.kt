// Stand-in for Cloud Storage for Firebase (com.google.firebase:firebase-storage), which Maven
// Central does not serve: uploaded files are kept in memory on this machine, and a download URL
// is a file on this machine holding the stored bytes.
package com.google.firebase.storage

import android.app.Application
import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.File

class FirebaseStorage private constructor() {

    internal class StoredFile(val bytes: ByteArray, val metadata: StorageMetadata?)

    internal val files = HashMap<String, StoredFile>()

    fun getReference(location: String): StorageReference = StorageReference(this, location.trim('/'))

    internal fun put(path: String, bytes: ByteArray, metadata: StorageMetadata?): UploadTask {
        /**
         * Kept only in this process's memory and finished at once in this stub, unlike Firebase,
         * which uploads to its server asynchronously; the snapshot holds just the metadata passed
         * in.
         */
        synchronized(files) { files[path] = StoredFile(bytes, metadata) }
        return UploadTask(Tasks.forResult(UploadTask.TaskSnapshot(metadata)))
    }

    internal fun downloadUrl(path: String): Task<Uri> {
        val stored = synchronized(files) { files[path] }
            ?: return Tasks.forException(StorageException(StorageException.ERROR_OBJECT_NOT_FOUND, "Object does not exist at location: $path"))
        // The URL is a file URI to a copy written under the cache folder on every call, unlike
        // Firebase, which gives an https URL.
        val file = File(baseDir(), path)
        file.parentFile?.mkdirs()
        file.writeBytes(stored.bytes)
        return Tasks.forResult(Uri.fromFile(file))
    }

    private fun baseDir(): File {
        // The app's cache folder when an application is running, else the JVM's temporary folder.
        val app = try {
            Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application?
        } catch (e: Exception) {
            null
        }
        return File(app?.cacheDir ?: File(System.getProperty("java.io.tmpdir")), "firebase-storage")
    }

    internal fun readUri(uri: Uri): ByteArray {
        if (uri.scheme == null || uri.scheme == "file") return File(uri.path!!).readBytes()
        val app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application
        return app.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
    }

    companion object {
        private val shared by lazy { FirebaseStorage() }

        @JvmStatic
        fun getInstance(): FirebaseStorage = shared
    }
}

class StorageReference internal constructor(private val storage: FirebaseStorage, val path: String) {

    val downloadUrl: Task<Uri> get() = storage.downloadUrl(path)

    fun putBytes(bytes: ByteArray, metadata: StorageMetadata): UploadTask = storage.put(path, bytes, metadata)

    fun putFile(uri: Uri, metadata: StorageMetadata): UploadTask = try {
        storage.put(path, storage.readUri(uri), metadata)
    } catch (e: Exception) {
        UploadTask(Tasks.forException(StorageException(StorageException.ERROR_UNKNOWN, e.message ?: "Could not read $uri", e)))
    }
}

class StorageMetadata private constructor(val cacheControl: String?) {

    class Builder {
        var cacheControl: String? = null

        fun build(): StorageMetadata = StorageMetadata(cacheControl)
    }
}

fun storageMetadata(init: StorageMetadata.Builder.() -> Unit): StorageMetadata =
    StorageMetadata.Builder().apply(init).build()

class StorageException internal constructor(val errorCode: Int, message: String, cause: Throwable? = null) :
    com.google.firebase.FirebaseException(message, cause ?: Exception(message)) {

    companion object {
        const val ERROR_UNKNOWN = -13000
        const val ERROR_OBJECT_NOT_FOUND = -13010
    }
}
