/*
 * Manages the app's files on shared external storage: it creates the MicroMind folder tree, saves
 * and loads a Java-serialized map tree, and copies the SQLite database file micro_mind_db with its
 * -shm and -wal companions to and from a backup folder. writeContent stores the tree in
 * MicroMind/conf/content and loadContent reads it back. readContentFromZip reads an entry named
 * content from a ZIP archive and accepts only three classes. writeContent does not create conf/,
 * and clearConfDirectory deletes conf/ itself, so createConfDirectory must run between them.
 * Backup and restore share MicromindBackup/backup_cache/db/, and most methods swallow failures, so
 * callers see them only as null results or missing files.
 */
package com.prilavio.micromind.viewmodel

import android.content.Context
import android.os.Build
import android.os.Environment
import android.util.Log
import com.prilavio.micromind.AppApplication
import com.prilavio.micromind.data.AppDatabase
import com.prilavio.micromind.model.NodeModel
import com.prilavio.micromind.model.TreeModel
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InvalidClassException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.ObjectStreamClass
import java.util.ConcurrentModificationException
import java.util.LinkedList
import java.util.zip.ZipEntry
import java.util.zip.ZipFile

/**
 * 外部存储上的目录、序列化数据与数据库备份操作工具类。
 */
class StorageHelper {

