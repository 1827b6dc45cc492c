/*
 * Runs after the tree copy that TextClearClickListener asks for. It records that copy in the
 * activity's backup history, adds a child node named by R.string.text_node_name and selects it. It
 * then points the shared editor field and the fragment's textWatcher at the new node.
 */
package com.prilavio.micromind

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.prilavio.micromind.model.TreeModel
import com.prilavio.micromind.view.TreeView

// adds a child node once the tree is backed up and starts editing its text
internal class TextEditSelectCallback(
        val treeView: TreeView,
        val click: TextClearClickListener)
    : TreeView.OnTreeCopiedListener {
    override fun onTreeCopied(result: TreeModel<String>) {
        //save root tree before update
        (click.fragment.activity as MainActivity)
                .backUpService!!.pushHistory(result)
        val binding = click.binding
        val editText = binding.searchInput
        //show text editor
        val textLabel = binding.treeView.addChildNode(
                click.fragment.getString(R.string.text_node_name))
        treeView.selectNode(textLabel)
        editText.visibility = View.VISIBLE
        val imm = click.fragment.activity!!
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, 0)
        // The old watcher is removed before the field is cleared and the new one added after, so
        // neither sees the clearing.
        editText.removeTextChangedListener(click.fragment.textWatcher)
        editText.setText("")
        // selectedNode!! assumes selectNode just made the new child the selection, and throws if
        // it is null.
        click.fragment.textWatcher =
                click.fragment.NodeTextWatcher(
                        click.binding.treeView, treeView.selectedNode!!)
        editText.addTextChangedListener(click.fragment.textWatcher)
    }
}
