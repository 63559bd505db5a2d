package Aa

import kotlin.collections.emptyList
import kotlin.jvm.functions.Function0

/**
 * 默认一个空值
 */
class g_2(i: Int) : kotlin.jvm.internal.Lambda<Any?>(i), Function0<Any?> {
    /**
     * Every call returns the same x_2.a; nothing is computed per call.
     */
    override fun invoke(): Any? {
        return emptyList()
    }

    companion object {
        @JvmField
        val a = g_2(0)
    }
}
