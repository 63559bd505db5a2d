/*
 * Keeps one of several unrelated roles in five untyped slots: each constructor sets the tag a and
 * fills b–f for its role. The roles are a keyed value store that pushes each write to flows
 * registered under the key, a lazily started collection of a source flow, and a pair of inputs
 * that calls a handler once both have values. Others carry a batch result with per-key versions or
 * a snapshot event, or serve as the success and failure callbacks of signal generation. Some
 * methods build, create and prune four video cache folders under a base path in b; others forward
 * visits to the i5.p_2 in b.
 */
package Aa

import E9.D_2
import E9.y_2
import O2.C_2
import O2.i0_2
import android.os.Bundle
import android.os.RemoteException
import android.text.TextUtils
import com.google.android.gms.internal.ads.zzbde
import com.google.android.gms.internal.ads.zzbex
import com.google.android.gms.internal.ads.zzbyx
import com.google.android.gms.internal.ads.zzbze
import com.google.android.gms.internal.ads.zzfhj
import com.google.android.gms.internal.ads.zzfhu
import com.google.android.gms.internal.ads.zzgdj
import java.io.File
import java.util.Arrays
import java.util.Collections
import l5.K_2
import o2.x_2
import org.json.JSONException
import org.json.JSONObject
import qb.E_2
import qb.t0_2
import s7.u0_2
import tb.H0_2
import tb.M0_2
import tb.o0_2

/**
 * Each method casts b–f to the types its own role stored, so calling it on an instance built by
 * another constructor may throw ClassCastException or read unrelated data.
 */
class e_2 : q_2, zzgdj<Any?>, m4.b_2 {
    @JvmField
    var a: Int = 0

    @JvmField
    var b: Any? = null

    @JvmField
    var c: Any? = null

    @JvmField
    var d: Any? = null

    @JvmField
    var e: Any? = null

    @JvmField
    var f: Any? = null

    constructor(generator: r5.l?, owner: R6.d_2?, request: zzbze?, callback: zzbyx?, tracker: zzfhj?) {
        // Tag 6 supplies zza and zzb: b owner, c request, d callback, e tracker, f generator.
        this.a = 6
        this.b = owner
        this.c = request
        this.d = callback
        this.e = tracker
        this.f = generator
    }

    constructor(i: Int) {
        this.a = i
        // Any tag other than 7 becomes 1 and builds an empty keyed store. With 7 only the tag is
        // set and b–f stay null.
        if (i != 7) {
            this.a = 1
            this.b = D_2.h0(y_2.a)
            this.c = LinkedHashMap<Any?, Any?>()
            this.d = LinkedHashMap<Any?, Any?>()
            this.e = LinkedHashMap<Any?, Any?>()
            this.f = H2.a_2(this, 0)
        }
    }

    constructor(map: Map<*, *>?) {
        this.a = 1
        // The store in b is seeded from the map. c, d and e start as empty maps, and s() later
        // looks up flows in d and e under the same key it writes into b.
        this.b = D_2.h0(map)
        this.c = LinkedHashMap<Any?, Any?>()
        this.d = LinkedHashMap<Any?, Any?>()
        this.e = LinkedHashMap<Any?, Any?>()
        this.f = H2.a_2(this, 0)
    }

    constructor(batch: O7.i_2?, version: N7.n_2?, results: ArrayList<*>?, token: com.google.protobuf.l?, versions: z7.c_2?) {
        this.a = 4
        this.b = batch
        this.c = version
        // Slot order differs from parameter order: f holds the results and d the token. The
        // companion d() builds this after checking the sizes.
        this.f = results
        this.d = token
        this.e = versions
    }

    constructor(src: tb.i_2, scope: qb.C_2) {
        this.a = 2
        this.b = J.l(1)
        val sharedFlow = tb.u_2.a(1, Int.MAX_VALUE, sb.a_2.SUSPEND)
        this.c = sharedFlow
        this.d = M0_2(sharedFlow, O2.j_2(this, null))
        // The job is created with the LAZY start option, so collecting src into this object waits
        // until something starts it. Its completion handler is attached before the job is stored
        // in e.
        val job: t0_2 = E_2.A(scope, null, qb.D_2.LAZY, O2.i_2(src, this, null), 1)
        job.invokeOnCompletion(A2.k(this, 9))
        this.e = job
        this.f = O2.s_2(O2.g_2(this, null))
    }

