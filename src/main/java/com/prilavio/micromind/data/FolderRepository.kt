/*
 * Wraps a FolderDao as one shared repository that maps a sort code to a DAO query. It creates
 * FolderBean rows with a new UUID and clock timestamps, and passes updates and deletes straight to
 * the DAO. Calling getInstance with a new DAO swaps dataSource on the existing instance, so later
 * calls reach the new database.
 */
package com.prilavio.micromind.data

import com.prilavio.micromind.utilities.AppUtilsKt.generateUuid

/**
 * Repository for CRUD operations on the [FolderBean] table.
 */
class FolderRepository private constructor(@Volatile private var dataSource: FolderDao) {

    suspend fun getFolders(sortType: Int): List<FolderBean> {
        // Any sortType other than 0 or 1 falls back to descending last-changed order.
        return when (sortType) {
            0 -> dataSource.getFoldersByName()
            1 -> dataSource.getFoldersByCreateTime()
            else -> dataSource.getFoldersByChangedTimeDesc()
        }
    }

    /**
     * Returns the DAO's first non-operable folder, or null when there is none.
     */
    suspend fun getAllFolders(): FolderBean? {
        return dataSource.getFirstNonOperableFolder()
    }

    suspend fun getFolder(uuid: String): FolderBean? {
        return dataSource.getFolderById(uuid)
    }

    suspend fun createFolder(customName: String, canUse: Boolean, canOperator: Boolean): FolderBean {
        val newFolder = FolderBean(
            generateUuid(),
            customName,
            System.currentTimeMillis(),
            System.currentTimeMillis(),
            canUse,
            canOperator
        )
        // The same object is inserted and returned, so the caller gets the generated uuid.
        dataSource.insertFolder(newFolder)
        return newFolder
    }

    suspend fun updateFolder(folder: FolderBean) {
        dataSource.updateFolder(folder)
    }

    suspend fun deleteFolder(folder: FolderBean) {
        dataSource.deleteFolder(folder)
    }

    companion object {
        @Volatile private var INSTANCE: FolderRepository? = null

        fun getInstance(dataSource: FolderDao): FolderRepository {
            // after a restore reopened the database, the one repository moves to its new DAO
            INSTANCE?.let { it.dataSource = dataSource; return it }
            // The second null check inside the lock keeps two racing first callers from each
            // building an instance.
            return synchronized(this) {
                INSTANCE ?: FolderRepository(dataSource).also { INSTANCE = it }
            }
        }
    }
}
