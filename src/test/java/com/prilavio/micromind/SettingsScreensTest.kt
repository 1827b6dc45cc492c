/*
 * Runs the settings area of a launched MainActivity under Robolectric, starting each test on the
 * settings screen and moving through it by clicking list rows and pressing back. Each step waits
 * on the navigation controller's current destination, or on the activity controller handing out a
 * new activity, before the test checks preferences, colours, locale or the loaded page address.
 */
package com.prilavio.micromind

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.prilavio.micromind.HomeTestSupport.await
import com.prilavio.micromind.HomeTestSupport.find
import com.prilavio.micromind.utilities.PreferenceSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Locale

/** Settings, theme, language, help/about and the web page screen, opened as the app opens them. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {
    private lateinit var activity: MainActivity
    /**
     * The !! makes a missing destination fail with an exception rather than a false comparison.
     */
    private fun destination() = activity.findNavController(R.id.container).currentDestination!!.id
    /**
     * Looked up again on each call, because every navigation shows a different fragment with its
     * own list.
     */
    private fun list() = find(HomeTestSupport.screen(activity).requireView(), RecyclerView::class.java)!!

    @Before
    fun start() {
        activity = HomeTestSupport.launch().get()
        AccountApp.openSettings(activity)
    }

    @After
    fun end() = HomeTestSupport.end()

    @Test
    fun realDarkSwitchedInSettingsColoursTheEditor() {
        // The theme is set to 1, the same value the dark-theme test expects after choosing the
        // dark action.
        PreferenceSettings().theme = 1
        AccountApp.clickRow(list(), activity.getString(R.string.theme_realDark_title))
        assertTrue(PreferenceSettings().realDarkEnable)
        // bound again, as after scrolling out and back, the row still shows the new state
        list().adapter!!.notifyDataSetChanged()
        assertTrue(find(AccountApp.row(list(), activity.getString(R.string.theme_realDark_title)), CheckBox::class.java)!!.isChecked)
        // Back returns to the document screen, whose floating button opens the editor whose
        // background is checked.
        activity.onBackPressed()
        await { destination() == R.id.documentFragment }
        find(HomeTestSupport.screen(activity).requireView(), FloatingActionButton::class.java)!!.performClick()
        await { destination() == R.id.thinkMapEditFragment }
        val editor = HomeTestSupport.screen(activity) as ThinkMapEditFragment
        // The expected value goes through getColor, so the check compares resolved colours and not
        // resource ids.
        assertEquals(activity.getColor(2131034150), (editor.binding.rootLayout.background as ColorDrawable).color)
    }

    @Test
    fun darkThemeChosenColoursTheSettingsScreen() {
        AccountApp.clickRow(list(), activity.getString(R.string.settings_aspect_title))
        await { destination() == R.id.themeFragment }
        AccountApp.clickRow(list(), activity.getString(R.string.action_themeDark))
        await { destination() == R.id.settingFragment }
        assertEquals(1, PreferenceSettings().theme)
        assertEquals(activity.getColor(R.color.deep_grey), (list().background as ColorDrawable).color)
    }

    @Test
    fun languageChosenRecreatesTheAppInItsLocale() {
        AccountApp.clickRow(list(), activity.getString(R.string.settings_language_title))
        await { destination() == R.id.language_fragment }
        AccountApp.clickRow(list(), activity.getString(R.string.english_t))
        await { HomeTestSupport.controller.get() !== activity }
        // Changing the language replaces the activity, so the field must point at the new one
        // before rows are looked up again.
        activity = HomeTestSupport.controller.get()
        assertEquals(Locale.ENGLISH, activity.resources.configuration.locales[0])
        // This row is found in the list of the recreated activity.
        AccountApp.clickRow(list(), activity.getString(R.string.chinese_t_t))
        await { HomeTestSupport.controller.get() !== activity }
        assertEquals(Locale.TAIWAN, HomeTestSupport.controller.get().resources.configuration.locales[0])
    }

    @Test
    fun termsRowOpensTheWebPageAndBackLeavesIt() {
        AccountApp.clickRow(list(), activity.getString(R.string.settings_others_title))
        await { destination() == R.id.helpAboutFragment }
        val rows = list()
        // Layout is forced first, because RecyclerView returns null for a position it has not
        // bound.
        AccountApp.layout(rows)
        // The terms row is taken to be the last item, so adding a row after it changes what gets
        // clicked.
        rows.findViewHolderForAdapterPosition(rows.adapter!!.itemCount - 1)!!.itemView.performClick()
        await { destination() == R.id.webFragment }
        val web = find(HomeTestSupport.screen(activity).requireView(), WebView::class.java)!!
        assertEquals("http://app.example/micromind/argument.html", shadowOf(web).lastLoadedUrl)
        // Back on the web page must return to the help screen, not leave the app.
        activity.onBackPressed()
        await { destination() == R.id.helpAboutFragment }
    }
}
