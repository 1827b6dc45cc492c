package com.prilavio.micromind

import android.app.ProgressDialog
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Environment
import android.view.View
import android.widget.Toast
import com.prilavio.micromind.data.AppDatabase
import com.prilavio.micromind.view.BackupFilePickerDialog
import com.prilavio.micromind.viewmodel.BackupFile
import com.prilavio.micromind.viewmodel.BackupViewModel
import com.prilavio.micromind.viewmodel.FileUtils
import com.prilavio.micromind.viewmodel.PathBuilder
import com.prilavio.micromind.viewmodel.StorageHelper
import com.prilavio.micromind.viewmodel.WebDavBackupManager
import com.prilavio.micromind.viewmodel.ZipUtils
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

internal class BackupClickListener2(private val holder: ItemsObserver) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Without WebDAV configured there is nothing to list or restore from, so only the setup
        // hint is shown.
        if (holder.fragment.viewModel.isWebDavEnabled()) {
            val dialog = BackupFilePickerDialog(holder.fragment.context!!, object :
                BackupFilePickerDialog.BackupPickListener {
                override fun onBackupFilePicked(file: File?) {

                }

                override fun onBackupItemPicked(item: BackupFile) {
                    val currentContext = holder.fragment.context
                    // A fragment with no context is treated as offline.
                    val available = if (currentContext != null) {
                        val manager: ConnectivityManager =
                            currentContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        val networkInfo: NetworkInfo? = manager.activeNetworkInfo
                        networkInfo?.isAvailable ?: false
                    } else false
                    if (!available) {
                        Toast.makeText(holder.fragment.context, R.string.network_invalid, Toast.LENGTH_SHORT).show()
                    }
                    // A mode of 0 selects the dark dialog theme; any other value selects the light
                    // one.
                    val progress = ProgressDialog(holder.fragment.context, if (holder.fragment.viewModel.mode == 0) R.style.DarkDialogTheme else R.style.LightDialogTheme)
                    progress.setMessage(holder.fragment.getString(R.string.tip_webdav_restoring))
                    // Not cancelable, so the user cannot leave the restore while files are being
                    // replaced.
                    progress.setCancelable(false)
                    progress.show()
                    GlobalScope.launch(Dispatchers.IO) {
                        val temp = WebDavBackupManager.instance.downloadFile(holder.fragment.viewModel.rootPath + "MicromindBackup/" + item.name, item.name)
                        // The unpack target must match the root read on line 58, which expects
                        // backup_cache/data inside it.
                        ZipUtils.unzip(temp.path, Environment.getExternalStorageDirectory().path + "/MicromindBackup/")
                        val storageHelper = StorageHelper()
                        // The shared database instance is reset before the unpacked database is
                        // restored.
                        AppDatabase.resetInstance()
                        storageHelper.restoreDatabase()
                        val inputDoc = File(Environment.getExternalStorageDirectory().path + "/MicromindBackup/backup_cache/data/")
                        val outputDoc = File(PathBuilder.join(StringBuilder(), "/MicroMind/", "data/"))
                        // The third argument to FileUtils.copy is passed as true.
                        FileUtils.copy(inputDoc, outputDoc, true)
                        // The downloaded archive is removed only after its contents have been
                        // copied out.
                        temp.delete()
                        // When the cache is cleared, the view resets to the all-folder listing,
                        // shows the first-run tip once, then updates the config and shows the
                        // notice dialog.
                        holder.fragment.backupViewModel.cleanDocumentsCache(object: BackupViewModel.CacheCleanCallback {
                            override fun onCacheCleaned() {
                                holder.fragment.viewModel.setFolderType("all-folder")
                                holder.fragment.viewModel.setFolderName("至简导图")
                                if (holder.fragment.viewModel.isFirstRun) {
                                    Toast.makeText(holder.fragment.context, R.string.tip_first_run, Toast.LENGTH_SHORT).show()
                                    holder.fragment.viewModel.isFirstRun = false
                                }
                                holder.fragment.backupViewModel.updateConfig(object : BackupViewModel.UpdateConfigCallback {
                                    override fun onConfigUpdated() {
                                        holder.fragment.showNoticeDialog()
                                    }
                                })
                            }
                        })
                        withContext(Dispatchers.Main) {
                            try {
                                // The 600 ms delay keeps the progress dialog up briefly. If the
                                // dialog's window is already detached, dismiss throws
                                // IllegalArgumentException, which is ignored.
                                delay(600)
                                progress.dismiss()
                            } catch (ignore: IllegalArgumentException) {}
                        }
                    }
                }
            }, run { BackupFilePickerDialog.BackupDialogUtil.prepare(); 1 }, holder.fragment.viewModel.mode)
            dialog.show()
            // Listing runs on IO while the picker is already visible and is filled in once results
            // arrive.
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    var exists: Boolean = WebDavBackupManager.instance.exists(
                        holder.fragment.viewModel.rootPath + "MicromindBackup/"
                    )
                    if (!exists) {
                        WebDavBackupManager.instance.deleteFile(holder.fragment.viewModel.rootPath +
                                "MicromindBackup/")
                    }
                    val files = WebDavBackupManager.instance.listFiles(holder.fragment.viewModel.rootPath +
                            "MicromindBackup/").filter { t -> t.name != "MicromindBackup" }
                    // Dialog updates must happen on the main thread.
                    withContext(Dispatchers.Main) {
                        dialog.showFiles(files.toList())
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        Toast.makeText(holder.fragment.context, R.string.network_error, Toast.LENGTH_SHORT).show()
                        dialog.dismiss()
                    }
                }
            }
        } else Snackbar.make(holder.fragment.binding.root, R.string.tip_setup_backup, Snackbar.LENGTH_LONG).show()
    }
}
