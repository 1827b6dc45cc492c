/*
 * Restores the app's data from a backup zip held on a WebDAV server, or shows a Snackbar when
 * WebDAV is off. On click it opens a picker dialog at once and, in a background coroutine, makes
 * sure the remote MicromindBackup folder exists, then lists its files into the dialog. Picking an
 * item checks connectivity and shows a non-cancelable progress dialog. It then downloads the zip
 * on the IO dispatcher and unzips it under external storage. It closes the database, calls
 * restoreDatabase, copies the extracted data folder into MicroMind/data and deletes the downloaded
 * zip. After that it cleans the documents cache, whose callback resets backup settings, updates
 * the config and finally shows the notice dialog.
 */
package com.prilavio.micromind

import android.app.ProgressDialog
import android.content.Context
import android.net.ConnectivityManager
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
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Reaches the fragment, its view model and its binding only through the holder, so every step
 * assumes the holder's fragment is still reachable when the click and its coroutines run.
 */
internal class BackupClickListener3(private val holder: ItemsObserver) : View.OnClickListener {
    override fun onClick(v: View) {
        // Only the WebDAV path restores anything; when it is disabled the click just reports that
        // there is no data to restore.
        if (holder.backupFragment.mViewModel.isWebDavEnabled()) {
            // The picker is shown empty and filled later at the showFiles call, once the
            // background listing finishes; 1 and the theme mode are passed through as given.
            val dialog = BackupFilePickerDialog(
                holder.backupFragment.context!!,
                object : BackupFilePickerDialog.BackupPickListener {
                    override fun onBackupFilePicked(file: File) {
                    }

                    override fun onBackupItemPicked(item: BackupFile) {
                        // A detached fragment has a null context, which makes cm null, and the
                        // elvis on the next line then treats that as no connection.
                        val cm =
                            holder.backupFragment
                                .context
                                ?.let { it.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager }
                        val isNetConnected: Boolean = cm?.activeNetworkInfo?.isAvailable ?: false
                        if (!isNetConnected) {
                            Toast.makeText(
                                holder.backupFragment.context,
                                R.string.backup_no_connection_content,
                                Toast.LENGTH_SHORT
                            ).show()
                            return
                        }
                        // Theme mode 0 selects ProgressDialog; any other value selects
                        // ProgressDialog3.
                        val baseStyle = if (holder.backupFragment
                                .mViewModel
                                .getThemeMode() == 0
                        ) {
                            R.style.ProgressDialog
                        } else {
                            R.style.ProgressDialog3
                        }
                        val busyDialog = ProgressDialog(holder.backupFragment.context, baseStyle)
                        busyDialog.setMessage(holder.backupFragment.getString(R.string.backup_restoring))
                        // The user cannot close this dialog while files are being overwritten; it
                        // is dismissed only in the failure handler or after the final delay.
                        busyDialog.setCancelable(false)
                        busyDialog.show()
                        GlobalScope.launch(Dispatchers.IO) {
                            try {
                            val client = WebDavBackupManager.COMPANION.getInstance()
                            // The remote path is root path + "MicromindBackup/" + item name, e.g.
                            // root "/dav/" and item "a.zip" give "/dav/MicromindBackup/a.zip".
                            val zipFileFromWebDav =
                                client.downloadFile(
                                    holder.backupFragment.mViewModel.getRootPath() + "MicromindBackup/" + item.name,
                                    item.name
                                )
                            // The next step reads backup_cache/data/ from this extraction folder,
                            // so the zip must contain that layout for the copy to find the data.
                            ZipUtils.unzip(
                                zipFileFromWebDav.path,
                                Environment.getExternalStorageDirectory().path + "/MicromindBackup/"
                            )
                            val originDbDir =
                                Environment
                                    .getExternalStorageDirectory()
                                    .path + "/MicromindBackup/backup_cache/data/"
                            val storageHelper = StorageHelper()
                            // The database is closed before its files are overwritten.
                            AppDatabase.closeDatabase()
                            // Runs after the database is closed and before the extracted files are
                            // copied over the live data folder.
                            storageHelper.restoreDatabase()
                            val dbDir =
                                File(
                                    originDbDir
                                )
                            val microMindDir =
                                File(
                                    PathBuilder.join(
                                        StringBuilder(Environment.getExternalStorageDirectory().path),
                                        "/MicroMind/",
                                        "data/"
                                    )
                                )
                            // The source is the extracted backup_cache/data folder and the target
                            // is MicroMind/data under external storage.
                            FileUtils.copyDirectory(dbDir, microMindDir, true)
                            // Only the downloaded zip is removed; the extracted MicromindBackup
                            // folder stays on storage.
                            zipFileFromWebDav.delete()
                            } catch (_: Exception) {
                                // Any exception from download, unzip, restore or copy ends here:
                                // the user sees a toast, the progress dialog is closed and the
                                // coroutine returns, so the cache cleaning and config update below
                                // never run after a failed restore.
                                withContext(Dispatchers.Main) {
                                    Toast.makeText(
                                        holder.backupFragment.context,
                                        R.string.backup_file_not_found,
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    try {
                                        // Dismissing a dialog whose window is no longer attached
                                        // throws IllegalArgumentException, which is ignored here.
                                        busyDialog.dismiss()
                                    } catch (_: IllegalArgumentException) {
                                    }
                                }
                                return@launch
                            }
                            // The callbacks run in a fixed order: cache clean, then source and
                            // title reset, then the auto-backup check, then the config update,
                            // whose completion shows the notice dialog.
                            holder.backupFragment.mViewModel
                                .documentsCacheClean(object : BackupViewModel.CacheCleanCallback {
                                    override fun onCacheCleaned() {
                                        holder
                                            .backupFragment
                                            .mViewModel
                                            .setBackupSource("all-folder")
                                        holder
                                            .backupFragment
                                            .mViewModel
                                            .setBackupTitle("\u81f3\u7b80\u5bfc\u56fe")
                                        // The success toast appears only when auto backup was on,
                                        // and auto backup is switched off in the same branch.
                                        if (holder
                                                .backupFragment
                                                .mViewModel
                                                .isAutoBackupEnabled()
                                        ) {
                                            Toast.makeText(
                                                holder.backupFragment.context,
                                                R.string.restore_backup_success,
                                                Toast.LENGTH_SHORT
                                            ).show()
                                            holder.backupFragment.mViewModel.setAutoBackupEnabled(false)
                                        }
                                        holder.backupFragment.mViewModel.updateConfig(object : BackupViewModel.UpdateConfigCallback {
                                            override fun onConfigUpdated() {
                                                holder.backupFragment.showNoticeDialog()
                                            }
                                        })
                                    }
                                })
                            // delay suspends the coroutine without blocking the main thread,
                            // keeping the progress dialog visible for another 600 ms before it is
                            // closed.
                            withContext(Dispatchers.Main) {
                                try {
                                    delay(600)
                                    busyDialog.dismiss()
                                } catch (_: IllegalArgumentException) {
                                }
                            }
                        }
                    }
                },
                1,
                holder.backupFragment.mViewModel.getThemeMode()
            )
            dialog.show()
            // The listing runs on the IO dispatcher while the picker is already on screen.
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    // Creating the folder when it is missing lets the listing below succeed on
                    // first use and return an empty list.
                    if (!WebDavBackupManager.COMPANION.getInstance().exists(holder
                            .backupFragment
                            .mViewModel
                            .getRootPath() + "MicromindBackup/")
                    ) {
                        WebDavBackupManager.COMPANION.getInstance().createDirectory(
                            holder
                                .backupFragment
                                .mViewModel
                                .getRootPath() + "MicromindBackup/"
                        )
                    }
                    val client = WebDavBackupManager.COMPANION.getInstance()
                    var fileList = client.listFiles(
                        holder
                            .backupFragment
                            .mViewModel
                            .getRootPath() + "MicromindBackup/"
                    )
                    // Removes any entry whose name equals the folder name, so the folder itself is
                    // never offered as a backup.
                    fileList = fileList.filterNot { it.name == "MicromindBackup" }
                    // The dialog is a view, so its list is updated on the main dispatcher.
                    withContext(Dispatchers.Main) { dialog.showFiles(fileList.toList()) }
                } catch (_: Exception) {
                    withContext(Dispatchers.Main) {
                        Toast.makeText(
                            holder.backupFragment.context,
                            R.string.backup_file_not_found,
                            Toast.LENGTH_SHORT
                        ).show()
                        // On any failure to check, create or list the folder, the picker is closed
                        // so an empty dialog does not stay open.
                        dialog.dismiss()
                    }
                }
            }
        } else {
            // Anchored to the fragment's root view; this is the only response when WebDAV is
            // disabled.
            Snackbar
                .make(
                    holder.backupFragment.binding.root,
                    R.string.no_data_to_restore,
                    Snackbar.LENGTH_LONG
                ).show()
        }
    }
}
