/*
 * One class serves as a callback for many unrelated interfaces: the constructor stores an untyped
 * target and an integer kind, and each interface method casts target to the type it needs before
 * forwarding work to it. Only B and then(Task) read kind to choose between two behaviours; every
 * other method has a single fixed behaviour. The work ranges from pruning old database events,
 * backfilling an index in batches and delivering IME content to a view, to handling activity
 * results, rewarded ads and task or future completion.
 */
package app.dispatch3

import T1.Q_2

import V8.AdController
import app.viewmodel.PremiumState

import com.applovin.impl.v4_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.telvorix.alledor.unsplash.UnsplashPhoto

import android.content.ClipData
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log

import java.util.Collections
import java.util.concurrent.CountDownLatch

import kotlin.math.max

/**
 * target must match the type the invoked method casts it to, otherwise that method throws
 * ClassCastException; kind is checked only against 4 in B and 11 in then(Task).
 */
class TaskDispatcher(@JvmField val target: Any, @JvmField val kind: Int) : R7.p_2,
    w1.i_2,
    X4.a_2,
    g.b_2,
    b5.s_2,
    SuccessContinuation<Any?, Any?>,
    r.a_2,
    com.applovin.impl.sdk.c_2.b_2,
    Continuation<Any?, Any?> {

    override fun B(): Any? {
        return when (kind) {
            // The cutoff is store.b.b() minus store.d.d, so if the first is 10000 and the second
            // 3000, rows with timestamp_ms below 7000 are counted per transport, reported, then
            // deleted.
            4 -> {
                (target as W4.j_2).let { store ->
                    (store.b.b() - store.d.d).let { finaljob ->
                        val db: SQLiteDatabase = store.b()
                        // The count query and the delete run inside one transaction, so the
                        // numbers passed to store.n match the rows that are removed.
                        db.beginTransaction()
                        try {
                            val args = arrayOf(finaljob.toString())
                            // The same args array is bound to the query and the delete, so both
                            // use one cutoff.
                            db.rawQuery(
                                "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                                args
                            ).let {
                                try {
                                    while (it.moveToNext()) {
                                        val deleted = it.getInt(0)
                                        val transport = it.getString(1)
                                        store.n(
                                            deleted,
                                            S4.d_2.MESSAGE_TOO_OLD,
                                            transport
                                        )
                                    }
                                } finally {
                                    // The cursor is closed even if store.n throws partway through
                                    // the rows.
                                    it.close()
                                }
                            }
                            // also returns its receiver, so this branch yields the deleted row
                            // count as B's result.
                            db.delete(
                                "events",
                                "timestamp_ms < ?",
                                args
                            ).also {
                                // The transaction is marked successful only after the delete
                                // returns; any earlier exception leaves it unmarked, so
                                // endTransaction rolls it back.
                                db.setTransactionSuccessful()
                            }
                        } finally {
                            db.endTransaction()
                        }
                    }
                }
            }

            else -> {
                // Every other kind passes each item from i(...) to initializer.c.a with 1 and
                // false, then returns null.
                val initializer = target as V4.l
                @Suppress("UNCHECKED_CAST")
                for (context in (initializer.b as W4.j_2).i(B7.c_2(26)) as Iterable<P4.j_2>) {
                    initializer.c.a(context, 1, false)
                }
                null
            }
        }
    }

    /**
     * The event is forwarded unchanged to the static b together with target.
     */
    override fun a(event: com.applovin.impl.sdk.c_2.a_2) {
        com.applovin.impl.sdk.d_2.b(
            target as com.applovin.impl.sdk.d_2,
            event
        )
    }

    override fun apply(value: Any?): Any? {
        return com.applovin.impl.sdk.ad.b_2.z(
            target as com.applovin.impl.sdk.ad.e_2,
            value as v4_2?
        )
    }

    /**
     * Returns true only when Q_2.h returns null for the built payload; a failed permission request
     * returns false before anything is sent.
     */
    fun b(
        inputContentInfoCompat: t3.p_2,
        i: Int,
        bundle: Bundle?
    ): Boolean {
        val view = target as o.u_2
        var tempBundle = bundle
        // Bit 1 of i requests the permission step, which is attempted only on API 25 and above.
        if (Build.VERSION.SDK_INT >= 25 && (i and 1) != 0) {
            try {
                (inputContentInfoCompat.b as V1.h_2).k()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }
            val infoCompat = (inputContentInfoCompat.b as V1.h_2).A() as Parcelable
            // The caller's bundle is copied rather than changed; a null bundle gets a fresh one.
            if (bundle == null) {
                tempBundle = Bundle()
            } else {
                tempBundle = Bundle(bundle)
            }
            tempBundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", infoCompat)
        }
        val info = inputContentInfoCompat.b as V1.h_2
        val clipData = ClipData(info.getDescription(), ClipData.Item(info.i()))

        val clipCompat: T1.c_2 =
            if (Build.VERSION.SDK_INT >= 31) {
                E5.i_2(clipData, 2)
            } else {
                T1.d_2().also {
                    it.b = clipData
                    it.c = 2
                }
            }

        clipCompat.j(info.m())
        // tempBundle is still null here when the permission branch was skipped and no bundle was
        // given.
        clipCompat.setExtras(tempBundle)

        return Q_2.h(view, clipCompat.build()) == null
    }

    /**
     * Runs index backfill over collections until the budget backfiller.e is spent and returns how
     * many documents were processed.
     */
    override fun get(): Any {
        val backfiller = target as M7.d_2
        val store = backfiller.c
        val indexManager = store.b.b
        val visited = HashSet<String>()
        val countLimit = backfiller.e
        var finalCount = countLimit
        while (finalCount > 0) {
            val nextCollection = indexManager.p()
            // Stops when there is no next collection or p() returns one already handled in this
            // call, so one collection is never processed twice.
            if (nextCollection == null || visited.contains(nextCollection)) {
                break
            }
            v3.r_2.p(1, "IndexBackfiller", "Processing collection: %s", nextCollection)
            val currentIndexManager = store.b.b
            val documentsView = backfiller.d.b.f
            val coreInfo = currentIndexManager.x(nextCollection)
            val documents = (documentsView.b as M7.A_2).p(nextCollection, coreInfo, finalCount)
            // Overlays are fetched only with budget left over: with finalCount 50 and 30
            // documents, at most 20 are requested.
            val overlays =
                if (finalCount - documents.size > 0) (documentsView.d as M7.a_2).f(
                    coreInfo.c,
                    finalCount - documents.size,
                    nextCollection
                ) else HashMap<N7.h_2, O7.d_2>()
            // The fold both adds any overlay key missing from documents and tracks the largest
            // doc.a, starting at -1 when there are no overlays.
            @Suppress("UNCHECKED_CAST")
            val latestOnt = (overlays.values as Collection<O7.d_2>).fold(-1) { bestId, doc ->
                if (!documents.containsKey(doc.b.a)) {
                    val mutation = doc.b
                    val key = mutation.a
                    // An O7.l mutation loads the stored document through t; any other kind uses
                    // N7.k.f(key).
                    documents[key] =
                        if (mutation is O7.l) {
                            (documentsView.b as M7.A_2).t(key)
                        } else {
                            N7.k.f(key)
                        }
                }

                max(bestId, doc.a)
            }
            documentsView.P(overlays, documents.keys)
            val result = M7.f_2.a(latestOnt, documentsView.s(documents, overlays, Collections.emptySet()))
            val keys = result.b
            currentIndexManager.c(keys)
            // The new offset starts from the most recent document read in this pass.
            var maxVersion = coreInfo
            // Starts from the collection's current offset and keeps any processed document that
            // compares greater.
            for (entry in keys) {
                val candidate = N7.b_2.b((entry as Map.Entry<*, *>).value as N7.k)
                if (candidate.a(maxVersion) > 0) {
                    maxVersion = candidate
                }
            }
            // The third part takes the larger of result.a and the old coreInfo.c, so it never
            // drops below its old value.
            val updateVal = N7.b_2(maxVersion.a, maxVersion.b, max(result.a, coreInfo.c))
            v3.r_2.p(1, "IndexBackfiller", "Updating offset: %s", updateVal)
            currentIndexManager.t(nextCollection, updateVal)
            // A limit of 50 with 30 keys processed here leaves 20 for the next collection.
            finalCount -= keys.size()
            visited.add(nextCollection)
        }

        return countLimit - finalCount
    }

    override fun onActivityResult(result: Any?) {
        val launcher = target as D0.b_2
        result as g.a_2
        // -1 is Activity.RESULT_OK; any other result code, or a missing intent or photo, calls
        // nothing.
        if (result.a == -1) {
            result.b?.let { intent ->
                (if (Build.VERSION.SDK_INT >= 33)
                    G8.a_2.B(
                        intent,
                    ) as UnsplashPhoto? else intent.getParcelableExtra<UnsplashPhoto>(
                    "photo"
                ))?.let { photo ->
                    launcher.c.let { lambda ->
                        @Suppress("UNCHECKED_CAST")
                        lambda as ((Uri, UnsplashPhoto) -> Unit)
                        // The callback receives the photo's urls.b parsed as a Uri along with the
                        // photo itself.
                        lambda(
                            Uri.parse(photo.urls.b),
                            photo,
                        )
                    }
                }
            }
        }
    }

    /**
     * Earning a reward passes a PremiumState stamped with the current time to l, with null as the
     * first argument.
     */
    override fun onUserEarnedReward(reward: u5.b_2) {
        (target as AdController).d.e
            .let { moVar ->
                moVar.l(
                    null,
                    PremiumState(System.currentTimeMillis())
                )
            }
    }

    /**
     * The incoming result must be a String; it becomes a request run by Tasks.call on executor
     * source.c.
     */
    override fun then(result: Any?): Task<Any?> {
        val source = target as b7.b_2
        val hint = result as String
        val request = I6.e_2(hint, false)
        @Suppress("UNCHECKED_CAST")
        return Tasks.call(source.c, b7.a_2(0, source, request)) as Task<Any?>
    }

    /**
     * Completion of the deferred is forwarded to completer through the registered handler; the
     * returned string is only a label.
     */
    override fun a(completer: w1.h_2): Any {
        val deferred = target as qb.I_2
        deferred.invokeOnCompletion(A2.d_2(8, completer, deferred))
        return "Deferred.asListenableFuture"
    }

    /**
     * Kind 11 releases one count of the latch and returns null; any other kind returns the task
     * produced by the target's call().
     */
    override fun then(task: Task<Any?>): Any? {
        return when (kind) {
            11 -> (target as CountDownLatch).countDown().let {
                null
            }
            else ->
                (target as p7.k).call() as Task<*>
        }
    }
}
