/*
 * Every public suspend function switches to Dispatchers.IO and works through the private helpers
 * deleteCopy and recover, which decide per record whether a protected copy exists on disk.
 * Deletions remove the copies before the rows. Recovery goes item by item; a failed item keeps its
 * copy and record while the rest go on.
 */
package com.game.bluewhale.recycle.file.repository

import android.app.Application

import com.whale.restore.room.MediaRestoreDatabase

import java.io.File
import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import model.MediaFile

/**
 * The recycle bin's records and their protected copies, read and changed on the IO dispatcher.
 * A record made from a scan (scanRecFile) points at the user's own file: deleting it removes
 * only the record, and recovering it leaves the file where it is.
 */
class FileRepository(application: Application) {
    /**
     * The DAO comes from the shared database instance; every call on it here runs on the IO
     * dispatcher.
     */
    private val restoreDao = MediaRestoreDatabase.getInstance(application).restoreDao()

    /**
     * Newest first; page 1 is the first page, as paging.PageLoader counts.
     */
    suspend fun loadProtectFileList(page: Int, pageSize: Int): List<MediaFile> = withContext(Dispatchers.IO) {
        // The offset skips earlier pages: page 3 with pageSize 20 reads rows 40 to 59, while page
        // 0 would give a negative offset.
        restoreDao.queryPage(pageSize, (page - 1) * pageSize)
    }

    suspend fun deleteProtectFiles(deleteItems: List<MediaFile>) = withContext(Dispatchers.IO) {
        // Copies are removed first, then all rows in one call; a copy that cannot be deleted still
        // loses its row, since File.delete only returns false.
        deleteItems.forEach { deleteCopy(it) }
        restoreDao.delete(deleteItems)
    }

    suspend fun deleteProtectFile(deleteItem: MediaFile) = withContext(Dispatchers.IO) {
        deleteCopy(deleteItem)
        restoreDao.delete(deleteItem)
    }

    suspend fun deleteProtectFileAll() = withContext(Dispatchers.IO) {
        // queryAll runs before deleteAll so each record's copy path is still known.
        restoreDao.queryAll().forEach { deleteCopy(it) }
        restoreDao.deleteAll()
    }

    /**
     * Returns how many of the items were recovered.
     */
    suspend fun recoverFiles(recoverItems: List<MediaFile>): Int = withContext(Dispatchers.IO) {
        // count runs recover on every item, so a failure only lowers the total: three items with
        // one failed copy give 2.
        recoverItems.count { recover(it) }
    }

    suspend fun recoverFile(recoverItem: MediaFile): Boolean = withContext(Dispatchers.IO) {
        recover(recoverItem)
    }

    private fun deleteCopy(item: MediaFile) {
        if (!item.isScanRecFile) {
            // The result of delete is ignored, so an already missing copy is not an error.
            File(item.protectPath).delete()
        }
    }

    /**
     * Copies the protected file back to its original path (as "name(n).ext" when a file of that
     * name is there now), then drops the copy and the record.
     */
    private fun recover(item: MediaFile): Boolean {
        if (!item.isScanRecFile) {
            val original = File(item.originalPath)
            var target = original
            var n = 1
            // Finds the first free name: for photo.jpg with photo.jpg and photo(1).jpg present the
            // copy goes to photo(2).jpg; a name without an extension, such as notes, becomes
            // notes(1).
            while (target.exists()) {
                val ext = if (original.extension.isEmpty()) "" else "." + original.extension
                target = File(original.parentFile, "${original.nameWithoutExtension}(${n++})$ext")
            }
            try {
                // copyTo creates missing parent folders but throws if the target exists or the
                // protected copy is missing; both are IOExceptions and end in the catch.
                File(item.protectPath).copyTo(target)
            } catch (e: IOException) {
                e.printStackTrace()
                // Removes a partly written target so a failed recovery leaves no half file; the
                // protected copy and the record stay for another try.
                target.delete()
                return false
            }
        } else if (!File(item.originalPath).exists()) {
            return false
        }
        // deleteCopy skips scan records, so for them only the row is removed.
        deleteCopy(item)
        restoreDao.delete(item)
        return true
    }
}
