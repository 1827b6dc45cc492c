/*
 * Shows a bottom sheet of backups: local files from MicromindBackup/data, or cloud BackupFile
 * items supplied later through showFiles. Both kinds share the files list behind one
 * MultiTypeAdapter, and each registered item adapter reports clicks by position back to
 * BackupPickListener. theme (0 or 1) picks the layout and divider drawable. layout picks the
 * source: 0 loads and prunes local files inside onCreate, and 1 shows the empty cloud hint until
 * showFiles fills the list.
 */
package com.prilavio.micromind.view

import android.content.Context
import android.os.Bundle
import android.os.Environment
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.prilavio.micromind.R
import com.prilavio.micromind.viewmodel.BackupFile
import com.prilavio.micromind.viewmodel.BackupFileAdapter
import com.prilavio.micromind.viewmodel.CloudBackupAdapter
import com.prilavio.micromind.viewmodel.FileUtils
import com.drakeet.multitype.MultiTypeAdapter
import com.prilavio.micromind.viewmodel.PathBuilder
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.io.File
import java.util.Collections

/**备份文件选取器*/
class BackupFilePickerDialog(context: Context, private val listener: BackupPickListener, private val layout: Int, private val theme: Int) :
    BottomSheetDialog(context, R.style.MicromindBottomSheetDialog) {
    /**
     * Holds both File and BackupFile items, and the adapter reads this same list, so click
     * positions index straight into it.
     */
    private val files = ArrayList<Any>()
    /**
     * Set only in onCreate together with adapter, so showFiles must not run before the dialog has
     * been created.
     */
    private lateinit var rootView:View
    private lateinit var adapter: MultiTypeAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        when (theme) {
            DEFAULT_MODE -> {
                rootView = LayoutInflater.from(context).inflate(R.layout.dialog_backup_list, null)
                }
            1 -> rootView = LayoutInflater.from(context).inflate(R.layout.dialog_backup_list_3, null)
        }
        setContentView(rootView)
        //适配器初始化
        adapter = MultiTypeAdapter(files).also {
            it.register(File::class.java, BackupFileAdapter(object : BackupFileAdapter.BackupFileListener {
                override fun onItemClick(position: Int) {
                    // The cast holds because this adapter is registered only for File items.
                    val item = adapter.items[position]
                    listener.onBackupFilePicked(item as File)
                }
            }, theme))
            it.register(BackupFile::class.java, CloudBackupAdapter(object :
                CloudBackupAdapter.CloudBackupListener {
                override fun onItemClick(position: Int) {
                    val item = adapter.items[position]
                    listener.onBackupItemPicked(item as BackupFile)
                }
            }, theme))
        }
        //设置适配器
        rootView.findViewById<RecyclerView>(R.id.backup_file_rcy).adapter = adapter
        when (theme) {
            DEFAULT_MODE -> {
                val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
                val drawable = context.getDrawable(R.drawable.backup_list_divider)!!
                divider.setDrawable(drawable)
                rootView.findViewById<RecyclerView>(R.id.backup_file_rcy).addItemDecoration(divider)
            }
            1 -> {
                val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
                //获取分隔线Drawable
                val drawable = context.getDrawable(R.drawable.backup_list_divider_2)!!
                //设置分隔符
                dividerItemDecoration.setDrawable(drawable)
                rootView.findViewById<RecyclerView>(R.id.backup_file_rcy).addItemDecoration(dividerItemDecoration)
            }
        }
        if (layout == DEFAULT_MODE) {
            // Resolves to <external storage>/MicromindBackup/data/ and creates the folder if it is
            // missing, so a first run lists an empty folder.
            val dirPath = PathBuilder.join(StringBuilder(Environment.getExternalStorageDirectory().path), "/MicromindBackup/", "data/")
            val initDir = File(dirPath)
            if (!initDir.exists()) initDir.mkdirs()
            val files2 = FileUtils.listFiles(initDir, null, false)
            val sourceList = ArrayList(files2)
            var filteredList = ArrayList<File>()
            //按时间排序
            if (sourceList.size > 1) {
                val comparator = BackupNameComparator<File>()
                if (sourceList.size > 1) {
                    Collections.sort(sourceList, comparator)
                }
            }
            // Keeps at most 21 entries. With 25 files, indices 21 to 24 hold the four
            // lowest-numbered ones, and those are deleted from disk below.
            val modifiedSourceList =
                if (21 < sourceList.size) sourceList.subList(0, 21) else sourceList
            filteredList.addAll(modifiedSourceList.toList())
            val fileNameList = ArrayList<String>(filteredList.size)
            for (backupFile in filteredList) {
                fileNameList.add(backupFile.name)
            }
            // Files are matched by name, so every file outside the kept 21 is removed permanently,
            // not just hidden.
            for (toDeleteFile in sourceList) {
                if (!fileNameList.contains(toDeleteFile.name)) {
                    toDeleteFile.delete()
                }
            }
            files.addAll(filteredList)
            adapter.notifyDataSetChanged()
            // Checks the listing taken before pruning, so the hint shows only when the folder had
            // no files at all.
            if (files2.isEmpty()) {
                rootView.findViewById<TextView>(R.id.no_backup_hint).setText(R.string.no_backup)
                rootView.findViewById<TextView>(R.id.no_backup_hint).visibility = View.VISIBLE
            } else {
                rootView.findViewById<TextView>(R.id.no_backup_hint).setText(R.string.no_backup)
                rootView.findViewById<TextView>(R.id.no_backup_hint).visibility = View.GONE
            }
        }
        // Cloud mode starts with the "no cloud backup" hint visible, and showFiles hides it once
        // items arrive.
        if (layout == 1) {
            rootView.findViewById<TextView>(R.id.no_backup_hint).setText(R.string.no_cloud_backup)
            rootView.findViewById<TextView>(R.id.no_backup_hint).visibility = View.VISIBLE
        }
        rootView.findViewById<ImageView>(R.id.backup_file_picker_close).setOnClickListener { dismiss() }
        // Makes the sheet full width, sized to its content and anchored to the bottom.
        window?.setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        window?.attributes!!.gravity = Gravity.BOTTOM
    }

    /**
     * Appends rather than replaces, so a second call lists items twice, and an empty list only
     * shows the no-backup hint.
     */
    fun showFiles(files: List<BackupFile>) {
        if (files.isNotEmpty()) {
            rootView.findViewById<TextView>(R.id.no_backup_hint).visibility = View.GONE
            this.files.addAll(files)
            adapter.notifyDataSetChanged()
        } else {
            rootView.findViewById<TextView>(R.id.no_backup_hint).setText(R.string.no_backup)
            rootView.findViewById<TextView>(R.id.no_backup_hint).visibility = View.VISIBLE
        }
    }

    interface BackupPickListener {
        fun onBackupFilePicked(file: File)
        fun onBackupItemPicked(item: BackupFile)
    }

    class BackupNameComparator<T> : Comparator<T> {
        /**
         * Strips "Backup" and ".zip", parses the rest as a Long and compares the negated values,
         * which gives descending order: Backup100.zip sorts before Backup20.zip because -100 <
         * -20. A name that doesn't reduce to digits makes toLong throw NumberFormatException,
         * which aborts the sort.
         */
        override fun compare(t1: T, t2: T): Int {
            return compareValues(
                -((t1 as File).name.replace("Backup", "").replace(".zip", "").toLong()),
                -((t2 as File).name.replace("Backup", "").replace(".zip", "").toLong())
            )
        }
    }

    /**
     * theme and layout are compared against these values, though onCreate also tests the literal 1
     * for the second mode.
     */
    companion object {
        @JvmStatic
        val DEFAULT_MODE = 0
        @JvmStatic
        val ALT_MODE = 1
    }
}