    constructor(snapshotVersion: N7.n_2?, targetChanges: Map<*, *>?, targetMismatches: Map<*, *>?, documentUpdates: Map<*, *>?, resolvedLimboDocuments: Set<*>?) {
        // Tag 5 is the only role that toString prints in readable form.
        this.a = 5
        this.b = snapshotVersion
        this.c = targetChanges
        this.d = targetMismatches
        this.e = documentUpdates
        this.f = resolvedLimboDocuments
    }

    constructor(onNext: i0_2?) {
        this.a = 3
        this.b = onNext
        // c is an overall signal and d a lock. e holds one signal per side, and f holds two slots
        // that start at the C_2.a_4 marker for "no value yet", which o() tests for.
        this.c = E_2.b()
        this.d = zb.d_2.a()
        val received = arrayOfNulls<qb.t_2>(2)
        var i = 0
        while (i < 2) {
            received[i] = E_2.b()
            i++
        }
        this.e = received
        val values = arrayOfNulls<Any>(2)
        var i2 = 0
        while (i2 < 2) {
            values[i2] = C_2.a_4
            i2++
        }
        this.f = values
    }

    fun a(): ArrayList<m4.a_2> {
        // Returns four entries in a fixed order (reward, splash, brand, default), each pairing a
        // folder listing with its f1.d_2 kind. A listing is null when File.listFiles cannot read
        // the folder.
        val res = ArrayList<m4.a_2>()
        //获取文件
        val rewardFileList = File(c()).listFiles()
        res.add(m4.a_2(rewardFileList, f1.d_2.c))
        val splashFileList = File(e()).listFiles()
        res.add(m4.a_2(splashFileList, f1.d_2.b))
        // The brand path is built inline here, cached in d, and created on first use, like the
        // other folder getters.
        if ((d as String?) == null) {
            d = x_2.k(StringBuilder().append(b as String?), File.separator, "video_brand")
            val brandDir = File(d as String?)
            //保存路径不存在的话会建立文件夹
            if (!brandDir.exists()) {
                brandDir.mkdirs()
            }
        }
        val brandFileList = File(d as String?).listFiles()
        res.add(m4.a_2(brandFileList, f1.d_2.d))
        val defaultFileList = File(b()).listFiles()
        res.add(m4.a_2(defaultFileList, f1.d_2.e))
        return res
    }

    fun b(): String? {
        // The default folder path is built once from the base path in b and cached in f. The
        // folder is created only on that first call, and later calls return the cached string
        // without checking that it still exists.
        if ((f as String?) == null) {
            f = x_2.k(StringBuilder().append(b as String?), File.separator, "video_default")
            //保存路径不存在的话会建立文件夹
            val file = File(f as String?)
            if (!file.exists()) {
                file.mkdirs()
            }
        }
        return f as String?
    }

    fun c(): String? {
        // Same lazy build-and-create as b(), for the reward folder cached in c.
        if ((c as String?) == null) {
            c = x_2.k(StringBuilder().append(b as String?), File.separator, "video_reward_full")
            val file = File(c as String?)
            //保存路径不存在的话会建立文件夹
            if (!file.exists()) {
                file.mkdirs()
            }
        }
        return c as String?
    }

    fun e(): String? {
        // Same lazy build-and-create, for the splash folder cached in e.
        if ((e as String?) == null) {
            e = x_2.k(StringBuilder().append(b as String?), File.separator, "video_splash")
            val file = File(e as String?)
            //保存路径不存在的话会建立文件夹
            if (!file.exists()) {
                file.mkdirs()
            }
        }
        return e as String?
    }

    fun f(): O7.i_2? {
        return b as O7.i_2?
    }

    fun g(): H2.a_2? {
        return f as H2.a_2?
    }

