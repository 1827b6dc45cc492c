package com.prilavio.micromind

import android.widget.TextView
import androidx.navigation.findNavController
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.prilavio.micromind.HomeTestSupport.await
import com.prilavio.micromind.HomeTestSupport.find
import com.prilavio.micromind.data.AppDatabase
import com.prilavio.micromind.data.DocumentBean
import com.prilavio.micromind.data.FolderBean
import com.prilavio.micromind.stubs.LicenceServer
import com.prilavio.micromind.viewmodel.HomeViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LicencePayTest {
    @After
    fun end() = HomeTestSupport.end()

    @Test
    fun documentLimitSnackbarOpensThePayScreenWhereTheStandInRefusesTheCode() {
        val server = LicenceServer(0, "")
        val oldUrl = System.getProperty("micromind.api.url")
        System.setProperty("micromind.api.url", server.baseUrl())
        try {
            val activity = HomeTestSupport.launch().get()
            fun count() = HomeTestSupport.counts(activity).second
            // the first run ends with the guide document; 9 more make 10, over the free limit
            await { count() == 1 }
            await { HomeTestSupport.drawerItems(activity).any { it is FolderBean } }
            val folder = HomeTestSupport.drawerItems(activity).filterIsInstance<FolderBean>().first()
            repeat(9) { activity.viewModel.addDocumentAssignFolder(folder.id, object : HomeViewModel.AssignCallback {
                override fun invoke(doc: DocumentBean) {}
            }, object : HomeViewModel.FolderAssignCallback { override fun invoke() {} }) }
            await { count() == 10 }
            find(activity.window.decorView, FloatingActionButton::class.java)!!.performClick()
            val sure = activity.getString(R.string.sure)
            await { find(activity.window.decorView, TextView::class.java) { it.text.toString() == sure } != null }
            find(activity.window.decorView, TextView::class.java) { it.text.toString() == sure }!!.performClick()
            await { activity.findNavController(R.id.container).currentDestination!!.id == R.id.payFragment }

            val pay = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
                .filterIsInstance<PayFragment>().single()
            pay.binding.inputEdit.setText("CODE-1234")
            pay.binding.confirmButton.performClick()
            await { ShadowToast.getTextOfLatestToast() == "not verified" }
            val dao = AppDatabase.Companion(null).getDatabase(RuntimeEnvironment.getApplication()).configDao
            assertTrue(runBlocking { dao.getAll() }.isEmpty())
        } finally {
            server.stop()
            if (oldUrl == null) System.clearProperty("micromind.api.url") else System.setProperty("micromind.api.url", oldUrl)
        }
    }
}
