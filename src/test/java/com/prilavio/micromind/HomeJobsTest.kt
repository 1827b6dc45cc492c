/*
 * Drives MainActivity's home screen under Robolectric through the jobs a user does there: drawer
 * folder and document rows and their long-press menus, the document list's card menu, the add
 * button and its free-document limit, licence state, workspace choice, theme, sorting, search,
 * counts and the backup service. Each test launches a fresh install through HomeTestSupport and
 * begins once the first run has left two folders and one guide document in 默认文件夹. end then tears
 * the activities down and waits for worker threads. Asynchronous results are never read directly:
 * await idles the main looper until the screen, an adapter or the view model's counts match.
 */
package com.prilavio.micromind

import android.app.Dialog
import android.content.DialogInterface
import android.os.Environment
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.prilavio.micromind.HomeTestSupport.await
import com.prilavio.micromind.HomeTestSupport.clickPopupItem
import com.prilavio.micromind.HomeTestSupport.shows
import com.prilavio.micromind.HomeTestSupport.find
import com.prilavio.micromind.HomeTestSupport.row
import com.prilavio.micromind.data.DocumentBean
import com.prilavio.micromind.data.FolderBean
import com.prilavio.micromind.model.NodeModel
import com.prilavio.micromind.model.TreeModel
import com.prilavio.micromind.service.AutoBackUpService
import com.prilavio.micromind.view.CardMenuDialog
import com.prilavio.micromind.view.FolderPickerDialog
import com.prilavio.micromind.view.FolderPickerDialog2
import com.prilavio.micromind.view.SearchResultDialog
import com.prilavio.micromind.viewmodel.FolderListAdapter
import com.prilavio.micromind.viewmodel.HomeViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    /**
     * Set in start before each test; every helper below reads it.
     */
    private lateinit var activity: MainActivity

    /**
     * The drawer adapter's flat list: FolderBean rows and, below an opened folder, its
     * DocumentBean rows.
     */
    private fun items() = HomeTestSupport.drawerItems(activity)
    private fun drawerList() = activity.findViewById<RecyclerView>(R.id.recycler_view)
    private fun documentFragment() = HomeTestSupport.screen(activity) as DocumentFragment
    /**
     * The id of the destination the navigation host in R.id.container shows.
     */
    private fun destination() = activity.findNavController(R.id.container).currentDestination!!.id
    /**
     * The most recently created dialog, so it must be read right after the action that opens it.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog
    /**
     * Reads the drawer list afresh on each call and throws NoSuchElementException when no folder
     * has that name.
     */
    private fun folder(name: String) = items().filterIsInstance<FolderBean>().first { it.name == name }
    private val dataDir get() = HomeTestSupport.dataDir

    @Before
    fun start() {
        // launch already waits for the guide's import; the await below also waits until the counts
        // read two folders and one document.
        activity = HomeTestSupport.launch().get()
        // the first run ends with the guide document of the readme archive in the default folder
        await { HomeTestSupport.guide().exists() && counts() == 2 to 1 }
    }

    @After
    fun end() = HomeTestSupport.end()

    /**
     * The pair holds folders first and documents second, as the view model's getDocInfo callback
     * gives them.
     */
    private fun counts() = HomeTestSupport.counts(activity)

    @Test
    fun folderRowOpensAndClosesItsDocuments() {
        // A tap toggles the folder: the first inserts its documents right below its row, the
        // second takes them out.
        val index = items().indexOf(folder("默认文件夹"))
        row(drawerList(), index).performClick()
        await { items().getOrNull(index + 1) is DocumentBean }
        // The guide is the only document, so it fills the row right after its folder.
        assertEquals("用户指南", (items()[index + 1] as DocumentBean).customName)
        row(drawerList(), index).performClick()
        await { items().none { it is DocumentBean } }
    }

    @Test
    fun drawerHeaderCreatesFolder() {
        // The header image opens the new-folder dialog, whose input field is et_content.
        activity.findViewById<android.view.View>(R.id.header_image).performClick()
        dialog().findViewById<EditText>(R.id.et_content)!!.setText("工作")
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await { items().any { it is FolderBean && it.name == "工作" } }
    }

    @Test
    fun folderMenuRenamesDeletesAndGuardsDefaultAndCurrentFolder() {
        // A long press opens the row's popup menu, then clickPopupItem taps the item by id.
        fun menu(name: String, item: Int) {
            row(drawerList(), items().indexOf(folder(name))).performLongClick()
            clickPopupItem(item)
        }
        // 默认文件夹 refuses rename and delete, each with its own message instead of a dialog.
        menu("默认文件夹", R.id.html_rename)
        await { shows(activity, activity.getString(R.string.un_rename_folder)) }
        menu("默认文件夹", R.id.html_delete)
        await { shows(activity, activity.getString(R.string.un_operator_folder)) }
        // 我的文件夹 can be renamed through a dialog with the same et_content field as folder creation.
        menu("我的文件夹", R.id.html_rename)
        dialog().findViewById<EditText>(R.id.et_content)!!.setText("工作")
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await { items().any { it is FolderBean && it.name == "工作" } }
        // the folder the document list shows cannot be deleted
        documentFragment().filterByFolder(folder("工作").id, "工作")
        // While 工作 is the list's folder filter, delete is refused with directory_removal_failed.
        menu("工作", R.id.html_delete)
        await { shows(activity, activity.getString(R.string.directory_removal_failed)) }
        // The latest dialog is not showing, so no delete confirmation waits for an answer.
        assertFalse(dialog().isShowing)
        // The filter id all-folder releases the guard, so this delete asks for confirmation.
        documentFragment().filterByFolder("all-folder", "")
        menu("工作", R.id.html_delete)
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Only 默认文件夹 remains.
        await { items().filterIsInstance<FolderBean>().map { it.name } == listOf("默认文件夹") }
    }

    /** Taps the row of a folder in the picker dialog on screen. */
    private fun pickFolder(name: String) {
        // The row index comes from the picker adapter's items by name; an unknown name gives -1,
        // for which row finds no holder and throws.
        val picker = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.dialog_content)
        row(picker, (picker.adapter as FolderListAdapter).items.indexOfFirst { (it as FolderBean).name == name }).performClick()
    }

    @Test
    fun drawerDocumentMenuOpensRenamesMovesAndDeletes() {
        // The guide is the only document, so single() finds it once its folder is open and throws
        // if none or several show.
        fun guide() = items().filterIsInstance<DocumentBean>().single()
        fun menu(item: Int) {
            row(drawerList(), items().indexOf(guide())).performLongClick()
            clickPopupItem(item)
        }
        // Opens the folder so the guide's row appears in the drawer.
        row(drawerList(), items().indexOf(folder("默认文件夹"))).performClick()
        await { items().any { it is DocumentBean } }
        // open: the tap closes the drawer, which then opens the editor
        val drawer = MainActivity.getBinding(activity).drawerLayout
        // false skips the slide; the drawer is opened so the tap below closes it as a user's tap
        // would.
        drawer.openDrawer(GravityCompat.START, false)
        row(drawerList(), items().indexOf(guide())).performClick()
        // Robolectric draws no frames, so the closing slide is ended at once
        drawer.closeDrawer(GravityCompat.START, false)
        await { destination() == R.id.thinkMapEditFragment }
        val editor = HomeTestSupport.screen(activity) as ThinkMapEditFragment
        // back is ignored while the map loads
        await { !editor.binding.isLoading() }
        // Once loading has ended, back leaves the editor for the document list.
        activity.onBackPressed()
        await { destination() == R.id.documentFragment }
        // doc_change renames; the new custom name shows on the drawer row.
        menu(R.id.doc_change)
        dialog().findViewById<EditText>(R.id.et_content)!!.setText("指南")
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await { items().filterIsInstance<DocumentBean>().singleOrNull()?.customName == "指南" }
        // Moving to 我的文件夹 takes the document out of the open 默认文件夹's rows.
        menu(R.id.doc_move)
        await { ShadowDialog.getLatestDialog() is FolderPickerDialog }
        pickFolder("我的文件夹")
        await { items().none { it is DocumentBean } }
        row(drawerList(), items().indexOf(folder("我的文件夹"))).performClick()
        // Opening 我的文件夹 puts the moved document right below its row.
        await { items().indexOfFirst { it is DocumentBean } == items().indexOf(folder("我的文件夹")) + 1 }
        menu(R.id.doc_delete)
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // A confirmed delete leaves no document in the view model's count.
        await { counts().second == 0 }
    }

    @Test
    fun cardMenuRenamesMovesDeletesAndOpensTheVoicePlayer() {
        // The first RecyclerView found in the document fragment's view tree.
        val list = find(documentFragment().requireView(), RecyclerView::class.java)!!
        fun menu(item: Int) {
            // Each menu call first waits for the single card, since the earlier steps refresh the
            // list.
            await { list.adapter!!.itemCount == 1 }
            // The card's icon view, not the row itself, opens the CardMenuDialog.
            row(list, 0).findViewById<android.view.View>(R.id.icon_view).performClick()
            await { ShadowDialog.getLatestDialog() is CardMenuDialog }
            ShadowDialog.getLatestDialog().findViewById<android.view.View>(item).performClick()
        }
        menu(R.id.card_menu_rename)
        dialog().findViewById<EditText>(R.id.folder_name_input)!!.setText("指南")
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The card title shows the new name with the .microm suffix.
        await { row(list, 0).findViewById<TextView>(R.id.card_title).text.toString() == "指南.microm" }
        menu(R.id.card_menu_move)
        await { ShadowDialog.getLatestDialog() is FolderPickerDialog }
        pickFolder("我的文件夹")
        // The card stays listed after moving, so the move shows only in the folderId of its
        // DocumentBean.
        await { ((list.adapter as androidx.recyclerview.widget.ListAdapter<*, *>).currentList.single() as DocumentBean).folderId == folder("我的文件夹").id }
        // The voice item opens the voice player, and back returns to the list.
        menu(R.id.card_menu_voice)
        await { destination() == R.id.voice_player_fragment }
        activity.onBackPressed()
        await { destination() == R.id.documentFragment }
        menu(R.id.card_menu_delete)
        // The confirmation text is does_delete filled with the name without its suffix.
        assertEquals(String.format(activity.getString(R.string.does_delete), "指南"), dialog().findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await { counts().second == 0 }
    }

    @Test
    fun addButtonOpensTheEditorWithANewDocument() {
        // The list's FloatingActionButton creates a document and opens the editor at once.
        find(documentFragment().requireView(), FloatingActionButton::class.java)!!.performClick()
        await { destination() == R.id.thinkMapEditFragment }
        // The new document is counted next to the guide: 1 + 1 = 2.
        assertEquals(2, counts().second)
    }

    @Test
    fun addButtonIsRefusedOverTheFreeLimitWithoutLicenceAndTheSnackbarOpensPay() {
        // 1 document now; 9 more make 10 and no licence row exists
        repeat(9) { activity.viewModel.addDocumentAssignFolder(folder("我的文件夹").id, object : HomeViewModel.AssignCallback {
            // Both callbacks are empty; the result is read through counts instead.
            override fun invoke(doc: DocumentBean) {}
        }, object : HomeViewModel.FolderAssignCallback { override fun invoke() {} }) }
        await { counts().second == 10 }
        // Waits for the snackbar text, taps the view that shows it, checks that the pay screen
        // opens and goes back to the list.
        fun tapAction(text: Int) {
            await { shows(activity, activity.getString(text)) }
            find(activity.window.decorView, TextView::class.java) { it.text.toString() == activity.getString(text) }!!.performClick()
            await { destination() == R.id.payFragment }
            activity.onBackPressed()
            await { destination() == R.id.documentFragment }
        }
        // At 10 documents the add button is refused with document_limit.
        find(documentFragment().requireView(), FloatingActionButton::class.java)!!.performClick()
        await { shows(activity, activity.getString(R.string.document_limit)) }
        tapAction(R.string.sure)
        // the same refusal from a folder's "+" in the drawer
        row(drawerList(), items().indexOf(folder("默认文件夹"))).findViewById<android.view.View>(R.id.folder_doc_add).performClick()
        // The drawer's refusal shows the create text instead of sure.
        tapAction(R.string.create)
        // Neither refusal added a document.
        assertEquals(10, counts().second)
    }

    @Test
    fun drawerPremiumRowOpensPayWithoutLicenceAndCopiesTheCodeWithOne() {
        val binding = MainActivity.getBinding(activity)
        // Waits until the premium row has a click listener before tapping it.
        await { binding.premiumText.hasOnClickListeners() }
        // No licence row is stored yet, so the row reads home_normal_user.
        assertEquals(activity.getString(R.string.home_normal_user), binding.premiumText.text.toString())
        binding.drawerLayout.openDrawer(GravityCompat.START, false)
        binding.premiumText.performClick()
        binding.drawerLayout.closeDrawer(GravityCompat.START, false)
        await { destination() == R.id.payFragment }
        // Storing a licence row switches the row to home_premium_user while the activity runs.
        HomeTestSupport.addLicenceRow("CODE-1234")
        await { binding.premiumText.text.toString() == activity.getString(R.string.home_premium_user) }
        // With a licence, a long press copies the code to the clipboard.
        binding.premiumText.performLongClick()
        val clipboard = activity.getSystemService(android.content.ClipboardManager::class.java)
        assertEquals("CODE-1234", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun documentListShowsWorkspaceDocumentsAndEmptyPanel() {
        val list = find(documentFragment().requireView(), RecyclerView::class.java)!!
        await { list.adapter!!.itemCount == 1 }
        // The empty panel is the parent of empty_title; it stays hidden while the list has a card.
        val empty = documentFragment().requireView().findViewById<TextView>(R.id.empty_title).parent as android.view.View
        assertEquals(android.view.View.GONE, empty.visibility)
        // the workspace picker of the bottom bar
        documentFragment().requireView().findViewById<android.view.View>(R.id.toolbar_layout).performClick()
        // The toolbar layout opens FolderPickerDialog2, whose list is folder_picker_rcy.
        await { ShadowDialog.getLatestDialog() is FolderPickerDialog2 }
        val picker = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.folder_picker_rcy)
        row(picker, (picker.adapter as FolderListAdapter).items.indexOfFirst { (it as FolderBean).name == "我的文件夹" }).performClick()
        // 我的文件夹 holds no documents, so the list empties and the panel shows.
        await { list.adapter!!.itemCount == 0 && empty.visibility == android.view.View.VISIBLE }
        // The choice is saved as workPlace in the preferences.
        assertEquals(folder("我的文件夹").id, activity.getPreferences3().workPlace)
    }

    @Test
    fun themeFollowsScreenChangesAndBackLeavesTheWebPageStepByStep() {
        val drawer = MainActivity.getBinding(activity)
        // Under the starting theme the drawer title uses netDownColor.
        assertEquals(activity.getColor(R.color.netDownColor), drawer.titleText.currentTextColor)
        // the dark theme as the theme screen saves it, then settings and back to the list
        activity.getPreferences3().theme = 1
        documentFragment().requireView().findViewById<android.view.View>(R.id.toolbar_setting).performClick()
        await { destination() == R.id.settingFragment }
        activity.onBackPressed()
        await { destination() == R.id.documentFragment }
        // With theme 1 the drawer title turns normalWhite and the empty title white.
        assertEquals(activity.getColor(R.color.normalWhite), drawer.titleText.currentTextColor)
        assertEquals(activity.getColor(R.color.white), documentFragment().requireView().findViewById<TextView>(R.id.empty_title).currentTextColor)
        // a web page goes back through its own history first
        activity.findNavController(R.id.container).navigate(R.id.action_documentFragment_to_webFragment, android.os.Bundle().apply { putString("url", "about:blank") })
        await { destination() == R.id.webFragment }
        val page = org.robolectric.Shadows.shadowOf(find(activity.window.decorView, android.webkit.WebView::class.java)!!)
        // Two entries give the page a history to go back through.
        page.pushEntryToHistory("about:blank")
        page.pushEntryToHistory("about:blank#next")
        activity.onBackPressed()
        // One idle pass, so a wrong navigation would show before the check.
        await { true }
        // The first back steps the page back one entry and stays on the web screen.
        assertEquals(R.id.webFragment, destination())
        // With no earlier entry left, back leaves the web screen.
        activity.onBackPressed()
        await { destination() == R.id.documentFragment }
    }

    @Test
    fun drawerSortOrdersFoldersByName() {
        // The action icon opens the sort dialog.
        activity.findViewById<android.view.View>(R.id.action_icon).performClick()
        dialog().findViewById<RadioButton>(R.id.sort_by_name)!!.performClick()
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // sortTypeHome 0 is the name order, which puts 我的文件夹 before 默认文件夹.
        await { activity.getPreferences3().sortTypeHome == 0 && items().firstOrNull() == folder("我的文件夹") }
        assertEquals(listOf("我的文件夹", "默认文件夹"), items().filterIsInstance<FolderBean>().map { it.name })
    }

    @Test
    fun searchFindsDocumentsByPartOfTheirName() {
        // The search icon is found by its id among the fragment's ImageViews.
        find(documentFragment().requireView(), android.widget.ImageView::class.java) { it.id == R.id.toolbar_search }!!.performClick()
        dialog().findViewById<EditText>(R.id.folder_name_input)!!.setText("指南")
        // 指南 is part of 用户指南, the guide's name, so one result is listed.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await { ShadowDialog.getLatestDialog() is SearchResultDialog }
        val results = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.dialog_content)
        assertEquals(1, results.adapter!!.itemCount)
    }

    @Test
    fun countsDialogShowsFoldersAndDocuments() {
        // The menu icon opens the counts dialog; its fields are read once doc_count_content
        // exists.
        activity.findViewById<android.view.View>(R.id.menu_icon).performClick()
        await { (ShadowDialog.getLatestDialog() as Dialog?)?.findViewById<TextView>(R.id.doc_count_content) != null }
        // Two folders and the guide document.
        assertEquals("2", dialog().findViewById<TextView>(R.id.folder_count_content)!!.text.toString())
        assertEquals("1", dialog().findViewById<TextView>(R.id.doc_count_content)!!.text.toString())
    }

    @Test
    fun autoBackupServiceWritesTheMapFile() {
        // The service is built directly, not through the activity's binding.
        val service = Robolectric.buildService(AutoBackUpService::class.java).create().get()
        val guide = HomeTestSupport.guide()
        // The await below expects the file backup-test.microm, matching the first constructor
        // value.
        val bean = DocumentBean("backup-test", "root", "", 0L, 0L, 0L, "", "", folder("默认文件夹").id, 0, 0)
        service.saveThinkMap(bean, TreeModel(NodeModel<String>("root", tag = "t")))
        // Waits for a non-empty file and for the save to end.
        await { File(dataDir + "backup-test.microm").length() > 0 && !service.isBackingUp() }
        // Saving another map leaves the guide's file in place.
        assertTrue(guide.exists())
    }

    @Test
    fun autoBackupKeepsTheFilesOfEveryDocument() {
        val guide = HomeTestSupport.guide()
        // A .microm file that no document stands behind.
        val stray = File(dataDir + "stray.microm").apply { writeText("x") }
        // The backup lands in MicromindBackup/data and removes the stray file, while the guide's
        // file stays.
        activity.viewModel.autoBackup2Device()
        val backups = File(Environment.getExternalStorageDirectory().path + "/MicromindBackup/data/")
        // Waits for a file whose name starts with Backup.
        await { backups.listFiles()?.any { it.name.startsWith("Backup") } == true }
        assertTrue(guide.exists())
        assertFalse(stray.exists())
        assertNotNull(backups.listFiles())
    }
}
