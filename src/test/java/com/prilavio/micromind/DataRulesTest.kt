package com.prilavio.micromind

import android.preference.PreferenceManager
import com.prilavio.micromind.utilities.PreferenceSettings
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataRulesTest {

    @Test
    fun preferenceDefaultsOnAFreshInstall() {
        val preferences = PreferenceSettings()
        assertEquals(0, preferences.theme) // light
        assertEquals(0, preferences.language)
        assertEquals("all-folder", preferences.workPlace)
        assertEquals(2, preferences.sortTypeHome)
        assertEquals(2, preferences.sortTypeBrowser)
        assertEquals(false, preferences.firstLaunch)
        assertEquals(true, preferences.watermark)
        assertEquals(false, preferences.autoBackup)
    }

    @Test
    fun eachSettingIsStoredUnderItsOwnName() {
        PreferenceSettings().apply {
            theme = 1
            workPlace = "folder-1"
            sortTypeHome = 0
            sortTypeBrowser = 1
            watermarkStyel = 1
            lastBackupTime = 42L
            isOpenAlipay = true
        }
        val stored = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
        assertEquals(1, stored.getInt("theme", -1))
        assertEquals("folder-1", stored.getString("workPlace", null))
        assertEquals(0, stored.getInt("sortTypeHome", -1))
        assertEquals(1, stored.getInt("sortTypeBrowser", -1))
        assertEquals(1, stored.getInt("watermarkStyel", -1))
        assertEquals(42L, stored.getLong("lastBackupTime", -1))
        assertEquals(true, stored.getBoolean("isOpenAlipay", false))
        assertEquals("folder-1", PreferenceSettings().workPlace)
    }
}
