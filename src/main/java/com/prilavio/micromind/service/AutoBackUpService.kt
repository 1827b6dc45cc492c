/*
 * Backs up a mind-map document from a bound service and keeps a short stack of TreeModel
 * snapshots. Clients bind, get the instance through LocalBinder, and call saveThinkMap, which
 * moves to an IO coroutine and starts performBackup only while the volatile backingUp flag is
 * false. performBackup writes a config file, passes the tree to StorageHelper.writeContent, zips
 * the conf directory into data/<id>.microm and then empties conf. Only pushHistory, popHistory and
 * clearHistory change the history stack.
 */
package com.prilavio.micromind.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.os.Environment
import android.os.IBinder
import com.prilavio.micromind.data.DocumentBean
import com.prilavio.micromind.model.TreeModel
import com.prilavio.micromind.utilities.AppUtilsKt.getVersionText
import com.prilavio.micromind.view.TreeLayouter
import com.prilavio.micromind.viewmodel.AppConfig
import com.prilavio.micromind.viewmodel.PathBuilder
import com.prilavio.micromind.viewmodel.StorageHelper
import com.prilavio.micromind.viewmodel.ZipArchiver
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.charset.Charset
import java.text.SimpleDateFormat
import java.util.ArrayDeque
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AutoBackUpService : Service() {
    /**
     * Both push and pop work on the front, so the newest snapshot is at the head.
     */
    private val backupHistory = ArrayDeque<TreeModel<String>>()
    fun clearHistory() {
        backupHistory.clear()
    }
    /**保存思维导图*/
    fun saveThinkMap(bean: DocumentBean, node: TreeModel<String>) {
        // The work runs in GlobalScope on the IO dispatcher, so the caller returns at once and the
        // work is not tied to the service's lifetime.
        GlobalScope.launch(Dispatchers.IO) {
            TreeLayouter.getFlags()
            node.traverseDepthFirst(4)
            // Skips the backup when one is already running; the flag is checked and set under a
            // lock, so only one IO coroutine starts a backup at a time.
            val start = synchronized(this@AutoBackUpService) { if (backingUp) false else { backingUp = true; true } }
            if (start) performBackup(this@AutoBackUpService, bean.id, node)
        }
    }

    fun pushHistory(mode: TreeModel<String>) {
        // At ten entries the oldest one, at the tail, is dropped before the push, so the size goes
        // 10 → 9 → 10 and stays at most ten.
        if (backupHistory.size > 9) {
            backupHistory.pollLast()
        }
        backupHistory.push(mode)
    }
    /**判断自动备份功能是否正在运行*/
    @Volatile
    private var backingUp = false
    /**
     * Reads the volatile flag without the lock, so the answer may be stale by the time the caller
     * acts on it.
     */
    fun isBackingUp(): Boolean {
        return backingUp
    }

    /**
     * ArrayDeque.pop throws NoSuchElementException on an empty stack.
     */
    fun popHistory(): TreeModel<String> {
        return backupHistory.pop()
    }

    override fun onBind(intent: Intent): IBinder {
        return LocalBinder()
    }

    inner class LocalBinder : Binder() {
        fun getService(): AutoBackUpService {
            return this@AutoBackUpService
        }
    }

    companion object {
        /**备份*/
        fun performBackup(service: AutoBackUpService, id: String, node: TreeModel<String>) {
            // Every step runs on the calling thread, and an exception from a helper or the zip
            // still reaches the caller after the finally block clears the flag.
            service.backingUp = true
            try {
            val helper = StorageHelper()
            helper.createDataDirectory()
            helper.createConfDirectory()
            val calendar = Calendar.getInstance()
            val time = calendar.time
            val format = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
            val date = format.format(time)
            val appVersion = getVersionText()
            val androidVersion = "android " + Build.VERSION.SDK_INT
            // The config records the app version, the SDK level (e.g. "android 33"), the document
            // id and today's date as yyyy-MM-dd.
            val conf = AppConfig(appVersion, androidVersion, id, date)
            try {
                val configPath = Environment.getExternalStorageDirectory().path + "/MicroMind/conf/" + "conf" + ".txt"
                val text = conf.toString()
                val configOutputStream = FileOutputStream(configPath)
                configOutputStream.write(text.toByteArray(Charset.forName("iso8859-1")))
                configOutputStream.close()
            } catch (ex: IOException) {
                ex.printStackTrace()
            }

            helper.writeContent(node)
            val archiver = ZipArchiver()
            val sourceFolder = PathBuilder.join(StringBuilder(Environment.getExternalStorageDirectory().path), "/MicroMind/", "conf/")
            val destZipFile = Environment.getExternalStorageDirectory().path + "/MicroMind/data/" + id
            // Appends .microm unless it is already there: id "abc" gives data/abc.microm, and id
            // "abc.microm" stays as it is.
            archiver.zipDirectory(sourceFolder, File(if (destZipFile.endsWith(".microm")) destZipFile else "$destZipFile.microm"))
            // Must come after zipping, because the archive is built from the conf directory's
            // contents.
            helper.clearConfDirectory()
            } finally {
            // Resets backingUp even when a step above throws, so later backups still run.
            service.backingUp = false
            }
        }
    }
}
