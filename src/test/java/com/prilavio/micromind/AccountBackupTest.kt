/*
 * Robolectric tests that reach the backup screen from the document list through Settings, as a
 * user does. They cover local backup and restore, cache cleaning, the WebDAV account form, cloud
 * sync and restore, and the rows that refuse without a licence row. The companion object runs one
 * lighttpd WebDAV process for the whole class in a temporary directory and removes both
 * afterwards. Each test gets its activity from start and must call openBackup before it touches
 * the lateinit backup.
 */
package com.prilavio.micromind

import android.os.Environment
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.prilavio.micromind.data.DocumentBean
import com.prilavio.micromind.data.FolderBean
import com.prilavio.micromind.viewmodel.FolderListAdapter
import com.prilavio.micromind.utilities.PreferenceSettings
import com.prilavio.micromind.view.BackupFilePickerDialog
import com.prilavio.micromind.viewmodel.DocumentBinding
import com.prilavio.micromind.viewmodel.HomeViewModel
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.ServerSocket

/** Walks the app's screens from the document list (the app started by HomeTestSupport.launch). */
object AccountApp {
    /**
     * Reads DocumentFragment's private binding field by reflection and clicks its iconTwo, then
     * waits for settingFragment; the current screen must be a DocumentFragment, or Field.get
     * throws IllegalArgumentException.
     */
    fun openSettings(activity: MainActivity) {
        val binding = DocumentFragment::class.java.getDeclaredField("binding").apply { isAccessible = true }
        (binding.get(HomeTestSupport.screen(activity)) as DocumentBinding).iconTwo.performClick()
        HomeTestSupport.await { activity.findNavController(R.id.container).currentDestination!!.id == R.id.settingFragment }
    }

    fun layout(list: RecyclerView) {
        // Measuring at exactly 1080 by 20000 pixels gives the list room to bind its rows, since a
        // RecyclerView only creates views for rows that fit; rows lower down stay unbound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
    }

    /** The list row that shows the text, laid out. */
    fun row(list: RecyclerView, text: String): View {
        layout(list)
        var row: View = HomeTestSupport.find(list, TextView::class.java) { it.text.toString() == text }!!
        // The loop climbs from the found TextView to the list's direct child, the whole row view,
        // so a click reaches the row rather than only its text; the !! above fails when no row
        // shows the text.
        while (row.parent !== list) row = row.parent as View
        return row
    }

    /** Clicks the list row that shows the text. */
    fun clickRow(list: RecyclerView, text: String) {
        row(list, text).performClick()
    }
}

/** The backup screen's jobs, opened from the document list through Settings. */
@RunWith(RobolectricTestRunner::class)
class AccountBackupTest {
    private lateinit var activity: MainActivity
    private lateinit var backup: BackupFragment
    private val backups get() = File(Environment.getExternalStorageDirectory().path + "/MicromindBackup/data/")

