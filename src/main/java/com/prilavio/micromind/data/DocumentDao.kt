/*
 * Room DAO for documents. It offers a LiveData stream of rows, suspend insert, update and delete,
 * and lookups by id and by custom name. It also offers three sort orders, each available across
 * all documents or within one folder.
 */
package com.prilavio.micromind.data

import androidx.lifecycle.LiveData
import androidx.room.Dao

/**
 * Documents table; [DocumentDaoImpl] is its Room implementation.
 */
@Dao
interface DocumentDao {
    fun observeDocuments(): LiveData<List<DocumentBean>>
    suspend fun insertDocument(document: DocumentBean): Long
    suspend fun updateDocument(document: DocumentBean)
    suspend fun deleteDocument(document: DocumentBean)
    suspend fun findById(id: String): DocumentBean
    /**
     * Returns a list, so a name may match several documents or none.
     */
    suspend fun findByCustomName(customName: String): List<DocumentBean>
    suspend fun getAllDocuments(): List<DocumentBean>
    suspend fun getDocumentsByCustomName(): List<DocumentBean>
    suspend fun getDocumentsByCreateTime(): List<DocumentBean>
    suspend fun getDocumentsByChangedTime(): List<DocumentBean>
    /**
     * The folder variants take the folder id and use the same three sort keys as the unfiltered
     * lists above.
     */
    suspend fun getDocumentsInFolderByCustomName(folderId: String): List<DocumentBean>
    suspend fun getDocumentsInFolderByCreateTime(folderId: String): List<DocumentBean>
    suspend fun getDocumentsInFolderByChangedTime(folderId: String): List<DocumentBean>
}
