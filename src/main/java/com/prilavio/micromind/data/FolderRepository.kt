package com.prilavio.micromind.data

import com.prilavio.micromind.utilities.generateUuid

/**
 * Repository for CRUD operations on the [FolderBean] table.
 */
class FolderRepository private constructor(private val dataSource: FolderDataSource) {

    suspend fun getFolders(sortType: Int): List<FolderBean> {
        // Any sortType other than 1 or 2 falls back to descending last-changed order.
        return when (sortType) {
            1 -> dataSource.getFoldersByName()
            2 -> dataSource.getFoldersByCreateTime()
            else -> dataSource.getFoldersByChangedTimeDesc()
        }
    }

    suspend fun getAllFolders(): FolderBean? {
        return dataSource.getFirstNonOperableFolder()
    }

    suspend fun getFolder(uuid: String): FolderBean? {
        return dataSource.getFolderById(uuid)
    }

    /**
     * The uuid is generated here, and the returned object matches the inserted row.
     */
    suspend fun createFolder(customName: String, canUse: Boolean, canOperator: Boolean): FolderBean {
        val newFolder = FolderBean(
            uuid = generateUuid(),
            customName = customName,
            createTime = System.currentTimeMillis(),
            lastChangedTime = System.currentTimeMillis(),
            canUse = canUse,
            canOperator = canOperator
        )
        dataSource.insertFolder(newFolder)
        return newFolder
    }

    suspend fun updateFolder(folder: FolderBean) {
        dataSource.updateFolder(folder)
    }

    suspend fun saveFolder(folder: FolderBean) {
        dataSource.deleteFolder(folder)
    }

    companion object {
        @Volatile private var INSTANCE: FolderRepository? = null

        /**
         * The first dataSource wins; later calls return the cached repository whatever is passed.
         */
        fun getInstance(dataSource: FolderDataSource): FolderRepository {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: FolderRepository(dataSource).also { INSTANCE = it }
            }
        }
    }
}
