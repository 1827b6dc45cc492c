/*
 * Shows a full-width bottom sheet that lists folders and reports the chosen folder's id and name
 * to a FolderSelectListener. The constructor only stores the list. onCreate inflates a layout
 * chosen by theme, wraps the list in a FolderListAdapter with a FolderPickerAdapter registered for
 * FolderBean rows, and adds a divider for themes 0 and 1. A row click reads the FolderBean at that
 * position from the same list, calls the listener, and then dismisses the sheet. The close icon
 * dismisses the sheet without calling the listener.
 */
package com.prilavio.micromind.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.prilavio.micromind.R
import com.prilavio.micromind.data.FolderBean
import com.prilavio.micromind.utilities.PreferenceSettings
import com.prilavio.micromind.viewmodel.FolderListAdapter
import com.prilavio.micromind.viewmodel.FolderPickerAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Bottom sheet listing folders; picking one hands its id and name to the listener.
 */
class FolderPickerDialog2(context: Context, folders: ArrayList<*>,
                          private val listener: FolderSelectListener) :
    BottomSheetDialog(context, 2131820743) {

    /**
     * Typed as ArrayList<*> so the adapter can hold it as is. Click handling casts the entry at
     * the clicked position to FolderBean, so any clickable entry must be one.
     */
    private val folders: ArrayList<*>
    /**
     * Created on first use, which is the first getTheme() call in onCreate.
     */
    private val preferences: PreferenceSettings by lazy {
        PreferenceSettings()
    }

    init {
        this.folders = folders
    }

    interface FolderSelectListener {
        fun onFolderSelected(folderId: String, folderName: String)
    }

    @SuppressLint("InflateParams")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Theme 0 gets one layout, and every other theme value gets the other.
        val layout = if (preferences.getTheme() == 0) {
            2131427383
        } else {
            2131427382
        }
        val view = LayoutInflater.from(context).inflate(layout, null)
        val adapter = FolderListAdapter(folders)
        adapter.register(FolderBean::class.java, FolderPickerAdapter(preferences.workPlace,
            object : FolderPickerAdapter.FolderPickerListener {
                override fun onItemClick(position: Int) {
                    // Positions at or beyond the adapter's itemCount are ignored, so neither the
                    // listener nor the dismissal runs for them.
                    if (position < adapter.itemCount) {
                        listener.onFolderSelected(
                            (folders[position] as FolderBean).id,
                            (folders[position] as FolderBean).name
                        )
                        // This runs after the callback, so the listener is called while the sheet
                        // is still showing.
                        this@FolderPickerDialog2.dismiss()
                    }
                }
            }, preferences.getTheme()))
        val rcy = view.findViewById<RecyclerView>(R.id.folder_picker_rcy)
        rcy.adapter = adapter
        val dateRcyDivider: DividerItemDecoration
        // Only themes 0 and 1 get a divider, each with its own drawable. Any other value leaves
        // the list without one.
        when (preferences.getTheme()) {
            0 -> {
                dateRcyDivider = DividerItemDecoration(
                    rcy.context,
                    DividerItemDecoration.VERTICAL
                )
                dateRcyDivider.setDrawable(
                    rcy.context.getDrawable(2131165337)!!
                )
                rcy.addItemDecoration(dateRcyDivider)
            }
            1 -> {
                dateRcyDivider = DividerItemDecoration(
                    rcy.context,
                    DividerItemDecoration.VERTICAL
                )
                dateRcyDivider.setDrawable(
                    rcy.context.getDrawable(2131165336)!!
                )
                rcy.addItemDecoration(dateRcyDivider)
            }
        }
        val close = view.findViewById<ImageView>(R.id.folder_picker_close)
        close.setOnClickListener { v: View? -> dismiss() }
        setContentView(view)
        // The window is made full width and as tall as its content, then anchored to the bottom of
        // the screen.
        if (window != null) {
            window!!.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
        }
        window!!.attributes.gravity = Gravity.BOTTOM
    }
}
