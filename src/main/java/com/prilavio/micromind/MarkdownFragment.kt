/*
 * Shows a tree of nodes as Markdown and lets the user open an export popup. onCreateView walks the
 * tree from the navigation arguments and collects one MarkdownModel per recorded node. It turns
 * that list into three text builders, renders one into titleText and hands all three to a
 * PopupMenuConfigurator.Listener on imageView, which later stores its popup in pdfExporter.
 */
package com.prilavio.micromind

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.prilavio.micromind.model.MarkdownModel
import com.prilavio.micromind.model.NodeModel
import com.prilavio.micromind.model.TreeModel
import com.prilavio.micromind.model.NodeVisitor
import com.prilavio.micromind.utilities.ViewModelFactory
import com.prilavio.micromind.viewmodel.ScrollPageBinding
import com.prilavio.micromind.viewmodel.MarkdownRenderer
import com.prilavio.micromind.viewmodel.PdfExportViewModel
import com.prilavio.micromind.viewmodel.PopupMenu
import com.google.android.material.snackbar.Snackbar
import java.util.ArrayList

class MarkdownFragment : BaseFragment() {

    lateinit var binding: ScrollPageBinding
    /**
     * Created lazily on first access through the factory and scoped to this fragment.
     */
    val viewModel: PdfExportViewModel by viewModels {
       ViewModelFactory.INSTANCE.createSettingsViewModel(requireContext())
    }
    private lateinit var markdownLines: ArrayList<MarkdownModel>
    var tree: TreeModel<String?>? = null
    var pdfExporter: PopupMenu? = null
    var hasData = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
          binding = ScrollPageBinding.inflate(inflater, container, false)
          (activity as MainActivity).detectStatusBarMode(activity as MainActivity)
          binding.toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
          }
          // arguments!! throws when the fragment was opened without arguments, and the cast
          // assumes the tree holds nullable strings.
          tree = MarkdownFragmentArgs.fromBundle(arguments!!).treeModel as TreeModel<String?>
          markdownLines = ArrayList()
          // The visitor has to be set before the traversal on the next statement. It records only
          // visits whose id is 6, the same value passed to traverseDepthFirstIterable, so
          // markdownLines fills in the order the visits arrive.
          tree!!.setVisitor(object : NodeVisitor<NodeModel<String?>> {
            override fun visit(id: Int, item: NodeModel<String?>) {
              if (id == 6) {
                // Depth is the number of parent links up to the root, as computed by depthOf.
                val depth = depthOf(item)
                val markdownLine = MarkdownModel(item.value, depth, item.level)
                markdownLines.add(markdownLine)
              }
            }
          })
          tree!!.traverseDepthFirstIterable(6)

          // titleValue is handed to the popup; minusValue adds spaces after the markers, as
          // CommonMark needs for headings, and is the one rendered on screen; colorValue holds the
          // plain item text, one item per line.
          var titleValue = StringBuilder()
          var colorValue = StringBuilder()
          var minusValue = StringBuilder()
          titleValue.append("---")
          titleValue.append("\n\n")
          minusValue.append("---")
          minusValue.append("\n\n")
          for (markdownLine in markdownLines) {
            // A level-0 line becomes a heading. minusValue gets its newline from the shared append
            // after the branch, so an item "Root" gives "# Root\n" there and "#Root\n" in
            // titleValue.
            if (markdownLine.level == 0) {
              titleValue.append("#").append(markdownLine.item).append("\n")
              minusValue.append("# ").append(markdownLine.item)
            } else {
              // tabs repeats "> " once per level, while markdownTabs writes the markers together
              // with one space after the last, so level 2 gives "> > " and ">> ".
              var tabs = StringBuilder()
              for (i in 0 until markdownLine.level) {
                tabs.append(">").append(" ")
              }
              var markdownTabs = StringBuilder()
              for (i in 0 until markdownLine.level) {
                markdownTabs.append(">")
                if (i == markdownLine.level - 1) {
                  markdownTabs.append(" ")
                }
              }
              titleValue.append(tabs)
              // At level 2 or more the style picks the emphasis, and a style outside 0 to 3 adds
              // no item text.
              if (markdownLine.level > 1 && markdownLine.style == 0) {
                titleValue.append("***").append(markdownLine.item).append("***")
              }
              if (markdownLine.level > 1 && markdownLine.style == 1) {
                titleValue.append("***").append(markdownLine.item).append("***")
              }
              if (markdownLine.level > 1 && markdownLine.style == 2) {
                titleValue.append("~~").append(markdownLine.item).append("~~")
              }
              if (markdownLine.level > 1 && markdownLine.style == 3) {
                titleValue.append(markdownLine.item)
              }
              if (markdownLine.level == 1) {
                titleValue.append("###").append(markdownLine.item).append("###")
              }
              titleValue.append("\n")
              // Each quoted line is followed by a prefix-only line and a blank line, so a level-2,
              // style-2 item "A" gives "> > ~~A~~\n> > \n\n".
              titleValue.append(tabs).append("\n\n")

              minusValue.append(markdownTabs)
              if (markdownLine.level > 1 && markdownLine.style == 0) {
                minusValue.append("***").append(markdownLine.item).append("***")
              }
              if (markdownLine.level > 1 && markdownLine.style == 1) {
                minusValue.append("***").append(markdownLine.item).append("***")
              }
              if (markdownLine.level > 1 && markdownLine.style == 2) {
                minusValue.append("~~").append(markdownLine.item).append("~~")
              }
              if (markdownLine.level > 1 && markdownLine.style == 3) {
                minusValue.append(markdownLine.item)
              }
              if (markdownLine.level == 1) {
                minusValue.append("### ").append(markdownLine.item).append(" ###")
              }
              minusValue.append("\n")
              // Together with the newline below, the same item gives ">> ~~A~~\n>> \n" in
              // minusValue.
              minusValue.append(markdownTabs)
            }
            minusValue.append("\n")
            markdownLine.item.length
            colorValue.append(markdownLine.item).append("\n")
          }
          // Both Markdown builders close with the same --- rule they opened with, while colorValue
          // gets none.
          titleValue.append("---")
          minusValue.append("---")
          val markdownPdf = minusValue.toString()

          // Only minusValue is rendered on screen, and the listener below receives the finished
          // builders by reference.
          MarkdownRenderer.fromMarkdown(markdownPdf).into(binding.titleText)
          // hasData is true only for a non-null, non-empty list.
          viewModel.documents.observe(viewLifecycleOwner) { documents ->
              hasData = documents != null && documents.isNotEmpty()
          }
          binding.imageView.setOnClickListener(
            PopupMenuConfigurator.Listener(
              this,
              minusValue,
            titleValue,
            colorValue
            )
          )
        return binding.root
    }

    /**
     * Counts parent links until it reaches a node without a parent, so a root gives 0 and a
     * grandchild of the root gives 2.
     */
    private fun depthOf(item: NodeModel<*>): Int {
      var depth = 0
      var current: NodeModel<*>? = item
      while (current?.parent != null) {
        depth++
        current = current.parent
      }
      return depth
    }

    override fun findViewById(mode: Int) {
    }

    /**
     * Offers a retry action, built from MarkdownNavigateClickListener with this fragment, when a
     * file could not be created.
     */
    fun showRetrySnackbar() {
        Snackbar.make(
            binding.root,
            com.prilavio.micromind.R.string.file_not_created,
            Snackbar.LENGTH_LONG
        )
            .setAction(com.prilavio.micromind.R.string.general_retry, MarkdownNavigateClickListener(this))
            .show()
    }
}
