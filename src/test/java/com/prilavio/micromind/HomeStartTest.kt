/*
 * Checks how MainActivity starts: the state after a plain launch, the storage permission flow when
 * it is refused and then granted, and a launch through the create-document shortcut. Each test
 * launches through HomeTestSupport, which starts as a fresh install. With granted false, launch
 * does not wait for the first run, so the test drives the permission results itself through
 * onRequestPermissionsResult. end stops every launched activity after each test.
 */
package com.prilavio.micromind

import android.Manifest
import android.content.DialogInterface
import android.content.pm.PackageManager
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.navigation.findNavController
import com.prilavio.micromind.data.FolderBean
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class HomeStartTest {
    @After
    fun end() = HomeTestSupport.end()

    @Test
    fun startsResumedWithDefaultFolderInDrawerAndDocumentList() {
        val activity = HomeTestSupport.launch().get()
        HomeTestSupport.await { HomeTestSupport.drawerItems(activity).isNotEmpty() }

        assertEquals(Lifecycle.State.RESUMED, activity.lifecycle.currentState)
        val folders = HomeTestSupport.drawerItems(activity).filterIsInstance<FolderBean>()
        // 默认文件夹 is listed with canOperator false.
        assertTrue(folders.any { it.name == "默认文件夹" && !it.canOperator })
        // The shown screen is the navigation host's first child fragment.
        val shown = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.first()
        assertTrue(shown is DocumentFragment)
    }

    @Test
    fun storageIsAskedForAgainAfterARefusalAndTheFirstRunFollowsTheGrant() {
        // Both storage permissions, in the order the activity is expected to request them.
        val storage = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val app = RuntimeEnvironment.getApplication()
        // With granted false, launch returns without waiting for the first run's import.
        val activity = HomeTestSupport.launch(granted = false).get()
        // The request the activity made on start.
        val asked = shadowOf(activity).lastRequestedPermission
        assertArrayEquals(storage, asked.requestedPermissions)
        // refused once: the app explains and asks again
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(storage[0], true)
        // Denying both while a rationale is due shows a dialog with sign_out_confirmation as its
        // message, and the drawer stays empty.
        activity.onRequestPermissionsResult(asked.requestCode, storage, intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED))
        HomeTestSupport.await { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(activity.getString(R.string.sign_out_confirmation), ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(android.R.id.message).text.toString())
        assertTrue(HomeTestSupport.drawerItems(activity).isEmpty())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming asks again: a new request replaces the first.
        HomeTestSupport.await { shadowOf(activity).lastRequestedPermission !== asked }
        // The permissions are granted in the shadow as well as reported in the result below.
        shadowOf(app).grantPermissions(*storage)
        // The result reuses the first request's code.
        activity.onRequestPermissionsResult(asked.requestCode, storage, intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))
        // The first run then creates the two folders.
        HomeTestSupport.await { HomeTestSupport.drawerItems(activity).filterIsInstance<FolderBean>().size == 2 }
        // the first run's guide document then shows in the list of all documents
        val shown = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.first() as DocumentFragment
        val list = HomeTestSupport.find(shown.requireView(), androidx.recyclerview.widget.RecyclerView::class.java)!!
        // The guide shows once the list has loaded.
        HomeTestSupport.await { list.adapter!!.itemCount == 1 }
    }

    @Test
    fun createDocumentShortcutOpensANewDocumentInTheEditor() {
        // A first plain launch runs the first run; it is destroyed before the shortcut launch.
        val first = HomeTestSupport.launch()
        HomeTestSupport.await { HomeTestSupport.drawerItems(first.get()).isNotEmpty() }
        first.pause().stop().destroy()
        // A second launch with the shortcut's action, after the first activity is gone.
        val activity = HomeTestSupport.launch("android.intent.create_doc_shortcut").get()
        // The shortcut goes straight to the editor.
        HomeTestSupport.await { activity.findNavController(R.id.container).currentDestination!!.id == R.id.thinkMapEditFragment }
        val editor = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.first()
        // The editor's navigation arguments carry the new document.
        val document = ThinkMapEditFragmentArgs.fromBundle(editor.requireArguments()).documentBean
        // The new document's root name is 新建文件.
        assertEquals("新建文件", document.rootName)
        // The activity's intentMode reads -1 after the shortcut.
        assertEquals(-1, activity.intentMode)
    }
}
