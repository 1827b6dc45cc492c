/*
 * Drives the home screen: it builds a flat list where each expanded folder is followed by its
 * documents, and applies folder and document changes through the three repositories in
 * viewModelScope coroutines, answering through single-method callback interfaces rather than
 * observable state. Saving, deleting or adding a document first rewrites its folder with the
 * current time as update time. First launch creates two folders and unpacks a bundled guide
 * document. Later, verifyUserState checks the build, verifies the stored device config with the
 * server and may start a daily backup to local storage or WebDAV, while getPushMessage separately
 * decides whether a server message or newer version is shown.
 */
package com.prilavio.micromind.viewmodel

import android.annotation.SuppressLint
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prilavio.micromind.AppApplication
import com.prilavio.micromind.R
import com.prilavio.micromind.data.AppDatabase
import com.prilavio.micromind.data.ConfigRepository
import com.prilavio.micromind.data.DocumentBean
import com.prilavio.micromind.data.DocumentRepository
import com.prilavio.micromind.data.FolderBean
import com.prilavio.micromind.data.FolderRepository
import com.prilavio.micromind.net.result.PushMessageData
import com.prilavio.micromind.utilities.SharedPreferencesUtils
import com.prilavio.micromind.utilities.ZipExtractor
import com.prilavio.micromind.utilities.AppUtilsKt.getVersionText
import com.prilavio.micromind.utilities.AppUtilsKt.md5
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.regex.Pattern
import kotlin.math.abs
import kotlin.system.exitProcess

/**
 * Keeps no list of its own: list operations take the caller's current items and hand a new list
 * back through a callback, so the caller must replace its list with the result.
 */
