/*
 * Runs one of many unrelated deferred tasks, chosen by id, against the object passed as target.
 * Each branch casts target to the type its id expects, so pairing an id with a target of another
 * type fails with ClassCastException only when run executes. Ids 4 and 5 hand a fresh instance
 * with the same id and target back to their scheduler, so those tasks repeat; every other branch
 * does its work once. Any id outside 0 to 28 falls to the last branch, which expects a k1.C_2 and
 * settles its queued keyboard commands.
 */
package app.dispatch3

import A.H0_2
import B6.D_2
import B6.f_2
import B6.l
import B6.n_2
import M7.J_2
import M7.N_2
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.selnodex.ui.internal.cache.CacheCleanupService
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.communicator.CommunicatorMessageImpl
import com.applovin.impl.communicator.MessagingServiceImpl
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.google.android.material.textfield.TextInputLayout
import app.dispatch6.R1_2
import app.dispatch6.m1_2
import java.lang.ref.WeakReference
import java.util.ArrayDeque
import s7.u0_2

/**
 * Both values are fixed at construction; target may be of any type, but it must match what the
 * branch for id casts it to.
 */
class DispatchRunnable2(
    val target: Any,
    val id: Int,
) : Runnable {

    /**
     * The suppression covers generic casts such as ArrayList<O7.i_2> and ArrayDeque<String>, which
     * cannot be checked at run time and would only fail later, when an element is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {

        when (id) {

            0 -> {

                val delegate = target as f_2

                delegate.t(true)
            }

            1 -> {

                val delegate = target as n_2

                val isDropDownShowing =
                    delegate.h.isPopupShowing

                // t receives the popup state before m is overwritten, so while t runs, m still
                // holds the value stored by the previous run.
                delegate.t(isDropDownShowing)

                delegate.m = isDropDownShowing
            }

            2 -> {

                val layout = target as TextInputLayout
                layout.d.requestLayout()
            }

            3 -> {
                val activity = target as Activity
                // A finishing activity is left alone, so no recreation starts for a screen that is
                // already going away.
                if (!activity.isFinishing) {
                    val handler = F1.d_2.g
                    val relaunchMethod = F1.d_2.f
                    val sdkInt = Build.VERSION.SDK_INT
                    // From API 28 the platform recreate is used directly; below that, a path
                    // through F1.d_2 is tried first.
                    if (sdkInt >= 28) {
                        activity.recreate()
                    } else {
                        // falls back to a plain recreate when the reflective path is unavailable or fails
                        val recreated = run recreate@{
                            // On API 26 and 27 the relaunch method is required, so its absence
                            // ends the attempt: SDK 27 with relaunchMethod null returns false, and
                            // the activity gets a plain recreate.
                            if ((sdkInt == 26 || sdkInt == 27) && relaunchMethod == null) {
                                return@recreate false
                            }
                            // With both e and d null, the attempt also gives up before any
                            // callbacks are registered.
                            if (F1.d_2.e == null && F1.d_2.d == null) {
                                return@recreate false
                            }
                            try {
                                // A null from either read returns false before anything is
                                // registered, so the fallback recreate starts with no leftover
                                // state.
                                val token = F1.d_2.c.get(activity) ?: return@recreate false
                                val thread = F1.d_2.b.get(activity) ?: return@recreate false
                                val application = activity.application
                                val callbacks = F1.c_2(activity)
                                // The callbacks are registered before the relaunch, so they are in
                                // place for the lifecycle events it triggers.
                                application.registerActivityLifecycleCallbacks(callbacks)
                                handler.post(C3.b_2(1, callbacks, token, false))
                                // Only API 26 and 27 call the relaunch method with the thread and
                                // token; other levels below 28 run recreate inside the same
                                // registration window.
                                val useRelaunchMethod = sdkInt == 26 || sdkInt == 27
                                try {
                                    if (useRelaunchMethod) {
                                        relaunchMethod.invoke(
                                            thread, token, null, null, 0, false, null, null, false, false
                                        )
                                    } else {
                                        activity.recreate()
                                    }
                                } finally {
                                    // The finally posts the second C3.b_2 task even when the
                                    // relaunch throws, so the callbacks reach it on both outcomes;
                                    // the exception then reaches the catch, which leads to the
                                    // plain recreate.
                                    handler.post(C3.b_2(2, application, callbacks, false))
                                }
                                true
                            } catch (e: Throwable) {
                                false
                            }
                        }
                        if (!recreated) {
                            activity.recreate()
                        }
                    }
                }
            }

            4 -> {

                val scheduler = target as H0_2

                val backfiller = scheduler.c as M7.d_2

                // The value returned from b.J, given the label and l(backfiller, 1), is cast to
                // Int and logged as the number of documents written.
                val documentsWritten =
                    backfiller.b.J("Backfill Indexes", l(backfiller, 1)) as Int

                // After logging, a new instance for the same scheduler is handed to b with
                // INDEX_BACKFILL and M7.d_2.g, so every completed run lines up the next one.
                v3.r_2.p(
                    1,
                    "IndexBackfiller",
                    "Documents written: %s",
                    documentsWritten
                )

                (scheduler.b as R7.f_2).a(R7.e_2.INDEX_BACKFILL, M7.d_2.g, DispatchRunnable2(scheduler, 4))
            }

            5 -> {

                val scheduler = target as M7.m_2

                val collector = scheduler.b

                val params = scheduler.d

                collector.a.J("Collect garbage", I7.b_2(2, collector, params))

                // c is set only after the collection call returns, so an exception from it leaves
                // c unchanged and skips the rescheduling below.
                scheduler.c = true

                // As with id 4, each run queues another instance with the GARBAGE_COLLECTION kind
                // and M7.q_2.d, which keeps the collection recurring.
                scheduler.a.a(R7.e_2.GARBAGE_COLLECTION, M7.q_2.d, DispatchRunnable2(scheduler, 5))
            }

            6 -> {

                val migration = target as t3.p_2

                // A one-element array lets the row callback built by M7.D_2 report back; only its
                // first slot is read afterward.
                val migrationPending = arrayOf(false)

                val persistence = migration.b as N_2

                persistence.V(
                    "SELECT migration_name FROM data_migrations",
                ).P(M7.D_2(migrationPending, 1))

                // rebuild the data of every user with queued mutations, then drop the pending migration
                if (migrationPending[0]) {

                    val userIds = HashSet<String>()

                    persistence.V("SELECT DISTINCT uid FROM mutation_queues").u0().use { cursor ->
                        while (cursor.moveToNext()) {
                            userIds.add(cursor.getString(0))
                        }
                    }

                    val documentCache = persistence.e

                    for (uid in userIds) {
                        val user = J7.f_2(uid)
                        val mutationQueue = persistence.v(user, persistence.u(user))
                        // Keys from all of a user's batches merge into one set, so a document
                        // touched by several batches is passed to documentCache.q once.
                        val documentKeys = HashSet<Any?>()
                        for (batch in (mutationQueue as J_2).j() as ArrayList<O7.i_2>) {
                            documentKeys.addAll(batch.b())
                        }
                        val overlayCache = persistence.s(user)
                        D0.b_2(documentCache, mutationQueue, overlayCache, persistence.u(user))
                            .S(documentCache.q(documentKeys))
                    }

                    // The BUILD_OVERLAYS row is removed only after the loop over every user
                    // finishes; an exception earlier leaves the row in place.
                    persistence.U(
                        "DELETE FROM data_migrations WHERE migration_name = ?",
                        "BUILD_OVERLAYS"
                    )
                }
            }

            7 -> {

                val stream = target as Q7.c_2

                val state = stream.h

                u0_2.H(state == Q7.B_2.Backoff, "State should still be backoff but was %s", state)

                // The stream moves from Backoff to Initial before g runs; the checks on either
                // side carry messages that expect Backoff on entry and a started stream
                // afterwards.
                stream.h = Q7.B_2.Initial

                stream.g()

                u0_2.H(stream.d(), "Stream should have started")
            }

            8 -> {
                val throwable = target as Throwable
                // A memory error stays an OutOfMemoryError with the original as its cause, and any
                // other throwable is wrapped in a RuntimeException. Both are thrown from run, so
                // they escape on whichever thread executes this runnable.
                if (throwable is OutOfMemoryError) {
                    val runtimeException = OutOfMemoryError("Firestore (26.0.0) ran out of memory. Check your queries to make sure they are not loading an excessive amount of data.")
                    runtimeException.initCause(throwable)
                    throw runtimeException
                } else {
                    throw RuntimeException("Internal error in Cloud Firestore (26.0.0).", throwable)
                }
            }

            9 -> {
                val refresh = target as c7.f_2
                val manager = refresh.a
                // a() must yield a Task. On success, the continuation from I7.t_2(manager, 14)
                // runs on executor manager.g, and a failure of either a() or that continuation
                // reaches K7.p_2(refresh, 2) on executor refresh.b.
                manager.l.a()
                    .onSuccessTask(manager.g, I7.t_2(manager, 14))
                    .addOnFailureListener(refresh.b, K7.p_2(refresh, 2))
            }

            // Ids 10 to 20 and 24 only cast the target and pass it to a static method of its own
            // class, while 21 and 26 call e() on it directly.
            10 -> {
                CacheCleanupService.a(target as CacheCleanupService)
            }

            11 -> {
                AppLovinFullscreenActivity.b(target as AppLovinFullscreenActivity)
            }

            12 -> {
                MessagingServiceImpl.d(target as CommunicatorMessageImpl)
            }

            13 -> {
                MaxFullscreenAdImpl.i(target as MaxFullscreenAdImpl)
            }

            14 -> {
                MaxFullscreenAdImpl.b_2.d(target as MaxFullscreenAdImpl.b_2)
            }

            15 -> {
                com.applovin.impl.sdk.b_2.a(target as com.applovin.impl.sdk.b_2)
            }

            16 -> {
                com.applovin.impl.sdk.f_2.a(target as com.applovin.impl.sdk.f_2)
            }

            17 -> {
                com.applovin.impl.sdk.l.b(target as com.applovin.impl.sdk.l)
            }

            18 -> {
                com.applovin.impl.sdk.network.b_2.d(target as com.applovin.impl.sdk.network.b_2)
            }

            19 -> {
                MaxNativeAdView.c(target as MaxNativeAdView)
            }

            20 -> {
                MaxAdPlacer.c(target as MaxAdPlacer)
            }

            21 -> {
                (target as com.google.android.material.timepicker.e_2).e()
            }

            22 -> {
                val task = target as com.google.firebase.storage.r_2
                try {
                    task.m()
                } finally {
                    // d runs in the finally, so it follows m even when m throws, and the exception
                    // still propagates.
                    task.d()
                }
            }

            23 -> {
                val holder = target as d.j_2
                val runnable = holder.b
                // b runs at most once, because it is cleared after running and a later dispatch
                // finds null; if run throws, b stays set.
                if (runnable != null) {
                    runnable.run()
                    holder.b = null
                }
            }

            24 -> {
                d.n_2.a(target as d.n_2)
            }

            25 -> {
                val queue = target as H3.e_2
                val sharedPreferences = queue.b as SharedPreferences
                // Other threads that lock the same deque cannot change it during the walk. Because
                // commit writes synchronously, the lock is held until the write finishes.
                synchronized(queue.e as ArrayDeque<*>) {
                    val editor = sharedPreferences.edit()
                    val str = queue.c as String
                    val sb2 = StringBuilder()
                    (queue.e as ArrayDeque<String>).forEach { next ->
                        sb2.append(next)
                        // The separator from d follows every element, including the last: a deque
                        // of a and b with a comma separator stores "a,b," under key c.
                        sb2.append(queue.d as String)
                    }
                    editor.putString(str, sb2.toString()).commit()
                }
            }

            26 -> {
                val owner = target as m1_2
                owner.e()
            }

            27 -> {
                val owner = (target as R1_2).b
                owner.e.a(D_2(owner, 29))
            }

            28 -> {

                val context = target as Context

                val sdkInt = Build.VERSION.SDK_INT

                // Only API 33 and above take part; below that, only the flag at the end is set.
                if (sdkInt >= 33) {

                    val component =
                        ComponentName(
                            context,
                            "androidx.appcompat.app.AppLocalesMetadataHolderService",
                        )

                    val pm = context.packageManager

                    // The component's enabled state works as a one-time marker: once it is
                    // enabled, later runs skip straight to the flag.
                    if (
                        pm.getComponentEnabledSetting(component) !=
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                    ) {

                        val locales: O1.g_2
                        if (sdkInt >= 33) {
                            var localeService: Any? = null
                            // The loop walks the delegates from j.m_2.g, skipping cleared weak
                            // references and delegates without a context; the first context found
                            // supplies the locale service.
                            val iterator = t.a_2(j.m_2.g)
                            while (iterator.hasNext()) {
                                val delegate = (iterator.next() as WeakReference<*>).get() as j.m_2? ?: continue
                                val delegateContext = (delegate as j.z_2).k
                                if (delegateContext != null) {
                                    localeService = delegateContext.getSystemService("locale")
                                    break
                                }
                            }
                            locales = if (localeService != null) {
                                O1.g_2(O1.h_2(j.j_2.a(localeService)))
                            } else {
                                // Without any delegate context, the fallback O1.g_2.b is used in
                                // place of the service's locales.
                                O1.g_2.b
                            }
                        } else {
                            locales = j.m_2.c ?: O1.g_2.b
                        }

                        // nothing set at runtime yet: apply the stored locales
                        if (locales.b()) {
                            // The stored locales come from F1.e_2.j and are applied only when the
                            // context supplies a locale service.
                            val storedLocales = F1.e_2.j(context)
                            val systemLocaleService = context.getSystemService("locale")
                            if (systemLocaleService != null) {
                                j.j_2.b(systemLocaleService, j.i_2.a(storedLocales))
                            }
                        }

                        // DONT_KILL_APP keeps the running process alive while the component state
                        // changes.
                        pm.setComponentEnabledSetting(
                            component,
                            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                            PackageManager.DONT_KILL_APP,
                        )

                    }
                }

                // The flag is set on every run, at any API level, whether or not locales were
                // applied.
                j.m_2.f = true
            }

            else -> {
                val textInput = target as k1.C_2
                val inputHelper = textInput.b
                // n is cleared first, so it is cleared even when the early return below is taken.
                textInput.n = null

                val commands = textInput.m
                val editText = textInput.a_4

                // another text editor holds the focus: drop the queued commands
                if (!editText.isFocused) {
                    // The queue is cleared without any keyboard or input change only when editText
                    // lacks focus and another view in its root accepts text. A focused editText
                    // always processes its commands.
                    val findFocus = editText.rootView.findFocus()
                    if (findFocus != null && findFocus.onCheckIsTextEditor()) {
                        commands.h()
                        return
                    }
                }

                val items = commands.a
                val size = commands.c
                var explicitState: Boolean? = null
                var showKeyboard: Boolean? = null
                // Later commands win. Ordinals 0 and 1 set both the explicit state and the
                // keyboard choice. Ordinals 2 and 3 change only the keyboard choice, and they are
                // ignored once an ordinal-1 command has made the explicit state false. For
                // example, with ordinals 1 then 2, both values end false, so the keyboard is
                // hidden and input is restarted.
                for (i in 0 until size) {
                    val command = items[i] as k1.B_2
                    when (command.ordinal) {
                        0 -> {
                            showKeyboard = true
                            explicitState = showKeyboard
                        }
                        1 -> {
                            showKeyboard = false
                            explicitState = showKeyboard
                        }
                        2, 3 -> {
                            if (explicitState != false) {
                                showKeyboard = command == k1.B_2.ShowKeyboard
                            }
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                // The queue is cleared before the results are applied, so these commands are not
                // replayed even if a step below throws.
                commands.h()

                // With the explicit state true, input restarts before the keyboard step; with
                // false, it restarts after it, so the order follows the final explicit state.
                if (explicitState == true) {
                    ((inputHelper.c as Lazy<*>).value as InputMethodManager).restartInput(inputHelper.b as View)
                }
                if (showKeyboard != null) {
                    if (showKeyboard) {
                        ((inputHelper.d as Aa.p_2).b as Aa.p_2).d0()
                    } else {
                        ((inputHelper.d as Aa.p_2).b as Aa.p_2).Q()
                    }
                }
                if (explicitState == false) {
                    ((inputHelper.c as Lazy<*>).value as InputMethodManager).restartInput(inputHelper.b as View)
                }
            }
        }
    }
}
