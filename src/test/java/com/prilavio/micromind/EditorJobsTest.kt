package com.prilavio.micromind

import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.view.DragEvent
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.prilavio.micromind.HomeTestSupport.await
import com.prilavio.micromind.HomeTestSupport.find
import com.prilavio.micromind.HomeTestSupport.row
import com.prilavio.micromind.data.AppDatabase
import com.prilavio.micromind.data.DocumentRepository
import com.prilavio.micromind.model.NodeModel
import com.prilavio.micromind.model.TreeModel
import com.prilavio.micromind.service.AutoBackUpService
import com.prilavio.micromind.utilities.AppUtilsKt
import com.prilavio.micromind.view.TreeNodeView
import com.prilavio.micromind.viewmodel.DocumentAdapter
import com.prilavio.micromind.viewmodel.PopupMenu
import com.prilavio.micromind.viewmodel.StorageHelper
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.DragEventBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The editor's jobs through ThinkMapEditFragment as the app opens it from the document list. */
@RunWith(RobolectricTestRunner::class)
class EditorJobsTest {
    private lateinit var activity: MainActivity
    private val guide = "7fd937de-1dca-44fa-9e3e-36c343aec189"
    private val dataDir get() = HomeTestSupport.dataDir

    private fun host() = HomeTestSupport.screen(activity)
    private fun destination() = activity.findNavController(R.id.container).currentDestination!!.id
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog
    private fun editor() = host() as ThinkMapEditFragment
    private fun tree() = editor().binding.treeView

    @Before
    fun start() {
        activity = HomeTestSupport.launch().get()
        // the first run's guide document is the one document listed
        await { host() is DocumentFragment && find(host().requireView(), RecyclerView::class.java)?.adapter?.itemCount == 1 }
    }

    /** The editor's autosave runs on worker threads: it is stopped and let finish before the next test's app starts. */
    @After
    fun end() = HomeTestSupport.end()

    private fun node(name: String) = NodeModel<String>(name, tag = name)

    /** The guide document's file replaced by the test's map: root -> a (a1, a2), b. */
    private fun writeMap() {
        val map = TreeModel(node("root"))
        val a = node("a")
        map.addChildren(map.root, a, node("b"))
        map.addChildren(a, node("a1"), node("a2"))
        AutoBackUpService.performBackup(activity.backUpService!!, guide, map)
    }

