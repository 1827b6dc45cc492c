/*
 * Loads a saved mind map through VoicePlayerViewModel and flattens its nodes depth-first into
 * VoiceModel rows that carry their depth. It shows the rows in a NoteListAdapter whose edits write
 * back into items. The play button queues every row on a TextToSpeech engine. The back icon builds
 * the export popup through ExportClickListener. The progress listener takes the utterance whose id
 * equals lastTitle as the end of export and offers to open filePath. The engine is created in
 * onCreateView and shut down in onDestroyView.
 */
package com.prilavio.micromind

import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.prilavio.micromind.model.NodeModel
import com.prilavio.micromind.model.NodeVisitor
import com.prilavio.micromind.model.TreeModel
import com.prilavio.micromind.model.VoiceModel
import com.prilavio.micromind.utilities.AppUtilsKt.configureSnackbarText
import com.prilavio.micromind.utilities.FileOpener
import com.prilavio.micromind.utilities.ViewModelFactory
import com.prilavio.micromind.viewmodel.ListFabBinding
import com.prilavio.micromind.viewmodel.NoteListAdapter
import com.prilavio.micromind.viewmodel.PopupMenu
import com.prilavio.micromind.viewmodel.VoicePlayerViewModel
import com.prilavio.micromind.viewmodel.popupMenu
import com.google.android.material.snackbar.Snackbar
import java.io.File
import java.util.ArrayList

/**
 * Reads the nodes of a saved map aloud, one editable row per node, and exports them as a WAV file.
 */
class VoicePlayerFragment : BaseFragment() {

    lateinit var binding: ListFabBinding
    /**
     * Created lazily on first access, from ViewModelFactory's createMindMapViewModel with the
     * fragment's context.
     */
    val viewModel: VoicePlayerViewModel by viewModels {
        ViewModelFactory.INSTANCE.createMindMapViewModel(requireContext())
    }
    /**
     * lateinit, so touching it before onCreateView runs throws.
     */
    lateinit var tts: TextToSpeech
    /**
     * Rows in traversal order; the adapter and the edit callback both index into this list by
     * position.
     */
    val items = ArrayList<VoiceModel>()
    var exporter: PopupMenu? = null
    var hasItems = false
    /**
     * Read by the utterance listener: lastTitle identifies the export utterance and filePath the
     * file offered to open; filePath!! throws if it is null when the action is tapped.
     */
    var filePath: String? = null
    var lastTitle: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ListFabBinding.inflate(inflater, container, false)
        binding.toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
        tts = TextToSpeech(context) {}
        tts.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
            override fun onStart(utteranceId: String?) {}

            override fun onError(utteranceId: String?) {}

            // The WAV export is over when the utterance it queued is done.
            override fun onDone(utteranceId: String?) {
                // Posted to the view's thread, because UtteranceProgressListener callbacks come
                // from the speech engine's thread and views and snackbars belong on the main
                // thread.
                binding.root.post {
                    // Playback utterances use each row's id, so they pass through here with no
                    // effect unless one matches lastTitle.
                    if (utteranceId == lastTitle) {
                        binding.setEditable(false)
                        configureSnackbarText(
                            Snackbar.make(binding.rootLayout, R.string.file_created, Snackbar.LENGTH_LONG)
                                .setAction(R.string.file_created_open) {
                                    FileOpener.openFile(context!!, File(filePath!!), "audio/*", getString(R.string.file_created_open))
                                }
                        )
                    }
                }
            }
        })
        val adapter = NoteListAdapter(object : VoicePlayerTextListener {
            override fun onTextEdited(pos: Int, text: String, target: NoteListAdapter.EditTarget) {
                // A negative position such as -1 would throw on items[pos], so it is dropped.
                if (pos < 0) return
                // Example: a CONTENT edit at position 2 replaces items[2].item, which the next
                // play then speaks.
                when (target) {
                    NoteListAdapter.EditTarget.PRE -> items[pos].preConnectWord = text
                    NoteListAdapter.EditTarget.CONTENT -> items[pos].item = text
                    NoteListAdapter.EditTarget.LOW -> items[pos].lowConnectWord = text
                }
            }
        })
        binding.recyclerView.adapter = adapter
        // hasItems is true only when a licence row exists.
        viewModel.items.observe(viewLifecycleOwner) { configs ->
            hasItems = configs != null && configs.isNotEmpty()
        }
        val loadingText = binding.root.findViewById<TextView>(R.id.loading_tv)
        // The save path comes from the navigation arguments' documentBean; the listener gets
        // either the loaded tree or a missing-file call.
        viewModel.getTreeModel(VoicePlayerFragmentArgs.fromBundle(requireArguments()).documentBean.savePath, object : TreeLoadListener {
            override fun onTreeLoaded(tree: TreeModel<String>) {
                // Cleared first so that a repeated load does not append a second copy of the rows.
                items.clear()
                tree.setVisitor(NodeVisitor { _, node ->
                    var depth = 0
                    // Depth counts parent links up to the root: the root gets 0, its children 1
                    // and a grandchild 2.
                    var current = node.parent
                    while (current != null) {
                        depth++
                        current = current.parent
                    }
                    items.add(VoiceModel(node.tag, node.value, depth, 0, null, null, 0x38))
                })
                // Drives the visitor set above, so items is filled before the list is submitted
                // below.
                tree.traverseDepthFirstIterable(0)
                loadingText.visibility = View.GONE
                adapter.submitList(items)
            }

            override fun onTreeMissing() {
                // The loading text stays visible and shows the failure message instead.
                loadingText.setText(R.string.failed_to_load_file)
            }
        })
        // The back icon opens the export popup rather than navigating back.
        binding.backIcon.setOnClickListener(ExportClickListener(this, binding))
        binding.addFab.setOnClickListener {
            // stop discards anything still queued, so a second tap restarts from the first row
            // instead of stacking a second queue.
            tts.stop()
            for (voiceModel in items) {
                // QUEUE_ADD speaks the rows in list order, with the row id as the utterance id
                // that onDone receives. Example: pre "and ", item "apples" and low "." are spoken
                // as "and apples.".
                tts.speak(voiceModel.preConnectWord + voiceModel.item + voiceModel.lowConnectWord, TextToSpeech.QUEUE_ADD, null, voiceModel.id)
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        // Releases the engine created in onCreateView before the view is torn down.
        tts.shutdown()
        super.onDestroyView()
    }

    override fun findViewById(mode: Int) {
    }

    class ExportClickListener(@JvmField val fragment: VoicePlayerFragment, @JvmField val host: ListFabBinding) : View.OnClickListener {
        override fun onClick(view: View?) {
            // Each click builds a fresh popup and stores it in exporter, replacing the earlier
            // one.
            fragment.exporter = popupMenu(VoicePlayerSetupBlock(this))
            // Anchored to the back icon; context!! throws if the fragment is detached.
            fragment.exporter!!.show(fragment.context!!, fragment.binding.backIcon)
        }
    }

    /**
     * Callback for getTreeModel: onTreeLoaded receives the parsed tree, and onTreeMissing is
     * called when there is none.
     */
    interface TreeLoadListener : VoicePlayerViewModel.TreeCallback {
        fun onTreeLoaded(tree: TreeModel<String>)

        fun onTreeMissing()
    }

    /**
     * The adapter calls this with the row position, the new text and which of the three parts
     * changed.
     */
    interface VoicePlayerTextListener : NoteListAdapter.TextChangeListener {
        fun onTextEdited(pos: Int, text: String, target: NoteListAdapter.EditTarget)
    }
}
