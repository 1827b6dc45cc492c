/*
 * Tests app start-up against a local LicenceServer that refuses licences and serves the push
 * message "hello". @Before starts the server, points micromind.api.url at it and installs a
 * ProxySelector that records every URI the HTTP client routes. @After reverses each step. One test
 * starts with a stored licence row and expects the refusal to delete it and switch the watermark
 * on. The other launches twice and expects the push dialog only once. Both require every routed
 * address to be the server's loopback port.
 */
package com.prilavio.micromind

import android.widget.TextView
import com.prilavio.micromind.HomeTestSupport.await
import com.prilavio.micromind.data.AppDatabase
import com.prilavio.micromind.stubs.LicenceServer
import com.prilavio.micromind.utilities.PreferenceSettings
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI

@RunWith(RobolectricTestRunner::class)
class LicenceTest {
    /**
     * Recreated before each test, so each test gets its own port and answer counter.
     */
    private lateinit var server: LicenceServer
    private var oldUrl: String? = null
    private var oldSelector: ProxySelector? = null
    // every address the app's HTTP client asks a route for
    private val asked = java.util.Collections.synchronizedList(mutableListOf<URI>())

    @Before
    fun startStandIn() {
        server = LicenceServer(0, "hello")
        oldUrl = System.getProperty("micromind.api.url")
        System.setProperty("micromind.api.url", server.baseUrl())
        oldSelector = ProxySelector.getDefault()
        ProxySelector.setDefault(object : ProxySelector() {
            // Records the URI, then routes directly with no proxy; connectFailed below
            // deliberately does nothing.
            override fun select(uri: URI): List<Proxy> { asked += uri; return listOf(Proxy.NO_PROXY) }
            override fun connectFailed(uri: URI, sa: SocketAddress, e: IOException) {}
        })
    }

    @After
    fun stopStandIn() {
        HomeTestSupport.end()
        ProxySelector.setDefault(oldSelector)
        server.stop()
        // oldUrl is a mutable property, so Kotlin cannot smart-cast it to non-null and needs the
        // !!.
        if (oldUrl == null) System.clearProperty("micromind.api.url") else System.setProperty("micromind.api.url", oldUrl!!)
    }

    private fun dao() = AppDatabase.Companion(null).getDatabase(RuntimeEnvironment.getApplication()).configDao
    /**
     * isNotEmpty keeps a run that made no request from passing, since all() on an empty list is
     * true.
     */
    private fun onlyTheStandInAsked() = asked.isNotEmpty() && asked.all { it.host == "127.0.0.1" && it.port == URI(server.baseUrl()).port }
    /**
     * Counts the dialogs shown so far whose message view reads the push message given to the
     * server.
     */
    private fun pushDialogs() = ShadowDialog.getShownDialogs().count { it.findViewById<TextView>(android.R.id.message)?.text?.toString() == "hello" }

    @Test
    fun startWithALicenceRowTheStandInRefusesDropsTheRowAndTurnsTheWatermarkOn() {
        HomeTestSupport.freshInstall()
        HomeTestSupport.addLicenceRow("CODE-1234")
        // Starting with the watermark off makes its turning on observable.
        PreferenceSettings().watermark = false
        HomeTestSupport.launch()
        // the watermark is set after the row's delete resumes on the main looper: wait for both
        await { runBlocking { dao().getAll() }.isEmpty() && PreferenceSettings().watermark }
        // the client only ever went to the configured stand-in, never to the fixed address
        assertTrue(onlyTheStandInAsked())
    }

    @Test
    fun pushMessageShowsOnceAndNotAgainForTheSameMessage() {
        HomeTestSupport.launch()
        await { pushDialogs() == 1 }
        // The request count after the first dialog; the second launch must push it higher before
        // the dialog count is checked.
        val answered = server.answered()
        HomeTestSupport.launch()
        // Waiting on the server's count shows the second launch has fetched the same message
        // before it is expected not to show it.
        await { server.answered() > answered }
        HomeTestSupport.settle()
        assertEquals(1, pushDialogs())
        assertTrue(onlyTheStandInAsked())
    }
}
