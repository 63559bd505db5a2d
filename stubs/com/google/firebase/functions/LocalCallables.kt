// Part of the stand-in for Cloud Functions for Firebase (com.google.firebase:firebase-functions),
// which Maven Central does not serve: the callables the app calls, each computed on this machine
// from the Firestore stand-in's documents (users/{uid}/profile/public, users/{uid}/predictions,
// users/{uid}/following, users/{uid}/likes). The real back end's own rules are not known here;
// each answer is the plainest one that the app's callers read.
package com.google.firebase.functions

import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import org.json.JSONArray
import org.json.JSONObject
import java.util.Locale

internal object LocalCallables {

    private val firestore get() = FirebaseFirestore.getInstance()

    fun call(name: String, data: Map<*, *>?): Any? {
        val args = data ?: emptyMap<String, Any?>()
        return when (name) {
            "ephemeralStorage" -> ephemeralStorage(args)
            "reportPrediction" -> write("reports/${System.nanoTime()}", mapOf("report" to args["report"], "prediction" to args["prediction"]))
            "updateEmail" -> updateEmail(str(args, "userId"), str(args, "email"))
            "deleteAccount" -> deleteAccount(str(args, "userId"))
            "getFollowers" -> page(followersOf(str(args, "feedId")), args, "followers")
            "getFollowing" -> page(followingOf(str(args, "feedId")), args, "followers")
            "getFollowStats" -> followStats(str(args, "userId"), str(args, "followerId"))
            "getToken" -> mapOf("token" to localToken())
            "getLoginToken" -> mapOf("loginToken" to "local-login-${str(args, "userId")}")
            "getFeed" -> feed(args)
            "handlePredictionAction" -> predictionAction(args)
            "getLikes" -> likes(str(args, "predictionId"))
            "getSearchResults" -> search(str(args, "query"))
            "getUsers" -> users(str(args, "userName"))
            "getLocation" -> mapOf("countryCode" to Locale.getDefault().country.ifEmpty { null })
            "updateProfile" -> updateProfile(JSONObject(str(args, "profile")))
            else -> throw FirebaseFunctionsException("No callable named $name", FirebaseFunctionsException.Code.NOT_FOUND)
        }
    }

    private fun str(args: Map<*, *>, key: String): String = args[key]?.toString()
        ?: throw FirebaseFunctionsException("Missing $key", FirebaseFunctionsException.Code.INVALID_ARGUMENT)

    private fun int(args: Map<*, *>, key: String, default: Int): Int = (args[key] as? Number)?.toInt() ?: default

    private fun write(path: String, fields: Map<String, Any?>): Map<String, Any?> {
        firestore.document(path).set(fields, SetOptions.merge())
        return mapOf("success" to true)
    }

    private fun read(path: String): Map<String, Any?>? = firestore.read(path)

    private class Child(val id: String, val data: Map<String, Any?>)

    private fun children(path: String) = firestore.childrenOf(path).map { Child(it.first.substringAfterLast('/'), it.second) }

    private fun userIds(): List<String> = synchronized(firestore.documents) {
        firestore.documents.keys.filter { it.startsWith("users/") }.map { it.split('/')[1] }.distinct()
    }

    private fun profile(uid: String): Map<String, Any?> =
        plain(read("users/$uid/profile/public") ?: emptyMap()).let { it + ("id" to uid) }

    /** Firestore values as the callable's JSON carries them: Timestamps as _seconds/_nanoseconds. */
    private fun plain(value: Any?): Any? = when (value) {
        is Timestamp -> mapOf("_seconds" to value.seconds, "_nanoseconds" to value.nanoseconds)
        is Map<*, *> -> value.entries.associate { it.key.toString() to plain(it.value) }
        is List<*> -> value.map { plain(it) }
        else -> value
    }

    @Suppress("UNCHECKED_CAST")
    private fun plain(map: Map<String, Any?>): Map<String, Any?> = plain(map as Any?) as Map<String, Any?>

    private fun ephemeralStorage(args: Map<*, *>): Map<String, Any?> {
        val key = str(args, "key")
        return when (args["action"]) {
            "set" -> write("ephemeral/$key", mapOf("value" to args["value"]))
            else -> mapOf("value" to read("ephemeral/$key")?.get("value"))
        }
    }

    private fun updateEmail(userId: String, email: String): Map<String, Any?> {
        val taken = userIds().any { it != userId && read("users/$it/profile/public")?.get("email") == email }
        if (taken) return mapOf("success" to false, "error" to "The email address is already in use by another account.")
        FirebaseAuth.getInstance().changeEmail(userId, email)?.let { return mapOf("success" to false, "error" to it) }
        write("users/$userId/profile/public", mapOf("email" to email))
        return mapOf("success" to true, "error" to "")
    }

    private fun deleteAccount(userId: String): Map<String, Any?> {
        val paths = synchronized(firestore.documents) { firestore.documents.keys.filter { it.startsWith("users/$userId/") } }
        for (path in paths) firestore.document(path).delete()
        FirebaseAuth.getInstance().deleteUser(userId)
        return mapOf("success" to true)
    }

    private fun followersOf(uid: String) = userIds().filter { read("users/$it/following/$uid") != null }

    private fun followingOf(uid: String) = children("users/$uid/following").map { it.id }

