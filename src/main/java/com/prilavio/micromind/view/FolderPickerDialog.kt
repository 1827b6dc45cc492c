/*
 * Shows a cancelable dialog listing FolderBean items from the given list and reports the chosen
 * one to OnFolderPickedListener. A theme of 0 selects dialog_picker and any other value selects
 * dialog_picker_3. The title and theme are passed on to FolderPickerDetailAdapter.
 */
package com.prilavio.micromind.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prilavio.micromind.R
import com.prilavio.micromind.data.FolderBean
import com.prilavio.micromind.viewmodel.FolderListAdapter
import com.prilavio.micromind.viewmodel.FolderPickerAdapter
import com.prilavio.micromind.viewmodel.FolderPickerDetailAdapter

/**文件夹列表*/
class FolderPickerDialog(
    context: Context,
    private val title: String,
    private val list: ArrayList<*>,
    private val listener: OnFolderPickedListener,
    private val theme:Int
) : Dialog(context, R.style.MicromindDialog) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(true)
        val rid = if(theme == 0) R.layout.dialog_picker else R.layout.dialog_picker_3
        val rootView = LayoutInflater.from(context).inflate(rid, null, false)
        setContentView(rootView)
        //标题
        rootView.findViewById<TextView>(R.id.dialog_title).text = context.getString(R.string.title_new_x_folder)
        val clazz = FolderBean::class.java
        val adapter = FolderListAdapter(list)
        adapter.register(clazz, FolderPickerDetailAdapter(title, object :FolderPickerAdapter.FolderPickerListener{override fun onItemClick(position: Int) {
            // Looks up the clicked position in the adapter's list, reports the FolderBean and then
            // closes the dialog, so each pick ends the dialog.
            val item = adapter.items[position]
            listener.onFolderPicked(item as FolderBean)
            dismiss()
        }},theme))
        rootView.findViewById<RecyclerView>(R.id.dialog_content).adapter = adapter
    }

    interface OnFolderPickedListener{
        fun onFolderPicked(folder:FolderBean)
    }
}