class HomeViewModel(
    private val documentRepository: DocumentRepository,
    private val folderRepository: FolderRepository,
    private val configRepository: ConfigRepository
) : ViewModel() {

    /**
     * Created on first use; holds the first-launch flag, home sort type, last backup time, backup
     * target switch, WebDAV URL and the hash of the last one-time push message.
     */
    private val preferences by lazy { SharedPreferencesUtils() }
    /**
     * Both streams are taken once at construction, and getConfigs and getDocuments return these
     * same objects on every call.
     */
    private val configs = configRepository.configsLiveData
    private val documents = documentRepository.observeDocuments()
    /**
     * Fetched once when the ViewModel is built; getClient returns this instance for the push and
     * device-verification requests.
     */
    private var client: DeviceApiRepository = RepositoryProvider.COMPANION.getInstance().getDeviceRepository()

    // 将内置的说明文档解压到数据目录，并作为默认文档加入指定文件夹
    suspend fun loadReadmeData(docName: String) {
        // Opened before the try; the stream is aliased to inputStream later, and the finally block
        // closes it through that alias.
        val fileInputStream: InputStream = AppApplication.getContext()!!.resources.openRawResource(R.raw.arg)
        var fileOutputStream: FileOutputStream? = null
        var inputStream: InputStream? = null
        try {
            try {
                // The StorageHelper calls run first so the directory layout is prepared before the
                // archive is written into it.
                val zipExtractorHelper = StorageHelper()
                zipExtractorHelper.clearConfDirectory()
                zipExtractorHelper.createDataDirectory()

                // The zip is written and unpacked in the same data directory, so the extracted
                // files land beside the documents' other files.
                val targetPath = Environment.getExternalStorageDirectory()
                    .path + "/MicroMind/data/"
                val path = targetPath + "readme.zip"
                val file = File(path)
                // Missing parent directories are created; an existing file is simply overwritten
                // because FileOutputStream truncates it.
                if (!file.exists()){
                    file.getParentFile().mkdirs()
                    file.createNewFile()
                }
                fileOutputStream = FileOutputStream(file)
                inputStream = fileInputStream

                // Copies in 1024-byte chunks until read returns -1, writing only len bytes each
                // time so the last partial chunk is not padded.
                val temp = ByteArray(1024)
                var len: Int
                while ((inputStream.read(temp).also { len = it }) != -1) {
                    fileOutputStream.write(temp, 0, len)
                    fileOutputStream.flush()
                }

                //解压缩
                ZipExtractor.extractZip(path, targetPath)
                // The paths name files expected from the extracted archive; the last argument,
                // docName, receives the id of the folder the guide belongs in, since
                // getOriginFolderItems passes the default folder's id.
                documentRepository.createDocument(
                    "至简导图简介", "用户指南", 2007L,
                    targetPath + "7fd937de-1dca-44fa-9e3e-36c343aec189.microm",
                    targetPath + "19d78888-63a0-4166-b757-a6c192b28dbd.png",
                    docName
                )

                // 删除压缩包及多余的目录
                if (file.exists()) {
                    zipExtractorHelper.deleteRecursively(file)
                }
                val macFolder = File(targetPath + "__MACOSX")
                if (macFolder.exists()) {
                    zipExtractorHelper.deleteRecursively(macFolder)
                }
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                // Each stream is closed in its own try so a failure closing the output still lets
                // the input be closed.
                try {
                    if (fileOutputStream != null) {
                        fileOutputStream.close()
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }


                try {
                    if (inputStream != null) {
                        inputStream.close()
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Backs up at most once per 24 hours (24*60*60*1000 = 86,400,000 ms since the stored last
     * backup time) and only when a config record exists. The time is saved before the config check
     * and before the backup starts, so a missing config or a failed backup still waits another
     * full day. The WebDAV switch picks the target; both targets run in GlobalScope, so they
     * outlive this ViewModel.
     */
    fun autoBackup() {
        viewModelScope.launch {
            val currentTime = System.currentTimeMillis()
            if (currentTime - preferences.getLastBackupTime() > 24 * 60 * 60 * 1000) {
                preferences.setLastBackupTime(currentTime)
                val config = configRepository.getConfig()
                if (config != null) {
                    if (preferences.getWebDavEnable()) autoBackup2Cloud()
                    else autoBackup2Device()
                }
            }
        }
    }

    /**
     * Toggles the folder at position: if it is open (not hidden) the documents right after it are
     * removed, otherwise its documents are fetched and inserted after it. Example: [F1, d1, d2,
     * F2] with F1 open gives start 1; d1 is removed at index 1, d2 shifts into index 1 and is
     * removed, and F2 stops the loop, leaving [F1, F2]. The item at position must be a FolderBean
     * or the cast throws.
     */
    fun getChangedFolderItems(
        position: Int, items: List<Any>, callback : FolderItemsCallback
    ) {
        viewModelScope.launch {
            val items2 = ArrayList<Any?>(items)
            val folderBean = items[position] as FolderBean
            val isOpen = !folderBean.isHidden
            val start = position + 1
            if (start == -1) return@launch
            if (isOpen) {
                val allItems = ArrayList(items)
                if (allItems.size >= start) {
                    for (i in start until allItems.size) {
                        if (allItems[i] is DocumentBean) {
                            // Always removes at start, not at i, because each removal shifts the
                            // next document into start in items2 while allItems keeps the original
                            // indices.
                            items2.removeAt(start)
                        }
                        if (allItems[i] is FolderBean) break
                    }
                }
            } else {
                val folderId = folderBean.getId()
                val sortType = preferences.getSortTypeHome()
                // Inserted in the home sort order directly after the folder.
                items2.addAll(start, documentRepository.getDocumentsByFolderId(folderId, sortType))
            }

            //更新
            val newFolder = FolderBean(
                folderBean.getId(), folderBean.getName(), folderBean.getCreateTime(),
                System.currentTimeMillis(), folderBean.getCanOperator(), !folderBean.isHidden
            )
            // The folder is replaced by a copy with isHidden flipped and the update time set to
            // now, and that copy is persisted so the open state survives the next
            // getOriginFolderItems.
            items2[position] = newFolder
            folderRepository.updateFolder(newFolder)

            callback.onResult(items2)
        }
    }

    /**
     * Rewrites the document's folder with the current time as its update time, then deletes the
     * document. The folder must exist: the !! throws otherwise and nothing is changed.
     */
    fun deleteDocument(doc: DocumentBean) {
        viewModelScope.launch {
            val folder = folderRepository.getFolder(doc.getFolderId())!!
            val newFolder = FolderBean(
                folder.getId(), folder.getName(), folder.getCreateTime(),
                System.currentTimeMillis(), folder.getCanOperator(), folder.isHidden()
            )
            folderRepository.updateFolder(newFolder)
            documentRepository.deleteDocument(doc)
        }
    }

    /**
     * Deletes only the folder record; the document query beforehand only decides the callback,
     * which fires only when the folder held no documents, so a non-empty folder gives the caller
     * no signal.
     */
    fun deleteFolder(to: FolderBean, callback: FolderDeleteCallback) {
        viewModelScope.launch {
            val documents = documentRepository.getDocumentsByFolderId(to.getId(), preferences.getSortTypeHome())
            val beanListEmpty = documents.isEmpty()
            folderRepository.deleteFolder(to)
            if (beanListEmpty) {
                callback.invoke()
            }
        }
    }

    /**
     * The callback runs only after the folder has been saved, so the caller can reload afterwards.
     */
    fun updateFolder(folder: com.prilavio.micromind.data.FolderBean, callback: FolderUpdateCallback) {
        viewModelScope.launch {
            folderRepository.updateFolder(folder)
            callback.invoke()
        }
    }

    /**
     * Same folder time bump as deleteDocument, done before saving the document; a missing folder
     * makes !! throw and nothing is saved.
     */
    fun updateDocument(document: DocumentBean) {
        viewModelScope.launch {
            val folder = folderRepository.getFolder(document.getFolderId())!!
            val newFolder = FolderBean(
                folder.getId(), folder.getName(), folder.getCreateTime(),
                System.currentTimeMillis(), folder.getCanOperator(), folder.isHidden()
            )
            folderRepository.updateFolder(newFolder)
            documentRepository.updateDocument(document)
        }
    }

    /**
     * Hands back the folders alone, in home sort order, cast to ArrayList<Any> for the callback.
     */
    fun getFolderPickerDataWithoutAllFolder(callback: FolderPickerCallback) {
        viewModelScope.launch {
            var list = folderRepository.getFolders(preferences.getSortTypeHome())
            callback.invoke(list as ArrayList<Any>)
        }
    }

    fun getConfigs() = configs

    fun getDocuments() = documents

    interface FolderPickerCallback {
        fun invoke(data: ArrayList<Any>)
    }

    interface FolderDeleteCallback {
        fun invoke()
    }

    /**
     * Counts folders and the documents in each, with one query per folder. Example: three folders
     * holding 2, 0 and 3 documents give invoke(3, 5).
     */
    fun getDocInfo(callback: DocInfoCallback) {
        viewModelScope.launch {
            var docNum = 0
            val folders = folderRepository.getFolders(preferences.getSortTypeHome())
            for (folder: FolderBean in folders) {
                val documentsByFolderId = documentRepository.getDocumentsByFolderId(folder.getId(), preferences.getSortTypeHome())
                docNum = docNum + documentsByFolderId.size;
            }

            callback.invoke(folders.size, docNum)
        }
    }

    /**
     * size is the folder count and docNum the total document count.
     */
    interface DocInfoCallback {
        fun invoke(size: Int, docNum: Int)
    }

    /**
     * Here context is the sort type handed to the repositories. Before setup has run
     * (getFirstLaunch false) it creates the two folders, marks setup done, returns only the
     * folders and then unpacks the guide into the default folder; because the callback comes
     * first, that first list shows no documents. Later calls list every folder and, after each
     * open one, its documents, the layout getChangedFolderItems edits.
     */
    fun getOriginFolderItems(callback: FolderItemsCallback, context: Int) {
        viewModelScope.launch {
            var items = ArrayList<Any?>()
            if (!preferences.getFirstLaunch()) {
                // 首次进入时创建默认文件夹和我的文件夹，并载入说明文档
                val defaultFolder = folderRepository.createFolder("默认文件夹", false, true)
                val myFolder = folderRepository.createFolder("我的文件夹", true, true)
                items.addAll(folderRepository.getFolders(context))

                // The flag is set before the guide loads, so a failure loading it is not retried
                // on the next launch.
                preferences.setFirstLaunch(true)
                callback.onResult(items)
                loadReadmeData(defaultFolder.getId())
            }
            else {
                // 展开的文件夹后面跟着它的文档
                val folders = folderRepository.getFolders(context)
                for (folder in folders) {
                    items.add(folder)
                    if (!folder.isHidden) {
                        val documents = documentRepository.getDocumentsByFolderId(folder.getId(), context)
                        for (document in documents) {
                            items.add(document)
                        }
                    }
                }
                callback.onResult(items)
            }
        }
    }

    /**
     * files mixes FolderBean and DocumentBean items in display order.
     */
    interface FolderItemsCallback {
        fun onResult(files: MutableList<Any?>)
    }

    // 获取版本更新或推送信息
    fun getPushMessage(callback: PushMessageCallback) {
        // Shows the message when forcePush is set; when oncePush is set, shows a non-empty message
        // once per distinct text by storing its MD5 hash; otherwise compares versions. The version
        // check strips non-digits, pads the shorter string with trailing zeros and compares as
        // integers. Example: current 1.2 and new 1.10 give 12 and 110, padded to 120 vs 110, so
        // nothing shows; 1.2.10 vs 1.3 give 1210 vs 1300, so it shows.
        viewModelScope.launch {
            getClient().getPushMessage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ r ->
                    r.data?.let { data ->
                        var isPush = false

                        if (data.forcePush) {
                            isPush = true
                        }
                        else {
                            if (data.oncePush) {
                                if (!data.pushMessage.isNullOrEmpty()) {
                                    val temp = md5(data.pushMessage)
                                    if (preferences.getPushMsgMd5() != temp) {
                                        // The one-time path invokes the callback itself and leaves
                                        // isPush false, so the message is not shown twice.
                                        callback.invoke(data)
                                        // 存储
                                        preferences.setPushMsgMd5(temp)
                                    }
                                }
                            }
                            else {
                                val currentVersion = getVersionText()
                                val newVersion = data.appVersion.orEmpty()

                                if (currentVersion.isNotEmpty() && newVersion.isNotEmpty()) {
                                    val p = Pattern.compile("[^0-9]")
                                    var c = p.matcher(currentVersion).replaceAll("").trim()
                                    var n = p.matcher(newVersion).replaceAll("").trim()

                                    // l is how many digits longer the current version is; its
                                    // absolute value sets how many zeros are appended to the
                                    // shorter string.
                                    val l = c.length - n.length

                                    val s = StringBuffer()
                                    for (i in 0 until abs(l)) {
                                        s.append("0")
                                    }

                                    if (l > 0) {
                                        s.insert(0, n)
                                        n = s.toString()
                                    }
                                    else if (l < 0) {
                                        s.insert(0, c)
                                        c = s.toString()
                                    }

                                    if (Integer.parseInt(c) < Integer.parseInt(n)) {
                                        isPush = true
                                    }
                                }
                            }
                        }

                        if (isPush) {
                            callback.invoke(data)
                        }

                        // Stored whenever the response carries data, whatever the push decision; a
                        // request error stores false, while a response without data leaves the
                        // stored value unchanged.
                        preferences.setOpenAlipay(data.openAlipay)
                    }
                }, {
                    preferences.setOpenAlipay(false)
                })
        }
    }

    interface PushMessageCallback {
        fun invoke(data: PushMessageData)
    }

    /**
     * With more than 9 documents in total and no stored config, only defaultCallback runs and
     * nothing is created. Otherwise the target folder's update time is bumped, a default document
     * is created in it, and the document is handed back after a 600 ms delay.
     */
    fun addDocumentAssignFolder(folderId: String, callback: AssignCallback, defaultCallback: FolderAssignCallback) {
        viewModelScope.launch {
            val config = configRepository.getConfig()
            val documents = documentRepository.getAllDocuments()
            if (documents.size > 9 && config == null) {
                defaultCallback.invoke()
                return@launch
            }
            // The folder must exist; !! throws otherwise, before any document is created.
            val folder = folderRepository.getFolder(folderId)!!
            val newFolder = FolderBean(
                folder.getId(), folder.getName(), folder.getCreateTime(),
                System.currentTimeMillis(), folder.getCanOperator(), folder.isHidden()
            )
            folderRepository.updateFolder(newFolder)
            // A new document is created in the folder.
            val document = documentRepository.createDefaultDocument(folderId)
            delay(600)
            callback.invoke(document)
        }
    }

    interface AssignCallback {
        fun invoke(doc: DocumentBean)
    }

    interface FolderAssignCallback {
        fun invoke()
    }

    /**
     * Creates a folder with the same two true flags as the second folder made on first launch,
     * then calls back.
     */
    fun addFolder(msg: String, callback: AddFolderCallback) {
        viewModelScope.launch {
            folderRepository.createFolder(msg, true, true)
            callback.invoke()
        }
    }

    interface AddFolderCallback {
        fun invoke()
    }

    /**
     * In non-debuggable builds the MD5 of the first signing certificate and the package name must
     * both match fixed values, otherwise the process exits at once. Then, if a config is stored,
     * its code and device id go through ConfigCipher.encrypt and are sent to verifyDevice; a state
     * of 0 starts verifyUserStateContinuation in a new coroutine, because the subscriber runs on
     * the main thread outside this one. Request errors are ignored.
     */
    @SuppressLint("CheckResult")
    fun verifyUserState() {
        viewModelScope.launch {
            // 检测是否使用调试
            val isDebug = try {
                (AppApplication.getContext()!!.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
            } catch (e: Exception) {
                // If reading the flags throws, the build is treated as not debuggable, so the
                // checks below still run.
                false
            }
            if (!isDebug) {
                // 验证客户端包名/签名
                val rightFlag = try {
                    val pm = AppApplication.getContext()!!.getPackageManager()
                    md5(pm.getPackageInfo(
                        AppApplication.getContext()!!.getPackageName(),
                        PackageManager.GET_SIGNATURES).signatures[0].toCharsString()
                    ) == "6dafc0d647895ea11ad14a80d5e18e3d"
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                    // A missing package counts as a mismatch and leads to exitProcess.
                    false
                }
                if (!rightFlag) {
                    exitProcess(0)
                }
                val packageName = AppApplication.getContext()!!.getPackageName()
                if (packageName != "com.prilavio.micromind") {
                    exitProcess(0)
                }
            }

            // 检测是否存在存储的配置信息
            val config = configRepository.getConfig()
            // Without a stored config neither verification nor auto backup happens.
            config?.let {
                val code: String = config.getCode()
                val deviceId: String = config.getDeviceId()
                val encryptedCode = ConfigCipher.encrypt(code, "<ENCRYPTION_KEY>")
                val encryptedDeviceId = ConfigCipher.encrypt(deviceId, "<ENCRYPTION_KEY>")
                getClient().verifyDevice(encryptedCode, encryptedDeviceId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            // 设备验证未通过
                            if (it.data?.state == 0) {
                                viewModelScope.launch {
                                    verifyUserStateContinuation(configRepository, preferences, config)
                                }
                            }
                        },
                        { }
                    )

                // 检测是否进行备份
                if (preferences.getAutoBackup()) {
                    autoBackup()
                }
            }
        }
    }

    fun getClient(): DeviceApiRepository {
        return client
    }

    // 自动备份
    fun autoBackup2Cloud() {
        GlobalScope.launch(Dispatchers.IO) {
            val zipExtractorHelper = StorageHelper()
            AppDatabase.getInstance()
            zipExtractorHelper.backupDatabase()
            val documents = documentRepository.getAllDocuments()
            val basePath = Environment.getExternalStorageDirectory().path + "/MicroMind/" + "data/"

            val rootFolder = File(basePath)

            if (rootFolder.exists()) {

                val docPaths = documents.map { it.savePath }
                val thumbnailPaths = documents.map { it.thumbnailPath }

                // 删除不属于任何文档的文件
                val filterList = FileUtils.listFiles(rootFolder, null, true).filter { file ->
                    !docPaths.contains(file.path) and !thumbnailPaths.contains(file.path)
                }
                if (filterList.isNotEmpty()) {
                    filterList.forEach {
                        it.delete()
                    }
                }

                //开始备份，这里创建一个临时文件夹
                try {
                    val fileHeaderDir = File(Environment.getExternalStorageDirectory().path + "/MicromindBackup/backup_cache/data/")
                    if (!fileHeaderDir.exists()) {
                        fileHeaderDir.mkdirs()
                    }

                    val rootFolderPath = Environment.getExternalStorageDirectory().path + "/MicroMind/data/"
                    val rootFolder = File(rootFolderPath)

                    // The zip is built from the copy in backup_cache rather than from the live
                    // data directory.
                    if (rootFolder.exists() and fileHeaderDir.exists()) {
                        //copy 需要备份的文件
                        FileUtils.copyDirectory(rootFolder, fileHeaderDir, true)

                        //创建备份目录
                        val fileDirPath = Environment.getExternalStorageDirectory().path + "/MicromindBackup/data/"
                        val fileDir = File(fileDirPath)
                        if (!fileDir.exists()) {
                            fileDir.mkdirs()
                        }
                        val fileHeader = File(fileDirPath + "CloudBackup" + System.currentTimeMillis() + ".zip")
                        val zipOutputStream = FileOutputStream(fileHeader)

                        ZipUtils.zipToStream(
                            Environment.getExternalStorageDirectory()
                                .path + "/MicromindBackup/backup_cache/", zipOutputStream, true
                        )

                        // The cache is removed and the upload attempted only if the zip exists and
                        // is non-empty; otherwise both the cache and the zip stay.
                        if (fileHeader.exists() and (fileHeader.length() > 0)) {
                            //删除临时文件夹
                            val cacheDir = File(Environment.getExternalStorageDirectory().path + "/MicromindBackup/backup_cache/")
                            // Below API 26 Kotlin's deleteRecursively is used, otherwise
                            // FileUtils.deleteDirectory.
                            if (Build.VERSION.SDK_INT < 26) {
                                cacheDir.deleteRecursively()
                            } else {
                                FileUtils.deleteDirectory(cacheDir)
                            }
                            //开始上传备份文件
                            val fileCloud = fileHeader
                            // The WebDAV URL from preferences is joined directly to
                            // MicromindBackup/, so it must end with a slash.
                            if (!WebDavBackupManager.COMPANION.getInstance().exists(
                                    preferences.getWebDavUrl() + "MicromindBackup/")) {
                                WebDavBackupManager.COMPANION.getInstance().createDirectory(
                                    preferences.getWebDavUrl() + "MicromindBackup/")
                            }
                            // The local zip is deleted once uploadFile returns; if it throws, the
                            // catch below leaves the zip on the device.
                            WebDavBackupManager.COMPANION.getInstance().uploadFile(fileCloud)
                            fileHeader.delete()
                        }

                    }

                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    // 自动备份
    fun autoBackup2Device() {
        GlobalScope.launch(Dispatchers.IO) {
            try {
            val zipExtractorHelper = StorageHelper()
            AppDatabase.getInstance()
            zipExtractorHelper.backupDatabase()
            val documents = documentRepository.getAllDocuments()
            val basePath = Environment.getExternalStorageDirectory().path + "/MicroMind/" + "data/"

            val rootFolder = File(basePath)

            if (rootFolder.exists()) {

                val docPaths = documents.map { it.savePath }
                val thumbnailPaths = documents.map { it.thumbnailPath }

                // 删除不属于任何文档的文件
                val filterList = FileUtils.listFiles(rootFolder, null, true).filter { file ->
                    !docPaths.contains(file.path) and !thumbnailPaths.contains(file.path)
                }
                if (filterList.isNotEmpty()) {
                    filterList.forEach {
                        it.delete()
                    }
                }

                //开始备份，这里创建一个临时文件夹
                val fileHeaderDir = File(Environment.getExternalStorageDirectory().path + "/MicromindBackup/backup_cache/data/")
                if (!fileHeaderDir.exists()) {
                    fileHeaderDir.mkdirs()
                }

                val rootFolderPath = Environment.getExternalStorageDirectory().path + "/MicroMind/" + "data/"
                val rootFolder = File(rootFolderPath)

                if (rootFolder.exists() and fileHeaderDir.exists()) {
                    //copy 需要备份的文件
                    FileUtils.copyDirectory(rootFolder, fileHeaderDir, true)

                    //创建备份目录
                    val fileDirPath = Environment.getExternalStorageDirectory().path + "/MicromindBackup/" + "data/"
                    val fileDir = File(fileDirPath)
                    if (!fileDir.exists()) {
                        fileDir.mkdirs()
                    }
                    val fileHeader = File(fileDirPath + "Backup" + System.currentTimeMillis() + ".zip")
                    val zipOutputStream = FileOutputStream(fileHeader)

                    ZipUtils.zipToStream(
                        Environment.getExternalStorageDirectory().path + "/MicromindBackup/" + "backup_cache/",
                        zipOutputStream, true
                    )

                    if (fileHeader.exists() and (fileHeader.length() > 0)) {
                        //删除临时文件夹
                        val cacheDir = File(Environment.getExternalStorageDirectory().path + "/MicromindBackup/" + "backup_cache/")
                        if (Build.VERSION.SDK_INT < 26) {
                            cacheDir.deleteRecursively()
                        } else {
                            FileUtils.deleteDirectory(cacheDir)
                        }
                    }

                }
            }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Fired by updateFolder once the folder is saved.
     */
    interface FolderUpdateCallback {
        fun invoke()
    }
}
