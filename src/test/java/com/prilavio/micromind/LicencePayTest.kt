package com.prilavio.micromind

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.navigation.findNavController
import com.prilavio.micromind.HomeTestSupport.await
import com.prilavio.micromind.data.AppDatabase
import com.prilavio.micromind.stubs.LicenceServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
class LicencePayTest {
    @After
    fun end() = HomeTestSupport.end()

    @Test
    fun payScreenSendsTheCodeAndTheStandInRefusesIt() {
        val server = LicenceServer(0, "")
        val oldUrl = System.getProperty("micromind.api.url")
        System.setProperty("micromind.api.url", server.baseUrl())
        try {
            val activity = HomeTestSupport.launch().get()
            activity.findNavController(R.id.container).navigate(R.id.payFragment)
            await { activity.findNavController(R.id.container).currentDestination!!.id == R.id.payFragment }

            val pay = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
                .filterIsInstance<PayFragment>().single()
            // the header and buttons take the screen's own background, against which their text reads
            for (view in listOf(pay.binding.statusText, pay.binding.confirmButton, pay.binding.cancelButton)) {
                assertTrue(abs(Color.luminance(view.currentTextColor) - Color.luminance((view.background as ColorDrawable).color)) > 0.5)
            }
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
