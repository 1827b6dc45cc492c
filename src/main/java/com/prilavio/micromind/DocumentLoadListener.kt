/*
 * Applies a loaded document's color schemes and theme to the edit fragment, then fills the tree
 * view. A document with an empty save path gets a fresh one-node tree. That tree is backed up,
 * laid out, captured as a bitmap and saved on the IO dispatcher, and the saved document is written
 * back into the fragment. Otherwise the stored map is read from disk. An empty read shows a
 * blocking dialog, while a successful read installs the tree and positions the view once it has
 * been laid out.
 */
package com.prilavio.micromind

import android.content.Context
import android.util.TypedValue
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.navigation.fragment.findNavController
import com.prilavio.micromind.data.DocumentBean
import com.prilavio.micromind.model.NodeModel
import com.prilavio.micromind.model.TreeModel
import com.prilavio.micromind.utilities.AppUtilsKt.captureCompressedBitmap
import com.prilavio.micromind.utilities.AppUtilsKt.generateUuid
import com.prilavio.micromind.utilities.AppUtilsKt.setCaptureColorScheme
import com.prilavio.micromind.utilities.AppUtilsKt.setDialogColorScheme
import com.prilavio.micromind.utilities.AppUtilsKt.setWatermarkColorScheme
import com.prilavio.micromind.view.TreeLayouter
import com.prilavio.micromind.view.TreeView
import com.prilavio.micromind.viewmodel.ThinkMapEditViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DocumentLoadListener internal constructor(private val fragment: ThinkMapEditFragment, private val treeView: TreeView) : ThinkMapEditViewModel.DocumentCallback {
    /**
     * No branch here clears the loading flag, so it stays as the fragment left it.
     */
    override fun onNoDocument() {}
    override fun onDocumentLoaded(document: DocumentBean) {
        setDialogColorScheme(document.lineStyle)
        setWatermarkColorScheme(document.bgStyle)
        setCaptureColorScheme(document.bgStyle)
        // Stored before the branches below, which read it back through fragment.document!!.
        fragment.document = document
        fragment.applyTheme()
        if (document.savePath.isEmpty()) {
            // A new document starts with a single root node
            val treeModel = TreeModel(NodeModel<String>(
                    fragment.context!!.getString(R.string.divergent_thinking_mode), null, java.util.LinkedList(), 0, false, false, generateUuid(), 4))
            treeView.treeModel = treeModel
            fragment.binding.setLoading(false)
            (fragment.activity as MainActivity).backUpService!!.saveThinkMap(fragment.document!!, treeView.treeModel!!)
            // post defers the work until the tree view has been through layout, so the capture
            // sees placed nodes; the coroutine runs on Main because it touches views.
            treeView.post { GlobalScope.launch(Dispatchers.Main) { val layoutModel = treeView.treeModel!!
                TreeLayouter.setEnabled(true)
                layoutModel.traverseDepthFirst(5)
                // The bitmap is taken on the main thread before the switch, since capturing reads
                // the view.
                val bitmap = captureCompressedBitmap(fragment.binding.treeView)
                // Only the file save runs on the IO dispatcher.
                withContext(Dispatchers.IO) {
                    fragment.viewModel.saveFile(bitmap, fragment.document!!, treeView.treeModel!!, object : ThinkMapEditViewModel.SaveCallback {
                        override fun onDocumentSaved(document: DocumentBean?) {
                            // The callback's document, which may be null, replaces the fragment's
                            // copy.
                            fragment.document = document
                        }
                    })
                }
            }}
        } else {
            fragment.viewModel.readMicroMapFile(document.savePath, object : ThinkMapEditViewModel.ReadCallback {
                override fun onReadEmpty() {
                    fragment.binding.setLoading(false)
                    // The dialog cannot be dismissed, so the user must pick one of two exits, and
                    // both end on the document list; the delete path navigates only once onDeleted
                    // fires.
                    AlertDialog.Builder(fragment.context!!, R.style.AlertDialogTheme)
                            .setTitle(R.string.failed_to_load_file)
                            .setPositiveButton(R.string.dialog_delete) { dialog, which -> fragment.viewModel.deleteDocument(document, object : ThinkMapEditViewModel.DeleteCallback {
                                override fun onDeleted() {
                                    fragment.findNavController().navigate(R.id.action_thinkMapEditFragment_to_documentFragment)
                                }
                            }) }
                            .setNegativeButton(R.string.disable_dialog_negative) { dialog, which -> fragment.findNavController().navigate(R.id.action_thinkMapEditFragment_to_documentFragment) }
                            .setCancelable(false)
                            .setMessage(R.string.failed_to_load_file_alert)
                            .show()
                }

                override fun onReadDone(treeModel: TreeModel<String>) {
                    fragment.binding.setLoading(false)
                    // A map read without a root gets a single placeholder root, so the code below
                    // can dereference treeModel.root.
                    if (treeModel.root == null) {
                        treeModel.root = NodeModel<String>(fragment.getString(R.string.summary_title_example), null, java.util.LinkedList(), 0,
                                false, false, generateUuid(), 3)
                    }
                    treeView.treeModel = treeModel
                    treeView.post {
                        // Shifts the tree 10 dp left, converted to pixels with the display
                        // density; at density 2.0 that is -20 px.
                        ViewCompat.setTranslationX(treeView, -TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, fragment.context!!.resources.displayMetrics))
                        // A tree taller than the screen is shifted so that its root sits at mid-screen
                        if (treeView.height >= (AppApplication.getContext()!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay!!.height) {
                            val rootView = treeView.findNodeView(treeView.treeModel!!.root)!!
                            // With rootView.top 1600 and treeView.top 100, top is 1500; on a 2000
                            // px tall display translationY becomes -(1500 - 1000) = -500.
                            val top = (rootView.top - treeView.top).toFloat()
                            ViewCompat.setTranslationY(treeView, -(top - (AppApplication.getContext()!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay!!.height / 2f))
                        }
                        // For a tree at least as wide as the display, the earlier 10 dp shift is
                        // replaced by half the overflow; width 1600 on a 1080 px display gives
                        // 260.
                        if (treeView.width >= (AppApplication.getContext()!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay!!.width) {
                            ViewCompat.setTranslationX(treeView, (treeView.width - (AppApplication.getContext()!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay!!.width) / 2f)
                        }
                    }
                }
            })
        }
    }
}
