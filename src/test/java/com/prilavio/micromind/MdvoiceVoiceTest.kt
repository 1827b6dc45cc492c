/*
 * Opens the voice player from a document card's menu, on a saved map with root Trip, children Pack
 * and Book, and Tent and Map under Pack. It checks that each node becomes one editable row and
 * that playback speaks the edited rows. It then checks that WAV export is refused without a
 * licence row. With a licence, the WAV file gets the joined text, and text over 4000 characters is
 * refused.
 */
package com.prilavio.micromind

import android.app.Dialog
import android.os.Environment
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.prilavio.micromind.HomeTestSupport.addLicenceRow
import com.prilavio.micromind.HomeTestSupport.await
import com.prilavio.micromind.MdvoiceTestSupport.clickPopupItem
import com.prilavio.micromind.HomeTestSupport.find
import com.prilavio.micromind.MdvoiceTestSupport.snackbarText
import com.prilavio.micromind.model.NodeModel
import com.prilavio.micromind.model.TreeModel
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The voice player as the document card menu's voice item opens it, on a map the test saves. */
@RunWith(RobolectricTestRunner::class)
class MdvoiceVoiceTest {
    private lateinit var activity: MainActivity
    /**
     * The WAV export is named after the root's text.
     */
    private val wav get() = File(Environment.getExternalStorageDirectory(), "MicroMind/WAV/Trip.wav")

    /**
     * Depth-first reading order of this tree is Trip, Pack, Tent, Map, Book, which the row
     * assertions rely on.
     */
    private fun tree(): TreeModel<String> {
        val tree = TreeModel(NodeModel<String>("Trip", tag = "trip"))
        val pack = NodeModel<String>("Pack", tag = "pack")
        tree.addChildren(tree.root, pack, NodeModel("Book", tag = "book"))
        tree.addChildren(pack, NodeModel("Tent", tag = "tent"), NodeModel("Map", tag = "map"))
        return tree
    }

    @After
    fun end() = HomeTestSupport.end()

    /**
     * Launches, optionally adds a licence row, saves the map and filters the document list to the
     * saved map's folder. It then opens the Trip card's menu, picks the voice item and returns the
     * player once its destination is current.
     */
    private fun open(licensed: Boolean = false): VoicePlayerFragment {
        activity = HomeTestSupport.launch().get()
        if (licensed) addLicenceRow()
        val folderId = MdvoiceTestSupport.saveMap("trip", tree()).folderId
        val host = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager
        (host.primaryNavigationFragment as DocumentFragment).filterByFolder(folderId, "")
        val list = find(host.primaryNavigationFragment!!.requireView(), RecyclerView::class.java)!!
        // Measuring with 0, an unspecified measure spec, and laying out at 1080x4000 makes the
        // list bind rows so the card title can be found.
        val card = { list.measure(0, 0); list.layout(0, 0, 1080, 4000); find(list, TextView::class.java) { it.id == R.id.card_title && it.text.startsWith("Trip") } }
        await { card() != null }
        (card()!!.parent.parent as View).findViewById<View>(R.id.icon_view).performClick()
        (ShadowDialog.getLatestDialog() as Dialog).findViewById<View>(R.id.card_menu_voice).performClick()
        await { activity.findNavController(R.id.container).currentDestination!!.id == R.id.voice_player_fragment }
        return host.primaryNavigationFragment as VoicePlayerFragment
    }

    private fun rowEdit(fragment: VoicePlayerFragment, position: Int): EditText {
        // Same forced layout as the card list, so the row at position has a bound holder;
        // otherwise the lookup returns null and !! throws.
        fragment.binding.recyclerView.measure(0, 0); fragment.binding.recyclerView.layout(0, 0, 1080, 4000)
        return fragment.binding.recyclerView.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.item_edit)
    }

    @Test
    fun showsRowsKeepsEditsAndPlays() {
        val fragment = open()
        await { fragment.binding.recyclerView.adapter!!.itemCount == 5 }
        // one row per node in reading order, keyed by the node tag, no connecting words
        assertEquals(listOf("Trip", "Pack", "Tent", "Map", "Book"), fragment.items.map { it.item })
        assertEquals(listOf("trip", "pack", "tent", "map", "book"), fragment.items.map { it.id })
        // The root row has no words before or after it.
        assertEquals(listOf("", ""), listOf(fragment.items[0].preConnectWord, fragment.items[0].lowConnectWord))
        rowEdit(fragment, 4).setText("Books")
        // Typing in the row's field updates the backing item.
        assertEquals("Books", fragment.items[4].item)
        fragment.binding.addFab.performClick()
        // Playback speaks each row in order, and the edit is included.
        assertEquals(listOf("Trip", "Pack", "Tent", "Map", "Books"), shadowOf(fragment.tts).spokenTextList)
    }

    @Test
    fun exportIsRefusedWithoutALicenceRow() {
        val fragment = open()
        await { fragment.items.size == 5 }
        fragment.binding.backIcon.performClick()
        clickPopupItem(activity.getString(R.string.save_as_wav))
        // Without a licence row, the snackbar asks for one and no file is written.
        assertEquals(activity.getString(R.string.licence_required), snackbarText(activity))
        assertFalse(wav.exists())
        MdvoiceTestSupport.clickSnackbarAction(activity, R.id.payFragment)
    }

    @Test
    fun exportWritesTheWavAndRefusesTextOver4000Characters() {
        val fragment = open(licensed = true)
        await { fragment.items.size == 5 && fragment.hasItems }
        // Robolectric's TextToSpeech writes the text into the file; it reports the synthesis done only when told to
        shadowOf(fragment.tts).simulateSynthesizeToFileResult(TextToSpeech.SUCCESS)
        fragment.binding.backIcon.performClick()
        clickPopupItem(activity.getString(R.string.save_as_wav))
        await { snackbarText(activity) == activity.getString(R.string.file_created) }
        assertEquals(wav, shadowOf(fragment.tts).lastSynthesizeToFile)
        // Each row's text is followed by two "。" characters, joined in row order.
        assertEquals("Trip。。Pack。。Tent。。Map。。Book。。", shadowOf(fragment.tts).lastSynthesizeToFileText)
        assertTrue(wav.length() > 0)

        // With 4000 characters in one row, the joined text is at least 4002 characters, over the
        // 4000 limit.
        fragment.items[4].item = "x".repeat(4000)
        fragment.binding.backIcon.performClick()
        clickPopupItem(activity.getString(R.string.save_as_wav))
        // the shown snackbar slides out before the next one comes in
        await { snackbarText(activity).let { it != null && it != activity.getString(R.string.file_created) } }
        assertEquals(activity.getString(R.string.wav_text_too_long), snackbarText(activity))
    }
}
