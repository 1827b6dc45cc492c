package com.prilavio.micromind.data

import androidx.lifecycle.LiveData
import com.prilavio.micromind.utilities.generateUuid

/**
 * Repository exposing document CRUD.
 */
class DocumentRepository private constructor(
    private val dataSource: DocumentDataSource
) {
    /**
     * Returns the data source's live stream directly, so observers see later inserts and updates
     * without calling again.
     */
    fun observeDocuments(): LiveData<List<DocumentBean>> {
        return dataSource.observeDocuments()
    }

    suspend fun getDocuments(folderId: String, sortType: Int): List<DocumentBean> {
        return if (folderId == "all-folder") {
            when (sortType) {
                0 -> dataSource.getDocumentsByCustomName()
                1 -> dataSource.getDocumentsByCreateTime()
                else -> dataSource.getDocumentsByChangedTime()
            }
        } else {
            when (sortType) {
                0 -> dataSource.getDocumentsInFolderByCreateTime(folderId)
                1 -> dataSource.getDocumentsInFolderByChangedTime(folderId)
                else -> dataSource.getDocumentsInFolderByCustomName(folderId)
            }
        }
    }

    /**
     * Any sortType other than 1 or 2, including negatives, falls back to creation-time order.
     */
    suspend fun getDocumentsByFolderId(folderId: String, sortType: Int): List<DocumentBean> {
        return when (sortType) {
            1 -> dataSource.getDocumentsInFolderByChangedTime(folderId)
            2 -> dataSource.getDocumentsInFolderByCustomName(folderId)
            else -> dataSource.getDocumentsInFolderByCreateTime(folderId)
        }
    }

    suspend fun createDocument(
        documentName: String,
        importFileName: String,
        fileSize: Long,
        savePath: String,
        thumbnailPath: String,
        folderId: String
    ) {
        // createTime and lastChangedTime come from two separate clock reads, so they can differ by
        // a millisecond or more. The two trailing positional values are always 0 for a new
        // document.
        val entity = DocumentBean(
            uuid = generateUuid(),
            customName = documentName,
            importFileName = importFileName,
            createTime = System.currentTimeMillis(),
            lastChangedTime = System.currentTimeMillis(),
            fileSize = fileSize,
            savePath = savePath,
            thumbnailPath = thumbnailPath,
            folderId = folderId,
            0,
            0
        )
        dataSource.insertDocument(entity)
    }

    /**
     * Used for an empty placeholder document. It has no file behind it, so the paths and import
     * name are empty and the size is 0.
     */
    suspend fun createDefaultDocument(folderId: String): DocumentBean {
        val entity = DocumentBean(
            uuid = generateUuid(),
            customName = "新建文件",
            importFileName = "",
            createTime = System.currentTimeMillis(),
            lastChangedTime = System.currentTimeMillis(),
            fileSize = 0L,
            savePath = "",
            thumbnailPath = "",
            folderId = folderId,
            0,
            0
        )
        // The same instance that was inserted is returned, so callers hold the generated uuid
        // without a second lookup.
        dataSource.insertDocument(entity)
        return entity
    }

    suspend fun getDocument(uuid: String): DocumentBean {
        return dataSource.findById(uuid)
    }

    suspend fun getAllDocuments(): List<DocumentBean> {
        return dataSource.getAllDocuments()
    }

    suspend fun updateDocument(document: DocumentBean) {
        dataSource.updateDocument(document)
    }

    suspend fun loadDocumentsForFolder(folderId: String): List<DocumentBean> {
        return dataSource.findByCustomName(folderId)
    }

    suspend fun saveDocument(document: DocumentBean) {
        dataSource.deleteDocument(document)
    }

    companion object {
        @Volatile private var INSTANCE: DocumentRepository? = null

        fun getInstance(dataSource: DocumentDataSource): DocumentRepository {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: DocumentRepository(dataSource).also { INSTANCE = it }
            }
        }
    }
}
