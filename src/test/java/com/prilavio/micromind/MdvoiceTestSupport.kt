package com.prilavio.micromind

import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.findNavController
import com.prilavio.micromind.HomeTestSupport.await
import com.prilavio.micromind.HomeTestSupport.find
import com.prilavio.micromind.data.AppDatabase
import com.prilavio.micromind.data.DocumentBean
import com.prilavio.micromind.model.TreeModel
import java.io.File
import java.io.FileOutputStream
import java.io.ObjectOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A saved map beside the first run's guide (the app started by HomeTestSupport.launch), popups and snackbars. */
object MdvoiceTestSupport {
    private val database get() = AppDatabase.Companion(null).getDatabase(RuntimeEnvironment.getApplication())

    /** Saves [tree] as the app saves maps (a zip whose "content" entry is the TreeModel) and adds its row beside the first run's guide. */
    fun saveMap(id: String, tree: TreeModel<String>): DocumentBean {
        // Waits for the guide's row; its folder is reused so the map lands in a listed folder.
        await { runBlocking { database.documentDao.getAllDocuments() }.isNotEmpty() }
        val folderId = runBlocking { database.documentDao.getAllDocuments() }[0].folderId
        val file = File(Environment.getExternalStorageDirectory(), "MicroMind/data/$id.microm")
        file.parentFile!!.mkdirs()
        ZipOutputStream(FileOutputStream(file)).use { zip ->
            zip.putNextEntry(ZipEntry("content"))
            ObjectOutputStream(zip).writeObject(tree)
        }
        // The size is read after the zip is closed, so it is the written length.
        val bean = DocumentBean(id, tree.root.value, tree.root.value, 1L, 1L, file.length(), file.path, "", folderId, 0, 0)
        runBlocking { database.documentDao.insertDocument(bean) }
        return bean
    }

    /** Clicks the entry of the open popup menu that shows [label]. */
    fun clickPopupItem(label: String) {
        var view: View = find(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView, TextView::class.java) { it.text.toString() == label }!!
        // Walks up from the label to the nearest ancestor that handles clicks.
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        // Runs the click's work on the main looper before returning.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Clicks the shown snackbar's action and waits until the screen [destination] is open. */
    fun clickSnackbarAction(activity: MainActivity, destination: Int) {
        // Fails on the !! when no snackbar action is shown.
        find(activity.window.decorView, View::class.java) { it.id == com.google.android.material.R.id.snackbar_action }!!.performClick()
        await { activity.findNavController(R.id.container).currentDestination!!.id == destination }
    }

    fun snackbarText(activity: MainActivity): String? =
        find(activity.window.decorView, TextView::class.java) { it.id == com.google.android.material.R.id.snackbar_text }?.text?.toString()
}
