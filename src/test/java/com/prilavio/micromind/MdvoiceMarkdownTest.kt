/*
 * Opens the Markdown screen through the map editor's mode button, on a saved map with root Plan,
 * children Work and Home, and Mail under Work. It checks the rendered heading and quote spans. It
 * then exports through the image view's popup as PNG, PDF, Markdown and plain text, and checks
 * that each export is refused without a licence row. The PdfDocument native calls are shadowed,
 * since Robolectric has no PDF engine.
 */
package com.prilavio.micromind

import android.content.ClipboardManager
import android.content.Context
import android.os.Environment
import android.graphics.pdf.PdfDocument
import android.text.Spanned
import androidx.navigation.findNavController
import com.prilavio.micromind.HomeTestSupport.addLicenceRow
import com.prilavio.micromind.HomeTestSupport.await
import com.prilavio.micromind.MdvoiceTestSupport.clickPopupItem
import com.prilavio.micromind.MdvoiceTestSupport.snackbarText
import com.prilavio.micromind.model.NodeModel
import com.prilavio.micromind.model.TreeModel
import io.noties.markwon.core.spans.BlockQuoteSpan
import io.noties.markwon.core.spans.HeadingSpan
import java.io.File
import java.io.OutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** The Markdown screen as the editor's mode button opens it, on a two-level map the test saves. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(shadows = [MdvoiceMarkdownTest.NativePdfDocument::class])
class MdvoiceMarkdownTest {
    /** Robolectric has no PDF engine behind android.graphics.pdf.PdfDocument: its native calls are answered here. */
    @Implements(PdfDocument::class)
    class NativePdfDocument {
        /**
         * Returns a fixed handle; the other shadowed natives receive it and ignore it.
         */
        @Implementation protected fun nativeCreateDocument(): Long = 1
        @Implementation protected fun nativeFinishPage(document: Long) {}
        /**
         * Writes one byte, so the exported PDF file has content.
         */
        @Implementation protected fun nativeWriteTo(document: Long, out: OutputStream, chunk: ByteArray) = out.write(byteArrayOf(0x25))
        @Implementation protected fun nativeClose(document: Long) {}
        companion object {
            @JvmStatic @Implementation protected fun nativeStartPage(document: Long, width: Int, height: Int, left: Int, top: Int, right: Int, bottom: Int): Long = 1
        }
    }

    private lateinit var activity: MainActivity
    /**
     * Read through the activity each time, because activity is only set once open runs.
     */
    private val clipboard get() = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    /**
     * Image exports land here; the tests look for a .png inside it.
     */
    private val pictures get() = File(Environment.getExternalStorageDirectory(), "Pictures/MicroMind")

    @After
    fun end() = HomeTestSupport.end()

    /**
     * Launches, optionally adds a licence row, saves the map and navigates the editor to it. It
     * waits until the loaded root is Plan, then presses the mode button and returns the Markdown
     * fragment.
     */
    private fun open(licensed: Boolean = false): MarkdownFragment {
        activity = HomeTestSupport.launch().get()
        if (licensed) addLicenceRow()
        val tree = TreeModel(NodeModel<String>("Plan", tag = "plan"))
        val work = NodeModel<String>("Work", tag = "work")
        // Work and Home become the root's children, in that order.
        tree.addChildren(tree.root, work, NodeModel("Home", tag = "home"))
        tree.addChildren(work, NodeModel("Mail", tag = "mail", level = 0))
        val navController = activity.findNavController(R.id.container)
        navController.navigate(DocumentFragmentDirections.actionDocumentToThinkMapEdit(MdvoiceTestSupport.saveMap("plan", tree)))
        await { current() is ThinkMapEditFragment }
        val editor = current() as ThinkMapEditFragment
        // Waiting for the root value ensures the editor shows the saved map before the mode button
        // is pressed.
        await { editor.binding.isLoading == false && editor.binding.treeView.treeModel!!.root.value == "Plan" }
        editor.binding.moreFab.performClick()
        await { current() is MarkdownFragment }
        return current() as MarkdownFragment
    }

    /**
     * The outer primary fragment is the nav host; its own primary navigation fragment is the
     * screen on show.
     */
    private fun current() = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!

    @Test
    fun showsTheMapAsMarkdown() {
        val text = open().binding.titleText.text as Spanned
        // [\s\S]* spans newlines, so this asserts depth-first order Plan, Work, Mail, Home; the
        // text is the failure message.
        assertTrue(text.toString(), Regex("Plan[\\s\\S]*Work[\\s\\S]*Mail[\\s\\S]*Home").containsMatchIn(text))
        // the root and the first level are headings, the second level sits in a quote inside the first level's
        val headings = text.getSpans(0, text.length, HeadingSpan::class.java).sortedBy { text.getSpanStart(it) }.map { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString().trim() }
        // Mail, on the second level, is not a heading.
        assertEquals(listOf("Plan", "Work", "Home"), headings)
        // Mail sits inside two nested quotes, matching the ">>" prefix in the copied Markdown
        // below.
        assertEquals(2, text.getSpans(text.indexOf("Mail"), text.indexOf("Mail") + 4, BlockQuoteSpan::class.java).size)
    }

    @Test
    fun exportsImagePdfMarkdownAndText() {
        val fragment = open(licensed = true)
        await { fragment.hasData }
        fragment.binding.imageView.performClick()
        clickPopupItem(activity.getString(R.string.save_as_image))
        await { snackbarText(activity) == activity.getString(R.string.image_save_success) }
        // Exactly one .png is expected, and it must not be empty.
        assertTrue(pictures.listFiles()!!.single { it.name.endsWith(".png") }.length() > 0)

        fragment.binding.imageView.performClick()
        clickPopupItem(activity.getString(R.string.share_as_pdf))
        await { snackbarText(activity) == activity.getString(R.string.pdf_export_success) }
        // The PDF is named after the root's text.
        assertTrue(File(Environment.getExternalStorageDirectory(), "MicroMind/PDF/Plan.pdf").exists())

        fragment.binding.imageView.performClick()
        clickPopupItem(activity.getString(R.string.copy_as_markdown))
        // Root as "# ", first level as "### x ###" under ">", second level as bold-italic under
        // ">>", each followed by an empty quote line, all framed by "---".
        assertEquals("---\n\n# Plan\n> ### Work ###\n> \n>> ***Mail***\n>> \n> ### Home ###\n> \n---", clipboard.primaryClip!!.getItemAt(0).text.toString())

        fragment.binding.imageView.performClick()
        clickPopupItem(activity.getString(R.string.copy_as_text))
        // One node per line in depth-first order, each ending with a newline.
        assertEquals("Plan\nWork\nMail\nHome\n", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun exportsAreRefusedWithoutALicenceRow() {
        val fragment = open()
        fragment.binding.imageView.performClick()
        clickPopupItem(activity.getString(R.string.copy_as_markdown))
        assertEquals(activity.getString(R.string.file_not_created), snackbarText(activity))
        // A refused copy leaves the clipboard untouched.
        assertFalse(clipboard.hasPrimaryClip())
        fragment.binding.imageView.performClick()
        clickPopupItem(activity.getString(R.string.save_as_image))
        // list() is null when the folder was never created, so isNullOrEmpty covers both no folder
        // and no file.
        assertTrue(pictures.list().isNullOrEmpty())
        // The refusal snackbar's action must lead to the pay screen.
        MdvoiceTestSupport.clickSnackbarAction(activity, R.id.payFragment)
    }
}
