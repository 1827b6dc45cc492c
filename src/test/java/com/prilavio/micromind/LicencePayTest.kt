/*
 * Checks the pay screen against a local LicenceServer that answers every verify request with
 * resultCode 403 and "not verified". The micromind.api.url property points the app at the server,
 * and the pay fragment is opened through the navigation controller. Each button's text colour is
 * compared with the background drawn behind it. A code is then submitted, and the test expects the
 * server's refusal as a toast and no row in the config table. The property and server are restored
 * in finally, and HomeTestSupport.end runs after the test.
 */
package com.prilavio.micromind

import android.graphics.Color
import android.graphics.Bitmap
import android.graphics.Canvas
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LicencePayTest {
    @After
    fun end() = HomeTestSupport.end()

    @Test
    fun payScreenSendsTheCodeAndTheStandInRefusesIt() {
        // Port 0 has the OS pick a free loopback port, and baseUrl reads back the port actually
        // bound; the push message is empty.
        val server = LicenceServer(0, "")
        // Kept so finally can restore it; null means it was unset, and System.setProperty rejects
        // a null value, hence clearProperty there.
        val oldUrl = System.getProperty("micromind.api.url")
        System.setProperty("micromind.api.url", server.baseUrl())
        try {
            val activity = HomeTestSupport.launch().get()
            activity.findNavController(R.id.container).navigate(R.id.payFragment)
            // The fragment lookup below needs the pay destination to be current first.
            await { activity.findNavController(R.id.container).currentDestination!!.id == R.id.payFragment }

            // The activity's primary navigation fragment is the nav host, and its child manager
            // holds the pay fragment; single() fails on zero or several matches.
            val pay = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
                .filterIsInstance<PayFragment>().single()
            // the buttons show the screen's own background, against which their text reads
            for (button in listOf(pay.binding.confirmButton, pay.binding.cancelButton)) {
                // Bitmap.createBitmap throws on a zero width or height, so the buttons must
                // already be laid out here.
                val drawn = Bitmap.createBitmap(button.width, button.height, Bitmap.Config.ARGB_8888)
                button.draw(Canvas(drawn))
                // Samples x=2 at mid-height, near the edge rather than the centred glyphs;
                // luminance runs 0..1, so white text (1.0) over a 0.3 background gives 0.7 and
                // passes, while 0.5 or less fails.
                assertTrue(abs(Color.luminance(button.currentTextColor) - Color.luminance(drawn.getPixel(2, button.height / 2))) > 0.5)
            }
            pay.binding.inputEdit.setText("CODE-1234")
            pay.binding.confirmButton.performClick()
            // The server's "message" field surfaces as the toast text.
            await { ShadowToast.getTextOfLatestToast() == "not verified" }
            val dao = AppDatabase.Companion(null).getDatabase(RuntimeEnvironment.getApplication()).configDao
            // A refused code must leave no licence row saved.
            assertTrue(runBlocking { dao.getAll() }.isEmpty())
        } finally {
            server.stop()
            // Same null rule as above: an unset property is cleared rather than set.
            if (oldUrl == null) System.clearProperty("micromind.api.url") else System.setProperty("micromind.api.url", oldUrl)
        }
    }
}