    /**
     * The snapshot version this event brings us up to.
     */
    fun h(): N7.n_2? {
        return b as N7.n_2?
    }

    fun i(): Map<*, *>? {
        // Target changes map from the tag-5 event.
        return c as Map<*, *>?
    }

    fun j(): Map<*, *>? {
        // Target mismatches map from the tag-5 event.
        return d as Map<*, *>?
    }

    override fun k() {
        (c as i5.p_2).k()
        // Calls k() on c first, then stores the value built from the collected list in f into the
        // map of d, under the name in e.
        val target = d as i5.p_2
        val name = e as Ha.f_2?
        val value = Ma.a_2(E9.r_2.J0(f as ArrayList<*>?) as ja.b_2?)
        (target.b as HashMap<Any?, Any?>).put(name, value)
    }

    override fun l(name: Ha.f_2?, value: Ma.f_2?) {
        (b as i5.p_2).l(name, value)
    }

    override fun m(classId: Ha.b_2?, name: Ha.f_2?): q_2? {
        return (b as i5.p_2).m(classId, name)
    }

    override fun n(name: Ha.f_2?, value: Any?) {
        (b as i5.p_2).n(name, value)
    }

    /**
     * Stores the value for the given side and, once both sides hold a value, passes them on.
     */
    suspend fun o(index: Int, value: Any?) {
        val received = e as Array<qb.t_2?>
        // If this side's signal already reports K(), c is told r(); otherwise this side's signal
        // is completed with Unit.
        if ((received[index] as t0_2).K()) {
            (c as qb.u_2 as t0_2).r()
        } else {
            (received[index] as qb.u_2).M(Unit)
        }
        val lock = d as zb.c_2
        lock.e()
        try {
            val values = f as Array<Any?>
            // isInitial records whether any slot still held the marker before this write, which
            // makes this the first call that can fill both slots.
            var isInitial = false
            var i = 0
            while (i < values.size) {
                if (values[i] === C_2.a_4) {
                    isInitial = true
                    break
                }
                i++
            }
            values[index] = value
            for (item in values) {
                if (item === C_2.a_4) {
                    // Returns while any side is still missing; the finally block still releases
                    // the lock.
                    return
                }
            }
            // Example: a value at 0 returns because slot 1 still holds the marker. A value at 1
            // then fills both slots and fires with INITIAL. A later value at 0 fires RECEIVER, and
            // one at 1 fires OTHER.
            val source = if (isInitial) O2.p_2.INITIAL else if (index == 0) O2.p_2.RECEIVER else O2.p_2.OTHER
            (b as i0_2).invoke(values[0], values[1], source)
            (c as qb.u_2).M(Unit)
        } finally {
            lock.b(null)
        }
    }

    /**
     * Deletes cached files beyond each folder's limit unless they are still in use.
     */
    @Synchronized
    fun p() {
        // The set of in-use paths is collected only once, and only when some folder has reached
        // its limit.
        var activeFilePaths: Set<String>? = null
        for (dir in a()) {
            val files = dir.a
            // dir.b acts as the limit, and a folder is pruned only once its file count reaches it.
            if (files != null && files.size >= dir.b) {
                if (activeFilePaths == null) {
                    activeFilePaths = r()
                }
                // Example: with a limit of 5 and 7 files, start is 3. After sorting, indices 3 to
                // 6 are deleted unless in use, so the first 3 files in sort order are kept.
                var start = dir.b - 2
                if (start < 0) {
                    start = 0
                }
                val fileArray = dir.a
                if (start < 0 || fileArray == null) {
                    continue
                }
                try {
                    if (fileArray.size > start) {
                        val fileList: List<File> = Arrays.asList(*fileArray)
                        Collections.sort(fileList, D1.g_2(17))
                        var i = start
                        while (i < fileList.size) {
                            if (!activeFilePaths.contains(fileList[i].absolutePath)) {
                                fileList[i].delete()
                            }
                            i++
                        }
                    }
                } catch (e: Throwable) {
                }
            }
        }
    }

