/*
 * Suspends while an EventAction built from the activity runs under another coroutine context.
 */
package app.core

import com.telvorix.alledor.MainActivity
import kotlinx.coroutines.withContext

suspend fun MainActivity.loadActivity() {
    val dispatcher = qb.O_2.a
    withContext(vb.m_2.a, EventAction(this@loadActivity))
}