    companion object {
        // The process id in the name keeps two test JVMs on one machine from sharing a server
        // directory.
        private val dav = File(System.getProperty("java.io.tmpdir"), "micromind-dav-" + ProcessHandle.current().pid())
        private var server: Process? = null
        private var port = 0

        /** A real WebDAV server (lighttpd + mod_webdav) on a free loopback port, user "mm" password "pw". */
        @BeforeClass @JvmStatic
        fun startServer() {
            // Port 0 lets the OS pick a free port; use closes the socket at once so lighttpd can
            // bind that port itself.
            port = ServerSocket(0).use { it.localPort }
            File(dav, "root").mkdirs(); File(dav, "uploads").mkdirs()
            File(dav, "users.txt").writeText("mm:pw\n")
            // Every path needs basic auth from the one user, WebDAV writes are allowed, and the
            // root folder is where the tests look for uploads.
            File(dav, "lighttpd.conf").writeText("""
                server.modules = ( "mod_auth", "mod_authn_file", "mod_webdav", "mod_dirlisting" )
                server.document-root = "$dav/root"
                server.bind = "127.0.0.1"
                server.port = $port
                server.errorlog = "$dav/error.log"
                server.upload-dirs = ( "$dav/uploads" )
                mimetype.assign = ( "" => "application/octet-stream" )
                auth.backend = "plain"
                auth.backend.plain.userfile = "$dav/users.txt"
                auth.require = ( "/" => ( "method" => "basic", "realm" => "webdav", "require" => "valid-user" ) )
                webdav.activate = "enable"
                webdav.is-readonly = "disable"
                webdav.sqlite-db-name = "$dav/webdav.db"
                dir-listing.activate = "enable"
            """.trimIndent())
            // -D keeps lighttpd in the foreground, so this Process is the server and destroy stops
            // it; out.log is printed if the start check fails.
            server = ProcessBuilder("lighttpd", "-D", "-f", "$dav/lighttpd.conf").redirectErrorStream(true)
                .redirectOutput(File(dav, "out.log")).start()
            // also when the JVM is ended early (Bugly's handler exits on an uncaught error)
            Runtime.getRuntime().addShutdownHook(Thread { server?.destroy() })
            // Polls every 50 ms for up to 10 seconds until a TCP connect succeeds; runCatching
            // turns a failed connect into isFailure, and past the deadline check throws
            // IllegalStateException so the class fails.
            val end = System.currentTimeMillis() + 10_000
            while (runCatching { java.net.Socket("127.0.0.1", port).close() }.isFailure) {
                check(System.currentTimeMillis() < end) { "lighttpd did not start: " + File(dav, "out.log").readText() }
                Thread.sleep(50)
            }
        }

        @AfterClass @JvmStatic
        fun stopServer() {
            // Null-safe because server stays null when startServer failed before the process
            // started; waitFor lets the process end before its directory is deleted.
            server?.destroy()
            server?.waitFor()
            dav.deleteRecursively()
        }
    }

    /** Opens the backup screen from Settings, licensed or not, once its rows are wired. */
    private fun openBackup(licensed: Boolean) {
        // The licence row is added before Settings opens so the backup screen finds it when it
        // wires its rows.
        if (licensed) HomeTestSupport.addLicenceRow()
        AccountApp.openSettings(activity)
        AccountApp.clickRow(HomeTestSupport.find(HomeTestSupport.screen(activity).requireView(), RecyclerView::class.java)!!,
            activity.getString(R.string.functionality_backup_title))
        HomeTestSupport.await { HomeTestSupport.screen(activity) is BackupFragment }
        backup = HomeTestSupport.screen(activity) as BackupFragment
        // The account row's listener class shows which wiring ran, BackupClickListener when
        // licensed, otherwise BackupActionClickListener; waiting keeps a first click from reaching
        // an unwired row.
        val wired = if (licensed) BackupClickListener::class.java else BackupActionClickListener::class.java
        HomeTestSupport.await { wired.isInstance(shadowOf(backup.binding.accountRow).onClickListener) }
    }

    private fun toast() = ShadowToast.getTextOfLatestToast()?.toString()
    /**
     * True when a TextView with exactly this text is in the activity window or the latest dialog's
     * window; listOfNotNull drops the dialog root when there is none.
     */
    private fun shows(text: String) = listOfNotNull(activity.window.decorView, ShadowDialog.getLatestDialog()?.window?.decorView)
        .any { root -> HomeTestSupport.find(root, TextView::class.java) { it.text.toString() == text } != null }

    /** Changes the data after a backup: the guide's map file goes, a new document comes. */
    private fun changeDocuments() {
        // Deletes the guide's map file and adds one document to the first folder, then waits for
        // the second count to reach 2; pickAndRestore later expects 1 and the guide file back, so
        // a restore must undo both.
        HomeTestSupport.guide().delete()
        val folder = (activity.findViewById<RecyclerView>(R.id.recycler_view).adapter as FolderListAdapter).items.filterIsInstance<FolderBean>().first()
        activity.viewModel.addDocumentAssignFolder(folder.id, object : HomeViewModel.AssignCallback {
            override fun invoke(doc: DocumentBean) {}
        }, object : HomeViewModel.FolderAssignCallback { override fun invoke() {} })
        HomeTestSupport.await { HomeTestSupport.counts(activity).second == 2 }
        // the lists have taken the change before the user goes on to restore
        HomeTestSupport.settle()
    }

