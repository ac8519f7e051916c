// Stand-in for the viewModelScope extension of lifecycle-viewmodel-ktx (an Android archive): one coroutine scope
// per view model, a SupervisorJob on the main looper (a Handler-backed dispatcher that runs at once when already
// on the main thread), cancelled when the view model is cleared.
package androidx.lifecycle

import android.os.Handler
import android.os.Looper
import java.io.Closeable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

val ViewModel.viewModelScope: CoroutineScope
    get() = synchronized(this) {
        scope as? CloseableCoroutineScope ?: CloseableCoroutineScope().also { scope = it }
    }

private class CloseableCoroutineScope : CoroutineScope, Closeable {
    override val coroutineContext: CoroutineContext = SupervisorJob() + MainLooperDispatcher

    override fun close() {
        coroutineContext.cancel()
    }
}

private object MainLooperDispatcher : CoroutineDispatcher() {
    override fun isDispatchNeeded(context: CoroutineContext): Boolean = Looper.myLooper() != Looper.getMainLooper()

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        Handler(Looper.getMainLooper()).post(block)
    }
}
