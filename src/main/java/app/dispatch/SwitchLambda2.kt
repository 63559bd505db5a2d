package app.dispatch

import androidx.paging.FlattenedPageEventStorage

import androidx.paging.PageEvent

import U0.X0_2
import androidx.compose.ui.platform.AndroidPlatformTextInputSession

import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.jvm.internal.KTypeParameterImpl

import app.ui.composables.n3_2
import app.ui.composables.v3_2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Job

/**
 * One zero-argument lambda that runs one of many bodies picked by switchId, each casting receiver
 * to the type that body expects. A receiver of the wrong type fails with ClassCastException when
 * invoked.
 */
class SwitchLambda2 : Lambda<Any?>, Function0<Any?> {
    val switchId: Int
    val receiver: Any?

    constructor(function: Function0<*>) : super(0) { this.switchId = 29; this.receiver = function }
    /**
     * The X0_2 argument is never stored; it only tells this constructor apart from the others.
     */
    constructor(p: Ua.p_2, x0: X0_2) : super(0) { this.switchId = 20; this.receiver = p }
    constructor(receiver: Any?, switchId: Int) : super(0) {
        this.switchId = switchId; this.receiver = receiver
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (switchId) {
        28 -> {
            (receiver as la.V_2).m.getValue() as List<*>
        }
        27 -> {
            (receiver as ja.j_2).let { holder -> holder.a_4.i(holder.b).m() }
        }
        26 -> {
            ((receiver as f0.t_2).a.e() as Number).toFloat()
        }
        25 -> {
            // Sums per-entry hashes, so the result is the same whatever order the map iterates in,
            // and an empty map gives 0. Arrays are hashed by content, so equal arrays in two maps
            // give equal totals.
            var hash = 0
            for ((key, value) in (receiver as Map<String, Any>)) {
                // Each entry adds the value's hash xor 127 times the key's hash
                hash += (when (value) {
                    is BooleanArray -> value.contentHashCode()
                    is CharArray -> value.contentHashCode()
                    is ByteArray -> value.contentHashCode()
                    is ShortArray -> value.contentHashCode()
                    is IntArray -> value.contentHashCode()
                    is FloatArray -> value.contentHashCode()
                    is LongArray -> value.contentHashCode()
                    is DoubleArray -> value.contentHashCode()
                    is Array<*> -> value.contentHashCode()
                    else -> value.hashCode()
                }) xor (key.hashCode() * 127)
            }
            // Int addition wraps on overflow; only equality of results matters here.
            hash
        }
        24 -> {
            (receiver as v3_2).a()
            true
        }
        22 -> {
            (receiver as r1.c_2).e0(125)
        }
        23 -> {
            (receiver as n3_2).let { state ->
                if (!(state.k.getValue() as Boolean)) state.b?.invoke()
            }
            Unit
        }
        21 -> {
            (receiver as State<*>).value as Float
        }
        20 -> {
            (receiver as Ua.p_2).invoke()
            true
        }
        19 -> {
            (receiver as (Boolean) -> Any?).invoke(false)
            Unit
        }
        18 -> {
            (receiver as MutableState<Any?>).value = Unit
            Unit
        }
        17 -> {
            (receiver as d.C_2).c()
            Unit
        }
        16 -> {
            (receiver as androidx.activity.ComponentActivity).reportFullyDrawn()
            Unit
        }
        15 -> {
            (receiver as KTypeParameterImpl).descriptor.getUpperBounds().map { KTypeImpl(it, null) }
        }
        14 -> {
            // Delegates directly to a helper with the receiver's b field; no further logic happens
            // here.
            R5.g_2.v((receiver as ca.T_2).b)
        }
        13 -> {
            ca.M_2(receiver as ca.N_2)
        }
        12 -> {
            ca.I_2(receiver as ca.J_2)
        }
        11 -> {
            (receiver as Za.j_2).b?.invoke() as List<*>?
        }
        10 -> {
            Vb.b_2.O0((receiver as Ya.F_2).a_4)
        }
        9 -> {
            (receiver as D3.n_2).let { lazyValue ->
                val names = HashSet<Any?>()
                val memberScope = lazyValue.d as kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor
                val typeConstructor = memberScope.typeConstructor
                val context = memberScope.c
                val classProto = memberScope.classProto
                // Collects names of the relevant members inherited from every supertype, then adds
                // the names declared in the class proto's two lists. HashSet drops duplicates.
                for (supertype in typeConstructor.supertypes)
                    for (member in P5.b_2.x((supertype as kotlin.reflect.jvm.internal.impl.types.KotlinType).memberScope, null, 3) as Collection<kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor>) if (member is kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor || member is kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor) names.add(member.getName())
                for (function in classProto.functionList) names.add(kotlin.reflect.jvm.internal.impl.serialization.deserialization.getName(context.nameResolver as kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver, function.name))
                for (property in classProto.propertyList) names.add(kotlin.reflect.jvm.internal.impl.serialization.deserialization.getName(context.nameResolver as kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver, property.name))
                // The same set is passed as both arguments.
                kotlin.collections.plus(names, names)
            }
        }
        8 -> {
            kotlinx.coroutines.cancel((receiver as AndroidPlatformTextInputSession).coroutineScope, null)
            Unit
        }
        7 -> {
            (receiver as kotlin.reflect.jvm.internal.impl.resolve.scopes.GivenFunctionsMemberScope).let { scope ->
                val functions = scope.computeDeclaredFunctions()
                // Results from the resolver accumulate here through the Ra.h_2 callback, which
                // shares this list with the scope.
                val result = ArrayList<Any?>(3)
                val containingClass = scope.containingClass
                val members = ArrayList<Any?>()
                for (supertype in containingClass.typeConstructor.supertypes) {
                    kotlin.collections.addAll(P5.b_2.x((supertype as kotlin.reflect.jvm.internal.impl.types.KotlinType).memberScope, null, 3), members)
                }
                // Members are grouped by name and then by whether they are ia.u_2. Only the ia.u_2
                // group is handed the same-named functions; the other group gets an empty list.
                for ((name, group) in members.filterIsInstance<kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor>().groupBy { it.getName() }) {
                    for ((isFunction, byKind) in group.groupBy { it is kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor }) {
                        val resolver = kotlin.reflect.jvm.internal.impl.resolve.OverridingUtil.DEFAULT
                        val matching = if (isFunction) functions.filter { (it as la.o_2).getName() == name } else emptyList()
                        resolver.generateOverridesInFunctionGroup(name, byKind, matching, containingClass, Ra.h_2(result, scope))
                    }
                }
                kotlin.collections.plus(kotlin.reflect.jvm.internal.impl.utils.compact(result), functions)
            }
        }
        6 -> {
            (receiver as P2.b_2).l_2.d(Unit)
            Unit
        }
        5 -> {
            (receiver as Job).cancel(null)
            Unit
        }
        4 -> {
            val event = kotlin.collections.firstOrNull((((receiver as O2.P_2).b.b as androidx.paging.FlattenedPageController<*>).list as FlattenedPageEventStorage<*>).asEvents) as PageEvent<*>?
            if (event is androidx.paging.PageEvent.Insert<*> && event.loadType == androidx.paging.LoadType.REFRESH) event else null
        }
        3 -> {
            (receiver as Ya.P_2).b()
        }
        2 -> {
            val item = receiver as N8.d_2
            if (item is N8.j_2) {
                val region = item.k()
                region == H8.C_2.TopLeft || region == H8.C_2.TopRight || region == H8.C_2.BottomLeft || region == H8.C_2.BottomRight
            } else false
        }
        1 -> {
            val holder = receiver as v3.p_2
            val database = holder.c

            // The transaction runs first and the helper call follows, so that call only happens
            // once the transaction has returned.
            database.runInTransaction(B3.f_2(2, database, holder))
            v3.g_2.b(holder.b, holder.c, holder.e)
            Unit
        }
        0 -> {
            (receiver as ModelRepository).let { repository ->

                val now = System.nanoTime()
                val elapsed = Ref.LongRef()
                val interval = Ref.LongRef()
                // Both the time since the last frame and the frame interval are read under the
                // repository's lock. Example: with d = 60, the interval is 1_000_000_000 / 60 =
                // 16_666_666 ns. A d of zero would throw ArithmeticException.
                synchronized(repository.c) {
                    elapsed.element = now - repository.e
                    interval.element = (1_000_000_000L / repository.d.toLong())
                }

                // The values are passed in Ref holders so the coroutine sees the ones captured
                // under the lock.
                val throttle = FrameThrottleCoroutine(elapsed, interval, repository, now, null)
                kotlinx.coroutines.launch(repository.a, null, null, throttle, 3)
            }
            Unit
        }
        else -> {
            (receiver as Function0<Any?>).invoke()
        }
    }
}
