/*
 * Supplies a no-argument function returning x_2.a, shared through the instance a.
 */
package Aa

import E9.x_2

/**
 * 默认一个空值
 */
class g_2(i: Int) : kotlin.jvm.internal.n_2<Any?>(i), U9.a_2<Any?> {
    override fun invoke(): Any? {
        return x_2.a
    }

    companion object {
        @JvmField
        val a = g_2(0)
    }
}