    override fun q(name: Ha.f_2?, enumClassId: Ha.b_2?, entryName: Ha.f_2?) {
        (b as i5.p_2).q(name, enumClassId, entryName)
    }

    fun s(o: Any?, key: String) {
        (b as LinkedHashMap<String, Any?>).put(key, o)
        val flow = (d as LinkedHashMap<*, *>)[key] as o0_2?
        if (flow != null) {
            (flow as H0_2).k(o)
        }
        val mutableFlow = (e as LinkedHashMap<*, *>)[key] as o0_2?
        if (mutableFlow != null) {
            (mutableFlow as H0_2).k(o)
        }
    }

    override fun toString(): String {
        return when (a) {
            5 -> "RemoteEvent{snapshotVersion=" + (b as N7.n_2?) + ", targetChanges=" + (c as Map<*, *>?) +
                    ", targetMismatches=" + (d as Map<*, *>?) + ", documentUpdates=" + (e as Map<*, *>?) +
                    ", resolvedLimboDocuments=" + (f as Set<*>?) + "}"
            else -> super.toString()
        }
    }

    override fun w(name: Ha.f_2?): r_2? {
        return (b as i5.p_2).w(name)
    }

    override fun zza(t: Throwable) {
        val message: String? = t.message
        // The flag chooses which of two reporting calls logs the failure.
        if (i5.t_2.d.c.zzb(zzbde.zzia) as Boolean) {
            h5.m_2.D.h.zzv(t, "SignalGeneratorImpl.generateSignals")
        } else {
            h5.m_2.D.h.zzw(t, "SignalGeneratorImpl.generateSignals")
        }
        // The tracker is reported only when the feature switch is on and a reporter exists.
        val reporter: zzfhu? = r5.l.c0(b as R6.d_2?, c as zzbze?)
        if (zzbex.zze.zze() as Boolean && reporter != null) {
            val tracker = e as zzfhj
            tracker.zzh(t)
            tracker.zzg(false)
            reporter.zza(tracker)
            reporter.zzh()
        }
        val callback = d as zzbyx? ?: return
        try {
            // The failure text goes to the callback prefixed with "Internal error. ", except for
            // the one message passed through unchanged. A null message becomes "Internal error.
            // null".
            callback.zzb(if ("Unknown format is no longer supported." != message) "Internal error. " + message else message)
        } catch (e2: RemoteException) {
            K_2.b
            m5.k.e("", e2)
        }
    }

