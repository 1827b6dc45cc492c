package com.prilavio.micromind

import androidx.lifecycle.Lifecycle
import com.prilavio.micromind.data.FolderBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeStartTest {
    @Test
    fun startsResumedWithDefaultFolderInDrawerAndDocumentList() {
        val activity = HomeTestSupport.launch().get()
        HomeTestSupport.await { HomeTestSupport.drawerItems(activity).isNotEmpty() }

        assertEquals(Lifecycle.State.RESUMED, activity.lifecycle.currentState)
        val folders = HomeTestSupport.drawerItems(activity).filterIsInstance<FolderBean>()
        assertTrue(folders.any { it.name == "默认文件夹" && !it.canOperator })
        val shown = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.first()
        assertTrue(shown is DocumentFragment)
    }
}
