/*
 * Shows search results in a cancelable dialog and hands the picked SearchDocumentBean to a
 * SearchResultListener. The mode value picks one of two layouts in onCreate and is also passed to
 * the ThumbnailAdapter that FolderListAdapter uses for SearchDocumentBean rows. A row click reads
 * the bean at the clicked position, notifies the listener, and then dismisses the dialog.
 */
package com.prilavio.micromind.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prilavio.micromind.R
import com.prilavio.micromind.data.SearchDocumentBean
import com.prilavio.micromind.viewmodel.FolderListAdapter
import com.prilavio.micromind.viewmodel.ItemMarker
import com.prilavio.micromind.viewmodel.ThumbnailAdapter

/**
 * Lists the search results; picking one hands it to the listener and closes the dialog.
 */
class SearchResultDialog(
    context: Context, private val items: ArrayList<*>, private val listener: SearchResultListener,
    private val mode: Int
) :
    Dialog(context, 2131820742) {
    interface SearchResultListener {
        fun onResultPicked(searchResult: SearchDocumentBean)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(true)
        // Mode 0 gets one layout, and any other value gets the other.
        val layout = if (mode == 0) {
            2131427381
        } else {
            2131427380
        }
        val view = LayoutInflater.from(context).inflate(layout, null, false)
        setContentView(view)
        (view.findViewById<View>(R.id.dialog_title) as TextView)
            .text = context.getString(2131755153)
        val resultRecycler = view.findViewById<RecyclerView>(R.id.dialog_content)
        val adapter = FolderListAdapter(items)
        adapter.register(SearchDocumentBean::class.java, ThumbnailAdapter(object : ItemMarker {
            override fun onItemClick(position: Int) {
                // The entry is read through adapter.items rather than the constructor's list. The
                // cast requires the clicked entry to be a SearchDocumentBean.
                listener.onResultPicked(adapter.items[position] as
                        SearchDocumentBean)
                // Dismissal follows the callback, so the listener sees the pick before the dialog
                // closes.
                this@SearchResultDialog.dismiss()
            }
        }, mode))
        resultRecycler.adapter = adapter
    }
}
