/*
 * Backs a document list screen: it exposes the stored documents as LiveData and runs every other
 * request in viewModelScope. Results come back through the nested one-method callback interfaces
 * instead of return values. Deleting or updating a document first rewrites its parent folder with
 * the current time as the fourth FolderBean argument, then changes the document. Folder lists use
 * the browser sort type from SharedPreferencesUtils. The picker variant puts a synthetic
 * "all-folder" entry first, and addDocument maps that entry back to the folder from getAllFolders.
 */
package com.prilavio.micromind.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prilavio.micromind.data.ConfigRepository
import com.prilavio.micromind.data.DocumentBean
import com.prilavio.micromind.data.DocumentRepository
import com.prilavio.micromind.data.FolderBean
import com.prilavio.micromind.data.FolderRepository
import com.prilavio.micromind.utilities.SharedPreferencesUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DocumentViewModel(
    private val documentRepository: DocumentRepository,
    private val folderRepository: FolderRepository,
    private val fileRepository: ConfigRepository
) : ViewModel() {

    /**
     * Created on first access, so preferences are only read when a folder list is requested.
     */
    private val preferences: SharedPreferencesUtils by lazy { SharedPreferencesUtils() }

    /**
     * Fetched once at construction; observers get whatever this repository LiveData emits.
     */
    val documents: LiveData<List<DocumentBean>> = documentRepository.observeDocuments()

    fun deleteDocument(document: DocumentBean) {
        viewModelScope.launch {
            val folder = folderRepository.getFolder(document.folderId)!!
            // Copies every field except the fourth argument, which becomes the current time, and
            // saves the folder before the document is removed.
            val updatedFolder = FolderBean(
                folder.id,
                folder.name,
                folder.createTime,
                System.currentTimeMillis(),
                folder.canOperator,
                folder.isHidden
            )
            folderRepository.updateFolder(updatedFolder)
            documentRepository.deleteDocument(document)
        }
    }

    fun getFolderPickerDataWithoutAllFolder(callback: FolderListCallback) {
        viewModelScope.launch {
            val folders = folderRepository.getFolders(preferences.sortTypeBrowser) as ArrayList<FolderBean?>
            callback.onFoldersLoaded(folders)
        }
    }

    fun getFolderPickerData(callback: FolderListCallback) {
        // Not stored anywhere; its id is the sentinel that addDocument checks before choosing a
        // real folder.
        val allFolder = FolderBean(
            "all-folder",
            "所有文件",
            0L,
            0L,
            false,
            false
        )
        viewModelScope.launch {
            val folders = folderRepository.getFolders(preferences.sortTypeBrowser) as ArrayList<FolderBean?>
            // Index 0 places the synthetic entry ahead of the sorted folders.
            folders.add(0, allFolder)
            callback.onFoldersLoaded(folders)
        }
    }

    fun getDocumentsByWorkPlaceAndSortType(
        workPlace: String,
        sortType: Int,
        callback: DocumentListCallback
    ) {
        viewModelScope.launch {
            val documents = documentRepository.getDocuments(workPlace, sortType) as ArrayList<DocumentBean>
            // viewModelScope runs on the main dispatcher, so callbacks may touch views directly.
            callback.onDocumentsLoaded(documents)
        }
    }

    fun searchDocumentsByName(name: String, callback: SearchCallback) {
        viewModelScope.launch {
            val documents = documentRepository.findDocumentsByName(name)
            callback.onDocumentsFound(documents)
        }
    }

    fun addDocument(folderId: String, callback: DocumentCallback, onComplete: OnCompleteCallback) {
        viewModelScope.launch {
            val config = fileRepository.getConfig()
            // Counts documents across all folders; with ten stored and no config, 10 > 9 and the
            // method exits below.
            val totalCount = documentRepository.getAllDocuments().size

            // Without a config, no further document is created once more than nine exist
            if (totalCount > 9 && config == null) {
                // onComplete fires only on this early exit, while a created document is reported
                // through callback instead.
                onComplete.onComplete()
                return@launch
            }

            val document = if (folderId != "all-folder") {
                documentRepository.createDefaultDocument(folderId)
            } else {
                // The sentinel id is not a stored folder, so the folder returned by getAllFolders
                // receives the document.
                documentRepository.createDefaultDocument(folderRepository.getAllFolders()!!.id)
            }

            // The document already exists here, so if the scope is cancelled during this wait, it
            // stays created but onDocumentReady is never called.
            delay(600)
            callback.onDocumentReady(document)
        }
    }

    fun updateDocument(document: DocumentBean) {
        viewModelScope.launch {
            val folder = folderRepository.getFolder(document.folderId)!!
            // Same folder time refresh as deleteDocument, saved before the document update.
            val updatedFolder = FolderBean(
                folder.id,
                folder.name,
                folder.createTime,
                System.currentTimeMillis(),
                folder.canOperator,
                folder.isHidden
            )
            folderRepository.updateFolder(updatedFolder)
            documentRepository.updateDocument(document)
        }
    }

    /**
     * Each call returns before its coroutine finishes, so these interfaces carry the results back.
     */
    interface FolderListCallback {
        fun onFoldersLoaded(folders: ArrayList<FolderBean?>)
    }

    interface DocumentListCallback {
        fun onDocumentsLoaded(documents: ArrayList<DocumentBean>)
    }

    interface SearchCallback {
        fun onDocumentsFound(documentList: List<DocumentBean?>)
    }

    interface DocumentCallback {
        fun onDocumentReady(document: DocumentBean)
    }

    interface OnCompleteCallback {
        fun onComplete()
    }
}