    /** The picker's rows, laid out once it lists the backups. */
    private fun pickerRows(): RecyclerView {
        // The safe cast and the elvis make any other dialog, or a list without adapter, count as
        // zero rows, so the wait polls until the picker lists a backup.
        HomeTestSupport.await { (ShadowDialog.getLatestDialog() as? BackupFilePickerDialog)?.findViewById<RecyclerView>(R.id.backup_file_rcy)?.adapter?.itemCount ?: 0 > 0 }
        val rows = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.backup_file_rcy)
        AccountApp.layout(rows)
        return rows
    }

    /** Picks the first backup the picker lists and waits for the restore's notice. */
    private fun pickAndRestore() {
        val rows = pickerRows()
        // The row at adapter position 0 is the first listed backup; the !! fails when no view
        // holder is bound there.
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        HomeTestSupport.await { shows(activity.getString(R.string.restore_success_title)) }
        assertEquals(1, HomeTestSupport.counts(activity).second)
        assertTrue(HomeTestSupport.guide().exists())
    }

    @Before
    fun start() {
        activity = HomeTestSupport.launch().get()
    }

    @After
    fun end() = HomeTestSupport.end()

    @Test
    fun backupThenRestoreBringsTheSameDocumentsBack() {
        openBackup(true)
        // With the licence row, this click is expected to end in the backup_successful toast and
        // exactly one file such as Backup1.zip.
        backup.binding.accountRow.performClick()
        HomeTestSupport.await { toast() == activity.getString(R.string.backup_successful) }
        assertEquals(1, backups.listFiles()!!.count { it.name.matches(Regex("Backup\\d+\\.zip")) })
        changeDocuments()
        // and the database that the backup reopened
        HomeTestSupport.await { activity.viewModel.getDocuments().value?.size == 2 }
        backup.binding.switchRow.performClick()
        pickAndRestore()
        // the list the drawer observes follows the restored database
        HomeTestSupport.await { activity.viewModel.getDocuments().value?.size == 1 }
    }

    @Test
    fun cleanEmptiesTheDocumentCache() {
        openBackup(false)
        // Cleaning must remove a file beside the guide's map while the guide file stays, and it
        // works without a licence row.
        val stray = File(HomeTestSupport.guide().parent, "stray.png").apply { writeText("x") }
        backup.binding.cacheRow.performClick()
        HomeTestSupport.await { toast() == activity.getString(R.string.cache_cleared) }
        assertFalse(stray.exists())
        assertTrue(HomeTestSupport.guide().exists())
    }

    @Test
    fun accountIsStoredAndABadUrlRefused() {
        openBackup(false)
        backup.binding.aboutRow.performClick()
        val form = ShadowDialog.getLatestDialog()
        // An ftp URL is refused with the protocol error on the URL field and WebDAV stays
        // disabled; the same form then accepts the running server's http URL, closes and stores
        // the account.
        form.findViewById<TextView>(R.id.web_dav_url_edt).text = "ftp://127.0.0.1/"
        form.findViewById<TextView>(R.id.web_dav_account_edt).text = "mm"
        form.findViewById<TextView>(R.id.web_dav_pw_edt).text = "pw"
        form.findViewById<Button>(R.id.web_dav_test_save).performClick()
        assertEquals(activity.getString(R.string.error_url_protocol), form.findViewById<TextInputLayout>(R.id.web_dav_url_edt_layout).error)
        assertFalse(PreferenceSettings().webDavEnable)
        form.findViewById<TextView>(R.id.web_dav_url_edt).text = "http://127.0.0.1:$port/"
        form.findViewById<Button>(R.id.web_dav_test_save).performClick()
        HomeTestSupport.await { !form.isShowing }
        assertTrue(PreferenceSettings().webDavEnable)
        assertEquals("mm", PreferenceSettings().webDavAccount)
        assertTrue(backup.binding.clearSummary.text.endsWith("mm"))
    }

    @Test
    fun syncUploadsTheNewZipAndCloudRestoreBringsTheDocumentsBack() {
        // The account is preset so the cloud rows use the running server without the form.
        PreferenceSettings().apply { webDavUrl = "http://127.0.0.1:$port/"; webDavAccount = "mm"; webDavPw = "pw"; webDavEnable = true }
        openBackup(true)
        backup.binding.footerLayout.performClick()
        // The footer row is expected to upload one non-empty file such as CloudBackup1.zip to the
        // server's MicromindBackup folder.
        HomeTestSupport.await { toast() == activity.getString(R.string.slash_cache_clean_complete) }
        val uploaded = File(dav, "root/MicromindBackup").listFiles()!!
        assertEquals(1, uploaded.count { it.name.matches(Regex("CloudBackup\\d+\\.zip")) && it.length() > 0 })
        changeDocuments()
        backup.binding.versionRow.performClick()
        pickAndRestore()
    }

    @Test
    fun cloudRestoreWithoutNetworkOrBackupEndsWithItsMessage() {
        PreferenceSettings().apply { webDavUrl = "http://127.0.0.1:$port/"; webDavAccount = "mm"; webDavPw = "pw"; webDavEnable = true }
        // A one-byte zip on the server lets the picker list a row without a real backup.
        val zip = File(dav, "root/MicromindBackup/CloudBackup1.zip").apply { parentFile!!.mkdirs(); writeText("x") }
        openBackup(false)
        backup.binding.versionRow.performClick()
        val rows = pickerRows()
        val manager = activity.getSystemService(android.net.ConnectivityManager::class.java)
        val network = manager.activeNetworkInfo
        val connectivity = shadowOf(manager)
        connectivity.setActiveNetworkInfo(null)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Asserted without waiting: with no active network the refusal toast comes at once and no
        // ProgressDialog is shown.
        assertEquals(activity.getString(R.string.network_invalid), toast())
        assertTrue(ShadowDialog.getShownDialogs().none { it is android.app.ProgressDialog })
        // online, but the backup is gone from the server: the restore stops and its dialog closes
        connectivity.setActiveNetworkInfo(network)
        // Deleting the zip after the picker listed it makes the download fail on a reachable
        // server.
        zip.delete()
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        HomeTestSupport.await { toast() == activity.getString(R.string.network_error) }
        assertTrue(ShadowDialog.getShownDialogs().filterIsInstance<android.app.ProgressDialog>().none { it.isShowing })
    }

    @Test
    fun gatesRefuseWithoutALicenceRow() {
        openBackup(false)
        // each row reads its own label; the switch's header names the row, not its state
        val labels = listOf(R.id.ex_bar, R.id.btd_title, R.id.bfd_title, R.id.cc_title, R.id.cloud_bind, R.id.synchronize_data,
            R.id.read_cloud_data, R.id.intro_cloud_title).map { backup.requireView().findViewById<TextView>(it).text.toString() }
        // Each label must be non-empty, differ from the automatic_backup_enabled text, and be
        // unique; a duplicate gives a set smaller than the list.
        assertTrue(labels.none { it.isEmpty() || it == activity.getString(R.string.automatic_backup_enabled) } && labels.toSet().size == labels.size)
        // Without a licence row the switch click leaves it unchecked and autoBackup stays false.
        backup.binding.switchButton.performClick()
        assertFalse(backup.binding.switchButton.isChecked)
        assertFalse(PreferenceSettings().autoBackup)
        backup.binding.accountRow.performClick()
        HomeTestSupport.await { shows(activity.getString(R.string.network_error_hint)) }
        assertFalse(backups.exists() && backups.list()!!.isNotEmpty())
        // the cloud intro row is open to all: the web page screen with its URL, and back
        backup.binding.privacyRow.performClick()
        HomeTestSupport.await { HomeTestSupport.screen(activity) is WebFragment }
        val web = HomeTestSupport.find(HomeTestSupport.screen(activity).requireView(), WebView::class.java)!!
        assertEquals("http://webapp.example/notes/cloudbackup", shadowOf(web).lastLoadedUrl)
        activity.onBackPressed()
        HomeTestSupport.await { HomeTestSupport.screen(activity) is BackupFragment }
        backup = HomeTestSupport.screen(activity) as BackupFragment
        backup.binding.accountRow.performClick()
        // The retry button shown after the refusal leads to payFragment when there is no licence
        // row.
        HomeTestSupport.find(activity.window.decorView, Button::class.java) { it.text.toString() == activity.getString(R.string.retry) }!!.performClick()
        HomeTestSupport.await { activity.findNavController(R.id.container).currentDestination!!.id == R.id.payFragment }
    }
}