    /** Opens the guide document through the document list's search. */
    private fun openMap(write: Boolean = true): ThinkMapEditFragment {
        if (write) writeMap()
        find((host() as DocumentFragment).requireView(), android.widget.ImageView::class.java) { it.id == R.id.toolbar_search }!!.performClick()
        dialog().findViewById<EditText>(R.id.folder_name_input)!!.setText("指南")
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await { ShadowDialog.getLatestDialog() is com.prilavio.micromind.view.SearchResultDialog }
        row(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content), 0).performClick()
        await { destination() == R.id.thinkMapEditFragment && tree().treeModel?.root?.value == "root" && !editor().binding.isLoading }
        return editor()
    }

    @Test
    fun opensNewDocumentSavedMapAndLeavesAMissingOne() {
        // a new document starts with one root and goes back (Back) with its map file written
        find((host() as DocumentFragment).requireView(), FloatingActionButton::class.java)!!.performClick()
        await { destination() == R.id.thinkMapEditFragment && tree().treeModel?.root?.value == activity.getString(R.string.divergent_thinking_mode) }
        val created = dataDir + editor().document!!.id + ".microm"
        // the new document is saved at once; its root renamed, the document takes the root's name
        await { editor().document!!.savePath.isNotEmpty() }
        tap(activity.getString(R.string.divergent_thinking_mode))
        tap(activity.getString(R.string.divergent_thinking_mode))
        editor().binding.searchInput.setText("Groceries")
        activity.onBackPressed()
        await { host() is DocumentFragment }
        assertEquals("Groceries", StorageHelper().readContentFromZip(created).let { (it as TreeModel<*>).root.value })
        await { (find(host().requireView(), RecyclerView::class.java)!!.adapter as DocumentAdapter).currentList.any { it.customName == "Groceries" } }
        // a document whose file can't be read, one that holds something other than a map, then one whose file is
        // gone: the alert leads back to the list
        val other: (java.io.File) -> Unit = {
            java.util.zip.ZipOutputStream(it.outputStream()).use { zip ->
                zip.putNextEntry(java.util.zip.ZipEntry("content"))
                java.io.ObjectOutputStream(zip).apply { writeObject(arrayListOf("a list")); flush() }
            }
        }
        for (damage in listOf<(java.io.File) -> Unit>({ it.writeText("not a map") }, other, { it.delete() })) {
            damage(java.io.File("$dataDir$guide.microm"))
            find((host() as DocumentFragment).requireView(), android.widget.ImageView::class.java) { it.id == R.id.toolbar_search }!!.performClick()
            dialog().findViewById<EditText>(R.id.folder_name_input)!!.setText("指南")
            dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            await { ShadowDialog.getLatestDialog() is com.prilavio.micromind.view.SearchResultDialog }
            row(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content), 0).performClick()
            await { (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<TextView>(android.R.id.message)?.text == activity.getString(R.string.failed_to_load_file_alert) }
            dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
            await { host() is DocumentFragment }
        }
        // the test's map, laid out
        openMap()
        assertEquals(5, tree().childCount)
        val views = (0 until tree().childCount).map { tree().getChildAt(it) as TreeNodeView }
        assertEquals(setOf("root", "a", "b", "a1", "a2"), views.map { it.node!!.value }.toSet())
    }

    private fun view(name: String) = (0 until tree().childCount).map { tree().getChildAt(it) as TreeNodeView }.first { it.node!!.value == name }
    private fun values(node: NodeModel<String>): List<String?> = node.children.map { it.value }

    /** A finger down and up on the node's view. */
    private fun tap(name: String) {
        val v = view(name)
        val t = SystemClock.uptimeMillis()
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5f, 5f, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun nodeCommands() {
        val editor = openMap()
        val b = editor.binding
        val root = tree().treeModel!!.root
        // the first tap selects and shows the edit guide once; the next opens the text input
        tap("a")
        assertEquals("a", tree().selectedNode!!.value)
        tap("a")
        assertEquals(View.VISIBLE, b.searchInput.visibility)
        assertEquals("a", b.searchInput.text.toString())
        b.searchInput.setText("alpha")
        assertEquals("alpha", root.children[0].value)
        // add child (menuIcon), then add sibling (filterIcon), each named through the input
        b.menuIcon.performClick()
        await { root.children[0].children.size == 3 }
        b.searchInput.setText("a3")
        b.filterIcon.performClick()
        await { root.children[0].children.size == 4 }
        b.searchInput.setText("a4")
        assertEquals(listOf("a1", "a2", "a3", "a4"), values(root.children[0]))
        // duplicate the subtree of b (deleteFab)
        tap("b")
        b.deleteFab.performClick()
        await { tree().treeModel!!.root.children.size == 3 }
        b.searchInput.setText("b2")
        assertEquals(listOf("alpha", "b", "b2"), values(tree().treeModel!!.root))
        // copy the node's text (long press on editFab)
        tap("a1")
        b.editFab.performLongClick()
        assertEquals("a1", (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text)
        // delete asks first; "don't ask again" is kept
        b.editFab.performClick()
        val confirm = dialog()
        confirm.findViewById<CheckBox>(R.id.no_remind)!!.isChecked = true
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await { values(tree().treeModel!!.root.children[0]) == listOf("a2", "a3", "a4") }
        assertTrue(editor.preferences2.closeDeleteRemind)
        tap("a2")
        b.editFab.performClick()
        await { values(tree().treeModel!!.root.children[0]) == listOf("a3", "a4") }
        // remove and style refuse the root and leave the undo history as it is
        tap("root")
        b.editFab.performClick()
        b.closeFab.performClick()
        // undo (revoke) brings back the tree before the last delete, then the one before that
        b.refreshIcon.performClick()
        assertEquals(listOf("a2", "a3", "a4"), values(tree().treeModel!!.root.children[0]))
        b.refreshIcon.performClick()
        assertEquals(listOf("a1", "a2", "a3", "a4"), values(tree().treeModel!!.root.children[0]))
        // node style (closeFab)
        tap("b")
        b.closeFab.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val style = ShadowDialog.getLatestDialog()
        style.findViewById<View>(R.id.style_deleted)!!.performClick()
        await { tree().selectedNode!!.level == 2 }
        assertEquals("b", tree().selectedNode!!.value)
    }

    private fun touch(v: View, action: Int, x: Float, y: Float, t: Long = SystemClock.uptimeMillis()) =
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0))

    private fun pinch(v: View, from: Float, to: Float) {
        val props = Array(2) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
        val t = SystemClock.uptimeMillis()
        fun event(action: Int, count: Int, span: Float) = MotionEvent.obtain(t, SystemClock.uptimeMillis(), action, count, props,
            Array(2) { i -> MotionEvent.PointerCoords().apply { x = 540f + (if (i == 0) -span else span) / 2; y = 900f; pressure = 1f; size = 1f } },
            0, 0, 1f, 1f, 0, 0, 0, 0)
        v.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 1, from))
        v.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, from))
        for (step in 1..10) v.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 2, from + (to - from) * step / 10))
        v.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, to))
        v.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 1, to))
    }

    @Test
    fun dragLockAndZoom() {
        val b = openMap().binding
        val a = tree().treeModel!!.root.children[0]
        // a long press starts dragging a1; dropped on the lower half of a2 it moves after a2
        val a1 = view("a1")
        touch(a1, MotionEvent.ACTION_DOWN, 5f, 5f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        await { tree().anchorNode != null }
        touch(a1, MotionEvent.ACTION_UP, 5f, 5f)
        val a2 = view("a2")
        for ((action, y) in listOf(DragEvent.ACTION_DRAG_STARTED to 0f, DragEvent.ACTION_DRAG_LOCATION to a2.bottom - 2f, DragEvent.ACTION_DRAG_ENDED to 0f))
            tree().dispatchDragEvent(DragEventBuilder.newBuilder().setAction(action).setX(a2.left + 5f).setY(y).build())
        assertEquals(listOf("a2", "a1"), values(a))
        assertEquals(a, a.children[1].parent)
        assertEquals(setOf("root", "a", "b", "a1", "a2"), (0 until tree().childCount).map { (tree().getChildAt(it) as TreeNodeView).node!!.value }.toSet())
        // a double tap on the empty map locks it: taps select nothing, undo is refused; a second one unlocks
        fun doubleTap() {
            val t = SystemClock.uptimeMillis()
            for ((i, action) in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).withIndex())
                touch(tree(), action, tree().width - 2f, tree().height - 2f, t + i * 40)
            shadowOf(Looper.getMainLooper()).idle()
        }
        tree().selectNode(null)
        doubleTap()
        assertTrue(tree().isLocked && b.isRefreshing)
        tap("b")
        assertEquals(null, tree().selectedNode)
        b.refreshIcon.performClick()
        assertEquals(activity.getString(R.string.msg14), ShadowToast.getTextOfLatestToast())
        doubleTap()
        tap("b")
        assertEquals("b", tree().selectedNode!!.value)
        // two fingers spreading zoom the map in, up to twice its size
        pinch(b.scaleContainer, 300f, 900f)
        assertEquals("x2.0", b.headerText.text.toString())
        assertEquals(2f, tree().scaleX, 0f)
    }

    /** Opens the editor menu (sortIcon) and returns its content. */
    private fun menu(): View {
        editor().binding.sortIcon.performClick()
        val window = PopupMenu::class.java.getDeclaredField("popupWindow").apply { isAccessible = true }.get(editor().nodeEditor) as PopupWindow
        assertTrue(window.isShowing)
        return window.contentView
    }
    private fun item(menu: View, label: Int) = find(menu, TextView::class.java) { it.text.toString() == activity.getString(label) }!!
    private fun snackbarAction() = find(editor().binding.rootLayout, Button::class.java) { it.id == com.google.android.material.R.id.snackbar_action }

    @Test
    fun editorMenuSavesImageAndPdfAndSetsLineAndBackground() {
        openMap()
        val storage = Environment.getExternalStorageDirectory().path
        // save as image: a PNG under Pictures/MicroMind, and the snackbar offers to open it
        item(menu(), 0x7f100104).performClick()
        await { !editor().binding.isLoading && snackbarAction() != null }
        val png = java.io.File("$storage/Pictures/MicroMind").listFiles()!!.single()
        assertTrue(png.name.endsWith(".png") && png.length() > 0)
        snackbarAction()!!.performClick()
        val open = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, open.action)
        // (export to PDF, item 0x7f100102, is left out: Robolectric's PdfDocument has no native side)
        // line style and background are kept on the document row
        item(menu(), 0x7f1000dd).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.style_line_3)!!.performClick()
        await { editor().document!!.lineStyle == 2 }
        item(menu(), 0x7f10004c).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.style_bg_4)!!.performClick()
        await { editor().document!!.bgStyle == 3 }
        assertEquals(2, AppUtilsKt.getDialogColorScheme())
    }

    private fun watermarkSwitch(menu: View) = menu.findViewById<SwitchCompat>(R.id.water_mark_switch)

    @Test
    fun watermarkGatesOpenThePayScreenWithoutLicenceRow() {
        openMap()
        val prefs = editor().preferences2
        // the switch turns back on and the pay screen opens
        val switch = watermarkSwitch(menu())
        assertTrue(switch.isChecked)
        switch.isChecked = false
        await { destination() == R.id.payFragment }
        assertTrue(switch.isChecked && prefs.watermark)
        activity.onBackPressed()
        await { destination() == R.id.thinkMapEditFragment && !editor().binding.isLoading }
        // custom watermark text: the style and text are reset and the pay screen opens
        prefs.watermarkValue = "mine"
        item(menu(), 0x7f10016c).performClick()
        await { destination() == R.id.payFragment }
        assertEquals("", prefs.watermarkValue)
    }

    @Test
    fun watermarkCanBeTurnedOffAndRenamedWithLicenceRow() {
        openMap()
        HomeTestSupport.addLicenceRow()
        val switch = watermarkSwitch(menu())
        switch.isChecked = false
        await { !editor().preferences2.watermark }
        item(menu(), 0x7f10016c).performClick()
        await { ShadowDialog.getLatestDialog()?.findViewById<EditText>(R.id.et_content) != null }
        dialog().findViewById<EditText>(R.id.et_content)!!.setText("Ada")
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Ada", editor().preferences2.watermarkValue)
        // the saved text is drawn as the custom watermark style
        assertEquals(1, editor().preferences2.watermarkStyel)
        assertEquals(R.id.thinkMapEditFragment, destination())
    }

    @Suppress("UNCHECKED_CAST")
    private fun readMap(path: String) = StorageHelper().readContentFromZip(path) as TreeModel<String>?

    @Test
    fun autosaveExitAndMarkdown() {
        val editor = openMap()
        // the autosave writes /MicroMind/data/<document id>.microm (the guide came with another file name)
        val path = dataDir + editor.document!!.id + ".microm"
        tap("b")
        tap("b")
        editor.binding.searchInput.setText("beta")
        // the one-second tick writes the map file, which reads back with the edit
        await { readMap(path)?.root?.children?.get(1)?.value == "beta" }
        assertEquals(listOf("a1", "a2"), values(readMap(path)!!.root.children[0]))
        // exit (addFab) saves the map, its thumbnail and the document row, then goes back
        editor.binding.searchInput.setText("beta2")
        val id = editor.document!!.id
        editor.binding.addFab.performClick()
        await { host() is DocumentFragment }
        assertEquals("beta2", readMap(path)!!.root.children[1].value)
        val row = runBlocking { DocumentRepository.getInstance(AppDatabase.Companion(null).getDatabase(activity).documentDao).getDocument(id) }
        assertEquals("root", row.rootName)
        assertEquals(path, row.savePath)
        assertEquals(java.io.File(path).length(), row.documentSize)
        assertTrue(java.io.File(row.thumbnailPath).length() > 0)
        // the mode button (moreFab) saves and opens the Markdown screen with the map
        openMap(write = false).binding.moreFab.performClick()
        await { destination() == R.id.markdowmFragment }
        assertEquals("beta2", MarkdownFragmentArgs.fromBundle(host().requireArguments()).treeModel.root.children[1].value)
    }
}
