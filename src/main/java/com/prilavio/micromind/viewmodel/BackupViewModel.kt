/*
 * Handles the backup and settings screen: it re-registers the device under a fresh identifier,
 * deletes files under the app's data folder that no document uses, and reads and writes the theme,
 * auto-backup, backup source and WebDAV preferences. The config and cache work runs in
 * viewModelScope coroutines and reports back through the two callback interfaces declared at the
 * end. The preferences helper is shared by every getter and setter.
 */
package com.prilavio.micromind.viewmodel

import android.os.Environment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prilavio.micromind.data.ConfigBean
import com.prilavio.micromind.data.ConfigRepository
import com.prilavio.micromind.data.DocumentRepository
import com.prilavio.micromind.net.result.ActivateDeviceResult
import com.prilavio.micromind.utilities.SharedPreferencesUtils
import com.prilavio.micromind.utilities.AppUtilsKt.generateUuid
import java.io.File
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import com.prilavio.micromind.viewmodel.FileUtils

class BackupViewModel(
    private val documentRepository: DocumentRepository,
    private val configRepository: ConfigRepository,
) : ViewModel() {

    /**
     * Built on first use, so it is only created once a preference is read or written.
     */
    private val preferences by lazy { SharedPreferencesUtils() }
    val configs: LiveData<List<ConfigBean>> = configRepository.configsLiveData
    var deviceService = RepositoryProvider.COMPANION.instance.deviceRepository
        private set

    fun updateConfig(callback: UpdateConfigCallback) {
        viewModelScope.launch {
            // Without a stored config the coroutine stops here and the callback is never called.
            val config = configRepository.getConfig() ?: return@launch
            val code = ConfigCipher.decrypt(config.code,"YOUR_DECRYPT_KEY")
            val oldDeviceId = ConfigCipher.decrypt(config.deviceId,"YOUR_DECRYPT_KEY")
            val newDeviceId = generateUuid()
            val configBean = ConfigBean(
                config.id,
                ConfigCipher.encrypt(newDeviceId,"YOUR_DECRYPT_KEY"),
                config.code
            )
            // The new encrypted device id is saved before activation runs, so it stays stored even
            // if activation fails; the code field is copied over still encrypted.
            configRepository.updateConfig(configBean)
            // Runs on the io scheduler and delivers on the main thread; the callback fires on a
            // result code of 200 or on any error, but not on a non-null result with another code.
            deviceService.activateDevice(code, newDeviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result: ActivateDeviceResult? ->
                    if (result != null && result.resultCode == 200) {
                        callback.onConfigUpdated()
                    }
                }, {
                    callback.onConfigUpdated()
                })

        }

    }

    fun documentsCacheClean(callback: CacheCleanCallback) {
        viewModelScope.launch {
            val documents = documentRepository.getAllDocuments()
            // Builds the path <external storage>/MicroMind/data/.
            val path = buildString {
                append(Environment.getExternalStorageDirectory().path)
                append("/MicroMind/")
                append("data/")
            }
            val folder = File(path)
            // If the folder does not exist, nothing is deleted and onCacheCleaned is not called.
            if (folder.exists()) {
                val savePaths = documents.map { it.savePath }
                val thumbnailPaths = documents.map { it.thumbnailPath }
                val files = FileUtils.listFiles(folder, null, true)
                // Exact string match on paths: a file is kept only if its path equals some
                // document's savePath or thumbnailPath, so a file data/b.jpg that no document
                // names is deleted.
                val filesToDelete = files.filter {
                    (it.path !in savePaths) and (it.path !in thumbnailPaths)
                }
                // The return value of delete is ignored, so the callback fires even when some
                // files could not be removed.
                filesToDelete.forEach { it.delete() }
                callback.onCacheCleaned()
            }
        }
    }

    fun getThemeMode(): Int = preferences.theme

    fun isAutoBackupEnabled(): Boolean = preferences.autoBackup

    fun setAutoBackupEnabled(enabled: Boolean) {
        preferences.autoBackup = enabled
    }

    fun setBackupSource(workPlace: String) {
        preferences.workPlace = workPlace
    }

    fun setBackupTitle(workPlaceName: String) {
        preferences.workPlaceName = workPlaceName
    }

    /** A WebDAV account is bound. */
    fun isWebDavEnabled(): Boolean = preferences.webDavEnable

    /**
     * Returns the same value that setUrl stores.
     */
    fun getRootPath(): String = preferences.webDavUrl

    fun getAccount(): String = preferences.webDavAccount

    fun setUrl(url: String) {
        preferences.webDavUrl = url
    }

    fun setUsername(account: String) {
        preferences.webDavAccount = account
    }

    /**
     * Stored in preferences; this class has no getter for it.
     */
    fun setPassword(password: String) {
        preferences.webDavPw = password
    }

    fun setWebDavEnabled(enabled: Boolean) {
        preferences.webDavEnable = enabled
    }

    interface UpdateConfigCallback {
        fun onConfigUpdated()
    }

    interface CacheCleanCallback {
        fun onCacheCleaned()
    }
}