    override fun zzb(o: Any?) {
        val callback = d as zzbyx?
        val tracker = e as zzfhj
        val owner = b as R6.d_2?
        val result = o as r5.u_2?
        val reporter: zzfhu? = r5.l.c0(owner, c as zzbze?)
        val generator = f as r5.l
        // The generator is marked as having finished before any other check.
        generator.B.set(true)
        // When generation is disabled, the callback and tracker are told here. This branch is
        // outside the try, so it does its own reporting.
        if (!(i5.t_2.d.c.zzb(zzbde.zzhU) as Boolean)) {
            if (callback != null) {
                try {
                    callback.zzb("QueryInfo generation has been disabled.")
                } catch (e2: RemoteException) {
                    val s = "QueryInfo generation has been disabled." + e2.toString()
                    K_2.b
                    m5.k.d(s)
                }
            }
            if (zzbex.zze.zze() as Boolean && reporter != null) {
                tracker.zzc("QueryInfo generation has been disabled.")
                tracker.zzg(false)
                reporter.zza(tracker)
                reporter.zzh()
            }
            return
        }
        try {
            // A null result counts as success and passes nulls to the callback.
            if (result == null) {
                callback?.zzc(null, null, null)
                tracker.zzg(true)
                return
            }
            val adString: String?
            val json: JSONObject
            try {
                adString = result.a
                // The JSON comes from result.c when that is non-empty, otherwise from result.b.
                // The same choice picks the string later sent to the callback.
                json = if (!TextUtils.isEmpty(result.c)) JSONObject(result.c) else JSONObject(result.b)
            } catch (e4: JSONException) {
                K_2.b
                m5.k.g("Failed to create JSON object from the request string.")
                callback?.zzb("Internal error for request JSON: " + e4.toString())
                tracker.zzh(e4)
                tracker.zzg(false)
                h5.m_2.D.h.zzw(e4, "SignalGeneratorImpl.generateSignals.onSuccess")
                return
            }
            if (TextUtils.isEmpty(json.optString("request_id", ""))) {
                K_2.b
                m5.k.g("The request ID is empty in request JSON.")
                callback?.zzb("Internal error: request ID is empty in request JSON.")
                tracker.zzc("Request ID empty")
                tracker.zzg(false)
                return
            }
            val extras: Bundle? = result.f
            val addCount = generator.p
            val idKey = generator.q
            val countKey = generator.r
            // A value of -1 means the count key is missing, so an existing count is never
            // overwritten.
            if (addCount && extras != null && extras.getInt(countKey, -1) == -1) {
                extras.putInt(countKey, generator.s.get())
            }
            if (generator.o && extras != null && TextUtils.isEmpty(extras.getString(idKey))) {
                // The identifier is computed once and cached on the generator, and reused only for
                // extras that lack one.
                if (TextUtils.isEmpty(generator.u)) {
                    generator.u = h5.m_2.D.c.y(generator.b, generator.t.a)
                }
                extras.putString(idKey, generator.u)
            }
            if (callback != null) {
                if (!TextUtils.isEmpty(result.c)) {
                    callback.zzc(adString, result.c, extras)
                } else {
                    callback.zzc(adString, result.b, extras)
                }
            }
            tracker.zzg(true)
        } catch (e3: RemoteException) {
            tracker.zzh(e3)
            tracker.zzg(false)
            K_2.b
            m5.k.e("", e3)
            h5.m_2.D.h.zzw(e3, "SignalGeneratorImpl.generateSignals.onSuccess")
        } finally {
            // The finally block also reports after the early returns inside the try, whether for a
            // null result, bad JSON or an empty request ID.
            if (zzbex.zze.zze() as Boolean && reporter != null) {
                reporter.zza(tracker)
                reporter.zzh()
            }
        }
    }

    companion object {
        @JvmStatic
        fun d(batch: O7.i_2, version: N7.n_2?, results: ArrayList<*>, token: com.google.protobuf.l?): e_2 {
            val mutations: List<*> = batch.d
            // Each mutation must have exactly one result, matched by index.
            u0_2.H(mutations.size == results.size, "Mutations sent %d must equal results received %d", mutations.size, results.size)
            var versions: z7.c_2 = N7.g_2.a
            var i = 0
            while (i < mutations.size) {
                val resultVersion = (results[i] as O7.j_2).a
                // Each mutation's key is added, in order, with its result's version into the
                // version map, starting from N7.g_2.a.
                versions = versions.l((mutations[i] as O7.h_2).a, resultVersion)
                i++
            }
            return e_2(batch, version, results, token, versions)
        }

        /** Collect currently active cache file paths */
        @JvmStatic
        fun r(): HashSet<String> {
            // Two paths are added per active item, one from z6.a_2.i and one from z6.a_2.c, from
            // both registries so p() keeps either form.
            val activeFilePaths = HashSet<String>()
            for (fetcher in t4.a_2.e.values as Collection<t4.a_2?>) {
                if (fetcher != null) {
                    val fp = fetcher.d
                    if (fp != null) {
                        activeFilePaths.add(z6.a_2.i(fp.ys(), fp.uLe()).absolutePath)
                        activeFilePaths.add(z6.a_2.c(fp.ys(), fp.uLe()).absolutePath)
                    }
                }
            }
            for (loader in v4.a_2.a.values as Collection<v4.b_2?>) {
                if (loader != null) {
                    val fp = loader.b
                    if (fp != null) {
                        activeFilePaths.add(z6.a_2.i(fp.ys(), fp.uLe()).absolutePath)
                        activeFilePaths.add(z6.a_2.c(fp.ys(), fp.uLe()).absolutePath)
                    }
                }
            }
            return activeFilePaths
        }
    }
}
