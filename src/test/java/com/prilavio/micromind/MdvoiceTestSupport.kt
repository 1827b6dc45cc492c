package com.prilavio.micromind

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.findNavController
import com.prilavio.micromind.data.AppDatabase
import com.prilavio.micromind.data.ConfigRepository
import com.prilavio.micromind.data.DocumentBean
import com.prilavio.micromind.data.DocumentRepository
import com.prilavio.micromind.data.FolderRepository
import com.prilavio.micromind.model.TreeModel
import com.prilavio.micromind.service.AutoBackUpService
import java.io.File
import java.io.FileOutputStream
import java.io.ObjectOutputStream
import java.time.Duration
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

/** The app started as a fresh install (as HomeTestSupport does), a saved map, the licence row, popups and snackbars. */
object MdvoiceTestSupport {
    private val database get() = AppDatabase.Companion(null).getDatabase(RuntimeEnvironment.getApplication())

    fun launch(): MainActivity {
        AppDatabase.getInstance()?.close()
        AppDatabase.setInstance(null)
        for (type in listOf(DocumentRepository::class.java, FolderRepository::class.java, ConfigRepository::class.java)) {
            type.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        }
        val app = RuntimeEnvironment.getApplication()
        // Robolectric reports the shared storage as removed unless told otherwise
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val service = Robolectric.buildService(AutoBackUpService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, AutoBackUpService::class.java), service.onBind(Intent()))
        val activity = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        await { activity.findNavController(R.id.container).currentDestination?.id == R.id.documentFragment && activity.backUpService != null }
        return activity
    }

    /** Saves [tree] as the app saves maps (a zip whose "content" entry is the TreeModel) and adds its row beside the first run's guide. */
    fun saveMap(id: String, tree: TreeModel<String>): DocumentBean {
        await { runBlocking { database.documentDao.getAllDocuments() }.isNotEmpty() }
        val folderId = runBlocking { database.documentDao.getAllDocuments() }[0].folderId
        val file = File(Environment.getExternalStorageDirectory(), "MicroMind/data/$id.microm")
        file.parentFile!!.mkdirs()
        ZipOutputStream(FileOutputStream(file)).use { zip ->
            zip.putNextEntry(ZipEntry("content"))
            ObjectOutputStream(zip).writeObject(tree)
        }
        val bean = DocumentBean(id, tree.root.value, tree.root.value, 1L, 1L, file.length(), file.path, "", folderId, 0, 0)
        runBlocking { database.documentDao.insertDocument(bean) }
        return bean
    }

    fun addLicenceRow() = runBlocking { ConfigRepository.getInstance(database.configDao).createConfig("device", "code") }

    /** Runs the main looper (and its clock) until the condition holds; Room and the coroutines answer on their own threads. */
    fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    fun <T : View> find(root: View, type: Class<T>, test: (T) -> Boolean = { true }): T? {
        if (type.isInstance(root) && test(type.cast(root)!!)) return type.cast(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), type, test)?.let { return it }
        return null
    }

    /** Clicks the entry of the open popup menu that shows [label]. */
    fun clickPopupItem(label: String) {
        var view: View = find(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView, TextView::class.java) { it.text.toString() == label }!!
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Clicks the shown snackbar's action and waits until the screen [destination] is open. */
    fun clickSnackbarAction(activity: MainActivity, destination: Int) {
        find(activity.window.decorView, View::class.java) { it.id == com.google.android.material.R.id.snackbar_action }!!.performClick()
        await { activity.findNavController(R.id.container).currentDestination!!.id == destination }
    }

    fun snackbarText(activity: MainActivity): String? =
        find(activity.window.decorView, TextView::class.java) { it.id == com.google.android.material.R.id.snackbar_text }?.text?.toString()
}
