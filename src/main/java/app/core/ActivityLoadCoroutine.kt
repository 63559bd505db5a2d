package app.core

import com.telvorix.alledor.MainActivity
import kotlinx.coroutines.withContext

suspend fun MainActivity.loadActivity() {
    val dispatcher = kotlinx.coroutines.Dispatchers.Default
    // Runs the event action for this activity under the vb.m_2.a context.
    withContext(kotlinx.coroutines.Dispatchers.Main, EventAction(this@loadActivity))
}
