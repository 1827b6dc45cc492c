package com.prilavio.micromind

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.prilavio.micromind.data.AppDatabase
import com.prilavio.micromind.stubs.LicenceServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LicencePayTest {

    @Test
    fun activationCodeRefusedByTheServerLeavesNoLicenceRow() {
        val server = LicenceServer(0, "")
        val oldUrl = System.getProperty("micromind.api.url")
        System.setProperty("micromind.api.url", server.baseUrl())
        try {
            val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            val fragment = PayFragment()
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            fragment.binding.inputEdit.setText("CODE-1234")
            fragment.binding.confirmButton.performClick()
            val end = System.currentTimeMillis() + 10_000
            while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20)
            }
            assertEquals("not verified", ShadowToast.getTextOfLatestToast())
            val dao = AppDatabase.Companion(null).getDatabase(RuntimeEnvironment.getApplication()).configDao
            assertTrue(runBlocking { dao.getAll() }.isEmpty())
        } finally {
            server.stop()
            if (oldUrl == null) System.clearProperty("micromind.api.url") else System.setProperty("micromind.api.url", oldUrl)
        }
    }
}
