/*
 * Wraps a DocumentDao as one shared repository that turns a folder filter and a sort code into the
 * matching DAO query. It also builds new DocumentBean rows with a fresh UUID and clock timestamps
 * before inserting them. One-shot reads and writes use the DAO held in dataSource, while
 * observeDocuments reads through the source LiveData. Calling getInstance with a new DAO therefore
 * retargets both paths on the same instance.
 */
package com.prilavio.micromind.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.prilavio.micromind.utilities.AppUtilsKt.generateUuid

/**
 * Repository exposing document CRUD.
 */
class DocumentRepository private constructor(
    @Volatile private var dataSource: DocumentDao
) {
    // the open database's DAO; a reopen after backup or restore hands on the new one
    private val source = MutableLiveData(dataSource)

    /**
     * Returns the open database's live stream, so observers see later inserts and updates, and a
     * reopened database, without calling again.
     */
    fun observeDocuments(): LiveData<List<DocumentBean>> {
        // switchMap drops the stream of the previous DAO and subscribes to the new one each time
        // source receives a value.
        return source.switchMap { it.observeDocuments() }
    }

    suspend fun getDocuments(folderId: String, sortType: Int): List<DocumentBean> {
        // "all-folder" selects across every folder instead of filtering, so
        // getDocuments("all-folder", 2) runs getDocumentsByChangedTime.
        return if (folderId == "all-folder") {
            when (sortType) {
                0 -> dataSource.getDocumentsByCustomName()
                1 -> dataSource.getDocumentsByCreateTime()
                else -> dataSource.getDocumentsByChangedTime()
            }
        } else {
            when (sortType) {
                0 -> dataSource.getDocumentsInFolderByCustomName(folderId)
                1 -> dataSource.getDocumentsInFolderByCreateTime(folderId)
                else -> dataSource.getDocumentsInFolderByChangedTime(folderId)
            }
        }
    }

    /**
     * Any sortType other than 0 or 1 falls back to last-changed order.
     */
    suspend fun getDocumentsByFolderId(folderId: String, sortType: Int): List<DocumentBean> {
        // Unlike getDocuments, this passes "all-folder" on as an ordinary folder id.
        return when (sortType) {
            0 -> dataSource.getDocumentsInFolderByCustomName(folderId)
            1 -> dataSource.getDocumentsInFolderByCreateTime(folderId)
            else -> dataSource.getDocumentsInFolderByChangedTime(folderId)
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
        // The creation and change times come from two separate clock reads, so they can differ by
        // a millisecond.
        val entity = DocumentBean(
            generateUuid(),
            documentName,
            importFileName,
            System.currentTimeMillis(),
            System.currentTimeMillis(),
            fileSize,
            savePath,
            thumbnailPath,
            folderId,
            0,
            0
        )
        dataSource.insertDocument(entity)
    }

    suspend fun createDefaultDocument(folderId: String): DocumentBean {
        // The placeholder has a fixed default name, empty file name and paths, and zero size. It
        // is returned after insert so the caller holds its generated uuid without a further query.
        val entity = DocumentBean(
            generateUuid(),
            "新建文件",
            "",
            System.currentTimeMillis(),
            System.currentTimeMillis(),
            0L,
            "",
            "",
            folderId,
            0,
            0
        )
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

    suspend fun findDocumentsByName(name: String): List<DocumentBean> {
        return dataSource.findByCustomName(name)
    }

    suspend fun deleteDocument(document: DocumentBean) {
        dataSource.deleteDocument(document)
    }

    companion object {
        /**
         * Volatile makes a write done inside the synchronized block visible to the unsynchronized
         * read on the fast path.
         */
        @Volatile private var INSTANCE: DocumentRepository? = null

        fun getInstance(dataSource: DocumentDao): DocumentRepository {
            // after a restore reopened the database, the one repository moves to its new DAO
            INSTANCE?.let { it.dataSource = dataSource; it.source.postValue(dataSource); return it }
            // The lock makes threads that race on the first call create a single instance, because
            // the second thread re-reads INSTANCE inside it.
            return synchronized(this) {
                INSTANCE ?: DocumentRepository(dataSource).also { INSTANCE = it }
            }
        }
    }
}