    /**
     * 从 ZIP 文件中读取 content（NodeModel）数据。
     */
    fun readContentFromZip(zipFilePath: String): Any? {
        var result: Any? = null
        var zipFile: ZipFile? = null
        var objectInputStream: InputStream? = null
        var inputStream: ObjectInputStream? = null
        try {
            zipFile = ZipFile(File(zipFilePath))
            // The entry is looked up by name, so a new ZipEntry carrying only the name content is
            // enough.
            objectInputStream = zipFile.getInputStream(ZipEntry("content"))
            // only the classes that a map is made of are read
            inputStream = object : ObjectInputStream(objectInputStream) {
                // Called once for each class descriptor in the stream. InvalidClassException is an
                // IOException, so a rejected class ends in the catch below and the method returns
                // null.
                override fun resolveClass(desc: ObjectStreamClass): Class<*> {
                    if (desc.name !in listOf(TreeModel::class.java.name, NodeModel::class.java.name, LinkedList::class.java.name)) {
                        throw InvalidClassException(desc.name, "not a map's class")
                    }
                    return super.resolveClass(desc)
                }
            }
            // A ClassNotFoundException from readObject is not an IOException, so it is not caught
            // here and reaches the caller.
            result = inputStream.readObject()
            zipFile.close()
            objectInputStream!!.close()
            inputStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            // Closes whatever was opened when an exception stopped the try block before its own
            // close calls.
            zipFile?.let {
                try {
                    it.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            objectInputStream?.let {
                try {
                    it.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            inputStream?.let {
                try {
                    it.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        return result
    }

    /**
     * 将数据写入 content 文件。
     */
    fun writeContent(data: Any) {
        try {
            // FileOutputStream replaces any earlier content. If conf/ does not exist, it throws
            // FileNotFoundException, which is caught below and drops the save.
            val targetPath = Environment.getExternalStorageDirectory().path + "/MicroMind/conf/content"
            val fileOutputStream = FileOutputStream(targetPath)
            val objectOutputStream = ObjectOutputStream(fileOutputStream)
            // writeObject walks the whole object graph. If another thread changes a collection in
            // it meanwhile, the ConcurrentModificationException is caught below and only a stack
            // trace is printed.
            objectOutputStream.writeObject(data)
            objectOutputStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: ConcurrentModificationException) {
            e.printStackTrace()
        }
    }

    /**
     * 检查外部存储是否可用。
     */
    private val isExternalStorageMounted: Boolean
        get() = Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()

    /**
     * 创建数据目录。
     * 在 /MicroMind/data/ 下创建 .nomedia 文件，防止媒体扫描。
     */
    fun createDataDirectory() {
        // Only MEDIA_MOUNTED counts as available, so read-only storage also takes the error
        // branch.
        if (isExternalStorageMounted) {
            // mkdirs also creates MicroMind/ when it is absent, and its boolean result is ignored.
            val dirPath = PathBuilder.build(StringBuilder(Environment.getExternalStorageDirectory().path), "/MicroMind/", "data/")
            val dir = File(dirPath)
            if (!dir.exists()) {
                dir.mkdirs()
            }

            // 创建 .nomedia 标记文件
            val nomediaFile = File(Environment.getExternalStorageDirectory().path + "/MicroMind/data/.nomedia")
            // If the directory could not be made, createNewFile throws an IOException, which is
            // caught so the method still returns normally.
            if (!nomediaFile.exists()) {
                try {
                    nomediaFile.createNewFile()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            Log.e("FileCreate", "createHardcoreDirectory: 没有内存卡!")
        }
    }

    /**
     * 递归删除文件或目录。
     */
    fun deleteRecursively(file: File) {
        // A path that is neither a file nor a directory, such as one that does not exist, is left
        // alone. The results of delete are ignored, so a failed deletion goes unreported.
        if (file.isFile) {
            file.delete()
        } else if (file.isDirectory) {
            val files = file.listFiles()
            // listFiles returns null when the directory cannot be read. In that case, and for an
            // empty directory, the method tries to delete the directory at once.
            if (files.isNullOrEmpty()) {
                file.delete()
                return
            }
            // Children go first because File.delete removes a directory only once it is empty.
            for (child in files) {
                deleteRecursively(child)
            }
            file.delete()
        }
    }

    /**
     * 创建 PDF 存储目录。
     */
    fun createPdfDirectory() {
        if (isExternalStorageMounted) {
            // The directory becomes the storage root plus /MicroMind/PDF/.
            val dirPath = PathBuilder.build(StringBuilder(Environment.getExternalStorageDirectory().path), "/MicroMind/", "PDF/")
            val dir = File(dirPath)
            if (!dir.exists()) {
                dir.mkdirs()
            }
        } else {
            Log.e("FileCreate", "createTempDirectory: 没有内存卡!")
        }
    }

    /**
     * 创建 WAV 存储目录。
     */
    fun createWavDirectory() {
        if (isExternalStorageMounted) {
            val dirPath = PathBuilder.build(StringBuilder(Environment.getExternalStorageDirectory().path), "/MicroMind/", "WAV/")
            val dir = File(dirPath)
            if (!dir.exists()) {
                dir.mkdirs()
            }
        } else {
            Log.e("FileCreate", "createTempDirectory: 没有内存卡!")
        }
    }

    /**
     * 创建图片存储目录。
     */
    fun createPicturesDirectory() {
        if (isExternalStorageMounted) {
            // This directory lies under the shared Pictures folder rather than MicroMind/, and its
            // path is built from absolutePath.
            val filePath = Environment.getExternalStorageDirectory().absolutePath + "/Pictures/MicroMind/"
            val file = File(filePath)
            if (!file.exists()) {
                file.mkdirs()
            }
        } else {
            Log.e("FileCreate", "createHardcoreDirectory: 没有内存卡!")
        }
    }

    /**
     * 创建配置目录。
     */
    fun createConfDirectory() {
        if (isExternalStorageMounted) {
            // conf/ holds the content file that writeContent writes and loadContent reads.
            val dirPath = PathBuilder.build(StringBuilder(Environment.getExternalStorageDirectory().path), "/MicroMind/", "conf/")
            val dir = File(dirPath)
            if (!dir.exists()) {
                dir.mkdirs()
            }
        } else {
            Log.e("FileCreate", "createTempDirectory: 没有内存卡!")
        }
    }

    /**
     * 清空配置目录。
     */
    fun clearConfDirectory() {
        // There is no mount check. The conf directory itself is removed, so writeContent fails
        // until createConfDirectory runs again.
        val dirPath = PathBuilder.build(StringBuilder(Environment.getExternalStorageDirectory().path), "/MicroMind/", "conf/")
        deleteRecursively(File(dirPath))
    }

    /**
     * 备份数据库到外部存储。
     */
    fun backupDatabase() {
        // Both branches take the same steps. Below API 26 they use Kotlin's File extensions; from
        // 26 on they use FileUtils.
        val version = Build.VERSION.SDK_INT
        try {
            if (version < 26) {
                // Android 8.0 以下版本
                val cacheDirPath = Environment.getExternalStorageDirectory().path + "/MicromindBackup/backup_cache/"
                val cacheDir = File(cacheDirPath)
                // The old cache is cleared first, so no files from an earlier backup remain beside
                // the new copies.
                if (cacheDir.exists()) {
                    cacheDir.deleteRecursively()
                }

                val dbDirPath = Environment.getExternalStorageDirectory().path + "/MicromindBackup/backup_cache/db/"
                val dbDir = File(dbDirPath)
                if (!dbDir.exists()) {
                    dbDir.mkdirs()
                }

                // A null context throws on purpose, so the catch-all below skips the copy.
                val context: Context? = AppApplication.AppContextProvider.getContext()
                if (context != null) {
                    // All three files are copied because committed SQLite changes can still sit in
                    // the -wal file until a checkpoint moves them into the main file.
                    val database = context.getDatabasePath("micro_mind_db")
                    val databaseShm = File(database.parent, "micro_mind_db-shm")
                    val databaseWal = File(database.parent, "micro_mind_db-wal")
                    val fileDb = File(dbDir, "micro_mind_db")
                    val fileDbShm = File(fileDb.parent, "micro_mind_db-shm")
                    val fileDbWal = File(fileDb.parent, "micro_mind_db-wal")
                    // copyTo with overwrite true throws NoSuchFileException for a missing source.
                    // The catch-all then skips the remaining copies; for example, when -shm is
                    // absent, -wal is never copied.
                    database.copyTo(fileDb, true)
                    databaseShm.copyTo(fileDbShm, true)
                    databaseWal.copyTo(fileDbWal, true)
                } else {
                    throw NullPointerException()
                }
            } else {
                // Android 8.0 及以上版本
                val cacheDirPath = Environment.getExternalStorageDirectory().path + "/MicromindBackup/backup_cache/"
                val cacheDir = File(cacheDirPath)
                if (cacheDir.exists()) {
                    FileUtils.deleteRecursively(cacheDir)
                }

                val dbDirPath = Environment.getExternalStorageDirectory().path + "/MicromindBackup/backup_cache/db/"
                val dbDir = File(dbDirPath)
                if (!dbDir.exists()) {
                    dbDir.mkdirs()
                }

                val context: Context? = AppApplication.AppContextProvider.getContext()
                if (context != null) {
                    val database = context.getDatabasePath("micro_mind_db")
                    val databaseShm = File(database.parent, "micro_mind_db-shm")
                    val databaseWal = File(database.parent, "micro_mind_db-wal")
                    val fileDb = File(dbDir, "micro_mind_db")
                    val fileDbShm = File(fileDb.parent, "micro_mind_db-shm")
                    val fileDbWal = File(fileDb.parent, "micro_mind_db-wal")
                    // These are the same three copies in the same order as the branch above.
                    FileUtils.copyFile(database, fileDb)
                    FileUtils.copyFile(databaseShm, fileDbShm)
                    FileUtils.copyFile(databaseWal, fileDbWal)
                } else {
                    throw NullPointerException()
                }
            }
        } catch (e: Exception) {
            // 忽略备份过程中的所有异常
        }
        // the callers closed the database for the copy; the app goes on with it
        AppApplication.AppContextProvider.getContext()?.let { AppDatabase.reopen(it) }
    }

    /**
     * 从外部存储恢复数据库。
     */
    fun restoreDatabase() {
        try {
            // Reads from the folder that backupDatabase fills.
            val sourceDir = Environment.getExternalStorageDirectory().path + "/MicromindBackup/backup_cache/db/"
            val sourceDb = File(sourceDir, "micro_mind_db")
            val sourceShm = File(sourceDb.parent, "micro_mind_db-shm")
            val sourceWal = File(sourceDb.parent, "micro_mind_db-wal")
            // Without a backed-up main file nothing is replaced, though the reopen after the try
            // still runs.
            if (sourceDb.exists()) {
                val context: Context? = AppApplication.AppContextProvider.getContext()
                if (context != null) {
                    val database = context.getDatabasePath("micro_mind_db")
                    val databaseShm = File(database.parent, "micro_mind_db-shm")
                    val databaseWal = File(database.parent, "micro_mind_db-wal")
                    // New files, not the old ones overwritten: a connection that a closed instance
                    // reopened keeps the old ones, and SQLite would share its WAL index with the new one.
                    val tempDb = File(database.parent, "micro_mind_db.restore")
                    val tempShm = File(database.parent, "micro_mind_db-shm.restore")
                    val tempWal = File(database.parent, "micro_mind_db-wal.restore")
                    // The copies go to the .restore files first. A failing copy throws before any
                    // delete, so the live files stay as they were.
                    FileUtils.copyFile(sourceDb, tempDb)
                    if (sourceShm.exists()) FileUtils.copyFile(sourceShm, tempShm)
                    if (sourceWal.exists()) FileUtils.copyFile(sourceWal, tempWal)
                    // All three live files are deleted even when the backup lacks -shm or -wal. In
                    // that case the missing one stays absent after the renames.
                    database.delete()
                    databaseShm.delete()
                    databaseWal.delete()
                    // The temporary files sit in the same directory as their targets. The results
                    // of renameTo are ignored.
                    tempDb.renameTo(database)
                    if (sourceShm.exists()) tempShm.renameTo(databaseShm)
                    if (sourceWal.exists()) tempWal.renameTo(databaseWal)
                } else {
                    throw NullPointerException()
                }
            }
        } catch (e: Exception) {
            // 忽略恢复过程中的所有异常
        }
        // the app goes on with the restored database
        AppApplication.AppContextProvider.getContext()?.let { AppDatabase.reopen(it) }
    }

    /**
     * 从外部存储加载 content 序列化数据。
     */
    @Throws(IOException::class)
    fun loadContent(): NodeModel<String> {
        // When the content file is missing, FileInputStream throws FileNotFoundException, and it
        // reaches the caller as declared by @Throws.
        val filePath = Environment.getExternalStorageDirectory().path + "/MicroMind/conf/content"
        val fis = FileInputStream(filePath)
        // At runtime the cast checks only for NodeModel, because the String type argument is
        // erased; a wrong element type shows up later, at the point of use.
        @Suppress("UNCHECKED_CAST")
        return ObjectInputStream(fis).readObject() as NodeModel<String>
    }
}
