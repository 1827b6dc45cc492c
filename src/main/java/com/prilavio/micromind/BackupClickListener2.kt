/*
 * When clicked, this listener either opens a backup picker filled from a remote WebDAV folder, or
 * shows a snackbar asking the user to set up backup if WebDAV is disabled. The picker appears at
 * once, and a background coroutine then lists the folder into it. Picking an item checks the
 * network and shows a progress dialog that cannot be cancelled. It then downloads and unzips the
 * archive, restores the database and copies the unpacked data into the app's local data folder.
 * After that it runs a chain of view-model callbacks that ends in the fragment's notice dialog.
 * All shared state is reached through the holder's backup fragment and its view model.
 */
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

/**
 * Keeps no state of its own; every fragment, view model and binding access goes through holder at
 * click time.
 */
internal class BackupClickListener2(private val holder: ItemsObserver) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (holder.backupFragment.mViewModel.isWebDavEnabled()) {
            val dialog = BackupFilePickerDialog(holder.backupFragment.context!!, object :
                BackupFilePickerDialog.BackupPickListener {
                override fun onBackupFilePicked(file: File) {

                }

                override fun onBackupItemPicked(item: BackupFile) {
                    val currentContext = holder.backupFragment.context
                    // Counts as unavailable when the fragment has no context, there is no active
                    // network, or that network reports itself unavailable.
                    val available = if (currentContext != null) {
                        val manager: ConnectivityManager =
                            currentContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        val networkInfo: NetworkInfo? = manager.activeNetworkInfo
                        networkInfo?.isAvailable ?: false
                    } else false
                    if (!available) {
                        Toast.makeText(holder.backupFragment.context, R.string.network_invalid, Toast.LENGTH_SHORT).show()
                        // Returning here means no progress dialog is shown and no download starts.
                        return
                    }
                    // A mode of 0 selects the light dialog theme; any other value selects the dark
                    // one.
                    val progress = ProgressDialog(holder.backupFragment.context, if (holder.backupFragment.mViewModel.getThemeMode() == 0) R.style.LightDialogTheme else R.style.DarkDialogTheme)
                    progress.setMessage(holder.backupFragment.getString(R.string.tip_webdav_restoring))
                    progress.setCancelable(false)
                    progress.show()
                    // The progress dialog is already visible on the main thread before this IO
                    // coroutine starts.
                    GlobalScope.launch(Dispatchers.IO) {
                        try {
                        // The remote path is the configured root plus the backup folder plus the
                        // picked item's name, and temp is the downloaded local file.
                        val temp = WebDavBackupManager.COMPANION.getInstance().downloadFile(holder.backupFragment.mViewModel.getRootPath() + "MicromindBackup/" + item.name, item.name)
                        // The unpack target must match the root that inputDoc reads below, which
                        // expects backup_cache/data inside it.
                        ZipUtils.unzip(temp.path, Environment.getExternalStorageDirectory().path + "/MicromindBackup/")
                        val storageHelper = StorageHelper()
                        // The database is closed before restoreDatabase runs, so the restore never
                        // starts while this code still holds it open.
                        AppDatabase.closeDatabase()
                        storageHelper.restoreDatabase()
                        val inputDoc = File(Environment.getExternalStorageDirectory().path + "/MicromindBackup/backup_cache/data/")
                        val outputDoc = File(PathBuilder.join(StringBuilder(Environment.getExternalStorageDirectory().path), "/MicroMind/", "data/"))
                        // The third argument to FileUtils.copyDirectory is passed as true.
                        FileUtils.copyDirectory(inputDoc, outputDoc, true)
                        temp.delete()
                        } catch (e: Exception) {
                            withContext(Dispatchers.Main) {
                                Toast.makeText(holder.backupFragment.context, R.string.network_error, Toast.LENGTH_SHORT).show()
                                try {
                                    // Dismissing can throw IllegalArgumentException when the
                                    // dialog's window is already gone, so that case is ignored.
                                    progress.dismiss()
                                } catch (ignore: IllegalArgumentException) {}
                            }
                            // Leaving the coroutine here skips the cache cleaning and the delayed
                            // dismiss below.
                            return@launch
                        }
                        // Each step waits for the one before it. After the cache is cleaned, the
                        // source and title are set and auto backup may be switched off. Then the
                        // config is saved, and only then does the notice dialog appear.
                        holder.backupFragment.mViewModel.documentsCacheClean(object: BackupViewModel.CacheCleanCallback {
                            override fun onCacheCleaned() {
                                holder.backupFragment.mViewModel.setBackupSource("all-folder")
                                holder.backupFragment.mViewModel.setBackupTitle("至简导图")
                                // Auto backup is switched off only if it was on, and the tip toast
                                // appears only in that case.
                                if (holder.backupFragment.mViewModel.isAutoBackupEnabled()) {
                                    Toast.makeText(holder.backupFragment.context, R.string.tip_first_run, Toast.LENGTH_SHORT).show()
                                    holder.backupFragment.mViewModel.setAutoBackupEnabled(false)
                                }
                                holder.backupFragment.mViewModel.updateConfig(object : BackupViewModel.UpdateConfigCallback {
                                    override fun onConfigUpdated() {
                                        holder.backupFragment.showNoticeDialog()
                                    }
                                })
                            }
                        })
                        // This runs as soon as documentsCacheClean returns, which is not
                        // necessarily after its callback. The dismiss then waits 600 ms on the
                        // main thread.
                        withContext(Dispatchers.Main) {
                            try {
                                delay(600)
                                progress.dismiss()
                            } catch (ignore: IllegalArgumentException) {}
                        }
                    }
                }
            }, BackupFilePickerDialog.ALT_MODE, holder.backupFragment.mViewModel.getThemeMode())
            // The picker is shown empty first; showFiles fills it once the listing below finishes.
            dialog.show()
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    var exists: Boolean = WebDavBackupManager.COMPANION.getInstance().exists(
                        holder.backupFragment.mViewModel.getRootPath() + "MicromindBackup/"
                    )
                    // The remote backup folder is created when missing, so listing it does not
                    // fail the first time it is used.
                    if (!exists) {
                        WebDavBackupManager.COMPANION.getInstance().createDirectory(holder.backupFragment.mViewModel.getRootPath() +
                                "MicromindBackup/")
                    }
                    val files = WebDavBackupManager.COMPANION.getInstance().listFiles(holder.backupFragment.mViewModel.getRootPath() +
                            "MicromindBackup/").filter { t -> t.name != "MicromindBackup" }
                    withContext(Dispatchers.Main) {
                        dialog.showFiles(files.toList())
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        Toast.makeText(holder.backupFragment.context, R.string.network_error, Toast.LENGTH_SHORT).show()
                        dialog.dismiss()
                    }
                }
            }
        } else Snackbar.make(holder.backupFragment.binding.root, R.string.tip_setup_backup, Snackbar.LENGTH_LONG).show()
    }
}