    private fun page(ids: List<String>, args: Map<*, *>, key: String): Map<String, Any?> {
        val offset = int(args, "offset", 0)
        val limit = int(args, "limit", ids.size)
        return mapOf(key to ids.drop(offset).take(limit).map { profile(it) })
    }

    private fun followStats(userId: String, followerId: String) = mapOf(
        "followers" to followersOf(userId).size,
        "following" to followingOf(userId).size,
        "isFollowing" to (read("users/$followerId/following/$userId") != null),
    )

    /** A token made on this machine; it grants no subscription and no ad reward. */
    private fun localToken() = mapOf(
        "token" to "local-${System.currentTimeMillis()}",
        "expiration" to System.currentTimeMillis() + 3_600_000L,
        "appValidated" to true,
        "adValidated" to false,
        "isSubscribed" to false,
        "valid" to true,
    )

    private fun predictionAction(args: Map<*, *>): Map<String, Any?> {
        val userId = str(args, "userId")
        val predictionId = str(args, "predictionId")
        val path = "users/$userId/predictions/$predictionId"
        when (args["action"]) {
            "delete" -> firestore.document(path).delete()
            "publish" -> firestore.document(path).set(mapOf("published" to true), SetOptions.merge())
            "revoke" -> firestore.document(path).set(mapOf("published" to false), SetOptions.merge())
            "hide" -> firestore.document(path).set(mapOf("hidden" to true), SetOptions.merge())
            "unhide" -> firestore.document(path).set(mapOf("hidden" to false), SetOptions.merge())
            "rate" -> firestore.document(path).set(mapOf("rating" to args["rating"]), SetOptions.merge())
            "report" -> write("reports/${predictionId}_$userId", mapOf("predictionId" to predictionId, "predictionUserId" to args["predictionUserId"], "userId" to userId))
            "remove_report" -> firestore.document("reports/${predictionId}_$userId").delete()
            else -> throw FirebaseFunctionsException("Unknown action ${args["action"]}", FirebaseFunctionsException.Code.INVALID_ARGUMENT)
        }
        return mapOf("success" to true)
    }

    /** Published predictions of every user, newest first. */
    private fun published(owners: Collection<String>? = null): List<Map<String, Any?>> =
        (owners ?: userIds()).flatMap { uid ->
            children("users/$uid/predictions")
                .filter { it.data["published"] == true && it.data["hidden"] != true }
                .map { doc -> doc.data + mapOf("id" to doc.id, "userId" to uid) }
        }.sortedByDescending { (it["creationTime"] as? Timestamp)?.seconds ?: 0L }.map { plain(it) }

    private fun feed(args: Map<*, *>): Map<String, Any?> {
        val feedId = str(args, "feedId")
        val owners = when (args["feedGroup"]) {
            "timeline" -> followingOf(feedId) + feedId
            else -> if (feedId == "public") null else listOf(feedId)
        }
        val all = published(owners)
        val offset = int(args, "offset", 0)
        val limit = int(args, "limit", all.size)
        val next = offset + limit
        // Stream's shape, as FirebaseDatasource reads it: listings of prediction and owner's
        // profile, and the next offset as a string ("" on the last page).
        return mapOf(
            "results" to all.drop(offset).take(limit).map { mapOf("prediction" to it, "userProfile" to profile(it["userId"] as String)) },
            "next" to (if (next < all.size) next.toString() else ""),
            "nextId" to "",
        )
    }

    private fun likes(predictionId: String) = mapOf(
        "likes" to userIds().filter { read("users/$it/likes/$predictionId") != null }
            .map { mapOf("likeId" to "${predictionId}_$it", "predictionId" to predictionId, "userProfile" to profile(it)) },
    )

    private fun search(query: String): Map<String, Any?> {
        val words = query.lowercase().split(' ').filter { it.isNotBlank() }
        return mapOf("searchResults" to published().filter { p ->
            val text = p.values.filterIsInstance<String>().joinToString(" ").lowercase()
            words.all { it in text }
        })
    }

    private fun users(userName: String) = mapOf(
        "users" to userIds().map { profile(it) }
            .filter { (it["userName"] as? String)?.startsWith(userName, ignoreCase = true) == true },
    )

    private fun updateProfile(profile: JSONObject): Map<String, Any?> {
        val id = profile.getString("id")
        val userName = profile.optString("userName")
        val taken = userName.isNotEmpty() && userIds().any {
            it != id && (read("users/$it/profile/public")?.get("userName") as? String).equals(userName, ignoreCase = true)
        }
        val fields = toMap(profile)
        if (taken) {
            return mapOf(
                "profile" to fields, "valid" to false,
                "userNameErrors" to listOf(mapOf("code" to 1, "msg" to "This user name is taken.")),
            )
        }
        firestore.document("users/$id/profile/public").set(fields, SetOptions.merge())
        return mapOf("profile" to fields, "valid" to true)
    }

    private fun toMap(json: JSONObject): Map<String, Any?> = json.keys().asSequence().associateWith { fromJson(json.get(it)) }

    private fun fromJson(value: Any?): Any? = when (value) {
        is JSONObject -> toMap(value)
        is JSONArray -> (0 until value.length()).map { fromJson(value.get(it)) }
        JSONObject.NULL -> null
        else -> value
    }
}
