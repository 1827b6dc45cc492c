/*
 * Room DAO for folders: suspend insert, update and delete, a lookup by id that may yield null, and
 * folder lists ordered by name, create time or changed time.
 */
package com.prilavio.micromind.data

import androidx.room.Dao

/**
 * Folders table; [FolderDaoImpl] is its Room implementation.
 */
@Dao
interface FolderDao {
    suspend fun insertFolder(folder: FolderBean): Long
    suspend fun updateFolder(folder: FolderBean)
    suspend fun deleteFolder(folder: FolderBean)
    suspend fun getFolderById(folderId: String): FolderBean?
    suspend fun getFirstNonOperableFolder(): FolderBean?
    suspend fun getFoldersByName(): List<FolderBean>
    suspend fun getFoldersByCreateTime(): List<FolderBean>
    suspend fun getFoldersByChangedTimeDesc(): List<FolderBean>
}
