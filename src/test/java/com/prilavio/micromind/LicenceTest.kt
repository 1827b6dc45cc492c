package com.prilavio.micromind

import com.prilavio.micromind.stubs.LicenceServer
import com.prilavio.micromind.viewmodel.ConfigCipher
import com.prilavio.micromind.viewmodel.RepositoryProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LicenceTest {
    private lateinit var server: LicenceServer
    private var oldUrl: String? = null

    @Before
    fun startStandIn() {
        server = LicenceServer(0, "hello")
        oldUrl = System.getProperty("micromind.api.url")
        System.setProperty("micromind.api.url", server.baseUrl())
    }

    @After
    fun stopStandIn() {
        server.stop()
        if (oldUrl == null) System.clearProperty("micromind.api.url") else System.setProperty("micromind.api.url", oldUrl!!)
    }

    @Test
    fun cipherRoundTrips() {
        val stored = ConfigCipher.encrypt("CODE-1234", "YOUR_DECRYPT_KEY")
        assertNotEquals("CODE-1234", stored)
        assertEquals("CODE-1234", ConfigCipher.decrypt(stored, "YOUR_DECRYPT_KEY"))
    }

    @Test
    fun clientTalksToTheConfiguredServerWhichRefuses() {
        val client = RepositoryProvider.COMPANION.instance.deviceRepository
        assertNotEquals(200, client.activateDevice("CODE-1234", "device").blockingFirst().resultCode)
        assertEquals(0, client.verifyDevice("CODE-1234", "device").blockingFirst().data!!.state)
        assertEquals("hello", client.getPushMessage().blockingFirst().data!!.pushMessage)
    }
}
