/*
 * Runs FileRepository calls inside launchGo blocks and publishes results through LiveData fields.
 * Loading posts a page of protected media files to fileList; single and list deletions post true
 * to deleteResult once the repository returns; recoveries post to recoverResult.
 */
package com.game.bluewhale.recycle.file.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.game.bluewhale.recycle.file.repository.FileRepository
import model.MediaFile

class RestoreMediaVM(application: Application) : BasicViewModel(application) {
    private val repository: FileRepository by lazy { FileRepository(application) }

    @JvmField val fileList = MutableLiveData<List<MediaFile>>()
    @JvmField val deleteResult = MutableLiveData<Boolean>()
    /**
     * Although nullable, both recovery methods post a non-null value here: the repository's count
     * for a list, or 1 or 0 for one file.
     */
    @JvmField val recoverResult = MutableLiveData<Int?>()

    fun getProtectFileList(page: Int, pageSize: Int) {
        launchGo {
            fileList.postValue(repository.loadProtectFileList(page, pageSize))
        }
    }

    fun deleteProtectFiles(deleteItems: List<MediaFile>) {
        launchGo {
            repository.deleteProtectFiles(deleteItems)
            deleteResult.postValue(true)
        }
    }

    fun deleteProtectFile(deleteItem: MediaFile) {
        launchGo {
            repository.deleteProtectFile(deleteItem)
            deleteResult.postValue(true)
        }
    }

    /**
     * Posts nothing when done, so deleteResult observers are not notified by this call.
     */
    fun deleteProtectFileAll() {
        launchGo {
            repository.deleteProtectFileAll()
        }
    }

    fun recoverFiles(recoverItems: List<MediaFile>) {
        launchGo {
            recoverResult.postValue(repository.recoverFiles(recoverItems))
        }
    }

    fun recoverFile(recoverItem: MediaFile) {
        launchGo {
            val result = repository.recoverFile(recoverItem)
            recoverResult.postValue(if (result) 1 else 0)
        }
    }
}
