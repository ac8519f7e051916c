/*
 * Base view model that runs suspend blocks in viewModelScope and reports their failures through
 * errorLiveData. Both launchGo forms post exceptions other than cancellation there. The first form
 * rethrows a cancellation, and the second hands it to an optional callback.
 */
package com.game.bluewhale.recycle.file.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import com.game.bluewhale.recycle.common.assistant.SingleLiveData

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

open class BasicViewModel(application: Application) : AndroidViewModel(application) {
  companion object {
    const val TAG = "BasicViewModel"
  }

  val errorLiveData: SingleLiveData<Throwable> by lazy { SingleLiveData<Throwable>() }

  fun launchGo(block: suspend () -> Unit): Job = viewModelScope.launch {
    try {
      block()
    } catch (e: Exception) {
      // A cancel is not an error: it goes on to the job.
      if (e is CancellationException) throw e
      e.toString()
      postError(e)
      e.printStackTrace()
    }
  }

  /**
   * Exceptions are not caught here; they reach whoever awaits the result.
   */
  fun <T> async(block: suspend () -> T): Deferred<T> = viewModelScope.async { block() }

  fun cancelJob(job: Job?) {
    // Null, finished or already cancelled jobs are left alone.
    if (job != null && job.isActive && !job.isCompleted && !job.isCancelled) {
      job.cancel()
    }
  }

  fun launchGo(
      block: suspend () -> Unit,
      error: (suspend (e: Exception) -> Unit)? = null,
      cancel: (suspend (e: Exception) -> Unit)? = null
  ): Job = viewModelScope.launch {
    try {
      block()
    } catch (e: Exception) {
      // Here a cancellation goes only to the cancel callback and is not rethrown.
      if (e is CancellationException) {
        cancel?.invoke(e)
      } else {
        // The error callback runs after the error has been posted.
        postError(e)
        error?.invoke(e)
      }
    }
  }

  private fun postError(e: Exception) {
    errorLiveData.postValue(e)
  }
}
