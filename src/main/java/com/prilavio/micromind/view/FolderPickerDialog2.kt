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
import com.prilavio.micromind.DocumentFragment.MoveMenuAction.MoveRunner.FolderPickHandler
import com.prilavio.micromind.R
import com.prilavio.micromind.data.FolderBean
import com.prilavio.micromind.utilities.SharedPreferencesUtils
import com.prilavio.micromind.viewmodel.FolderListAdapter
import com.prilavio.micromind.viewmodel.FolderPickerAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Bottom sheet listing folders; the listener passed in must be a FolderPickHandler, because item
 * clicks cast it to that type and fail with a ClassCastException otherwise.
 */
class FolderPickerDialog2(context: Context, folders: ArrayList<Any>,
                          private val listener: FolderSelectListener) :
    BottomSheetDialog(context, 2131820743) {

    private val folders: ArrayList<Any>
    private val preferences: SharedPreferencesUtils by lazy {
        SharedPreferencesUtils()
    }

    init {
        this.folders = folders
    }

    interface FolderSelectListener {

    }

    @SuppressLint("InflateParams")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Theme 0 picks one layout; every other theme value falls back to the second layout.
        val layout = if (preferences.getTheme2() == 0) {
            2131427383
        } else {
            2131427382
        }
        val view = LayoutInflater.from(context).inflate(layout, null)
        val adapter = FolderListAdapter(folders)
        // workPlace2 must be non-null by the time the dialog is created, or the !! throws here.
        adapter.register(FolderBean::class.java, FolderPickerAdapter(preferences.workPlace2!!,
            object : FolderPickerAdapter.FolderPickerListener {
                override fun onItemClick(position: Int) {
                    // Guards against a click position past the adapter's item count; such clicks
                    // are ignored and the dialog stays open.
                    if (position < adapter.itemCount) {
                        (listener as FolderPickHandler).onFolderPicked(
                            (folders[position] as FolderBean).id,
                            (folders[position] as FolderBean).name
                        )
                        // Dismisses only after the handler has received the picked folder's id and
                        // name.
                        this@FolderPickerDialog2.dismiss()
                    }
                }
            }, preferences.getTheme2()))
        val rcy = view.findViewById<RecyclerView>(R.id.folder_picker_rcy)
        rcy.adapter = adapter
        val dateRcyDivider: DividerItemDecoration
        // Only themes 0 and 1 get a divider; any other theme value shows the list without one.
        when (preferences.getTheme2()) {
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
        // Full width and content height keep the sheet anchored along the bottom edge.
        if (window != null) {
            window!!.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
        }
        // Unlike setLayout above, this dereference is unguarded, so a null window throws here.
        window!!.attributes.gravity = Gravity.BOTTOM
    }
}
