/*
 * Runs a cache clean that also pushes a cloud backup: on an IO coroutine it backs up the database
 * and asks the view model to clean the documents cache. The view model's callback then copies the
 * app's data directory into a staging cache, zips that cache into a timestamped archive, removes
 * the staging copy and uploads the archive over WebDAV. A non-cancelable progress dialog covers
 * the whole chain and is dismissed on the main thread on both the success path and the failure
 * path.
 */
package com.prilavio.micromind

import android.app.ProgressDialog
import android.os.Build
import android.os.Environment
import android.view.View
import android.widget.Toast
import com.prilavio.micromind.data.AppDatabase
import com.prilavio.micromind.viewmodel.BackupViewModel
import com.prilavio.micromind.viewmodel.FileUtils
import com.prilavio.micromind.viewmodel.StorageHelper
import com.prilavio.micromind.viewmodel.WebDavBackupManager
import com.prilavio.micromind.viewmodel.ZipUtils
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream

internal class CacheCleanClickListener  constructor(private val owner: ItemsObserver)  : View.OnClickListener {
	override fun onClick(v: View?) {
		// Nothing starts unless a WebDAV account is bound; otherwise only a
		// snackbar is shown.
		if (owner.backupFragment.mViewModel.isWebDavEnabled()) {
			// Theme mode 0 selects the light dialog style; any other value selects the dark one.
			val style = if (owner.backupFragment.mViewModel.getThemeMode() == 0) R.style.Theme_MicroMind_Dialog else R.style.Theme_MicroMind_Dark_Dialog
			val progressDialog = ProgressDialog(owner.backupFragment.context, style)

			progressDialog.setMessage(owner.backupFragment.getString(R.string.net_loading_msg))
			progressDialog.setCancelable(false)
			progressDialog.show()

			GlobalScope.launch(Dispatchers.IO) {
				val helper = StorageHelper()
				// The database connection is closed before the helper takes its backup copy.
				AppDatabase.closeDatabase()
				helper.backupDatabase()

				// Everything after this runs only when the view model invokes onCacheCleaned; if
				// it never does, the dialog stays open.
				owner.backupFragment.mViewModel.documentsCacheClean(object : BackupViewModel.CacheCleanCallback {
					override fun onCacheCleaned() {
						GlobalScope.launch(Dispatchers.IO) {
							// 为云端备份准备本地缓存
							try {
								val internalPath =
										Environment.getExternalStorageDirectory().path +
												"/MicromindBackup/backup_cache/" + "data/"
								val internalDir = File(internalPath)
								if (!internalDir.exists()) internalDir.mkdirs()

								val maxSource =
										Environment.getExternalStorageDirectory().path +
												"/MicroMind/" + "data/"
								run {
									val backupPath = File(maxSource)
									if (backupPath.exists() and internalDir.exists()
									) {
										// The copy happens only when both the source and staging
										// directories exist; otherwise nothing is zipped or
										// uploaded, but the completion toast still shows.
										FileUtils.copyDirectory(backupPath, internalDir, true)
										val cloudPath = (Environment.getExternalStorageDirectory().path
												+ "/MicromindBackup/"
												+ "data/")
										val cloudDir = File(cloudPath)
										if (!cloudDir.exists()) cloudDir.mkdirs()

										// The archive name embeds the current epoch milliseconds,
										// for example CloudBackup1700000000000.zip, inside the
										// same folder that the device-restore scan lists.
										val fZip = File(
												cloudPath + "CloudBackup" + System.currentTimeMillis() + ".zip"
										)
										val aPath = (Environment
												.getExternalStorageDirectory()
												.path
												+ "/MicromindBackup/"
												+ "backup_cache/")
										val zipOutputStream = FileOutputStream(fZip)
										// Zips the whole backup_cache folder, which holds the
										// copied data directory, into the archive stream.
										ZipUtils.zipToStream(aPath, zipOutputStream, true)

										// The staging cache is removed and the upload attempted
										// only for a non-empty archive; the remote MicromindBackup
										// folder under the view model's root path is created first
										// if missing.
										if (fZip.exists() and (fZip.length() > 0)) {
											val pathToDelete = (Environment.getExternalStorageDirectory().path
													+ "/MicromindBackup/backup_cache/")
											val dirToDelete = File(pathToDelete)
											if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) FileUtils.deleteRecursively(dirToDelete)
											else FileUtils.deleteRecursively(dirToDelete)
											if (!WebDavBackupManager.COMPANION.getInstance().exists(owner.backupFragment.mViewModel.getRootPath() + "MicromindBackup/")) {
												WebDavBackupManager.COMPANION.getInstance().createDirectory(owner.backupFragment.mViewModel.getRootPath() + "MicromindBackup/")
											}
											WebDavBackupManager.COMPANION.getInstance().uploadFile(fZip)
											// The local archive is deleted only after uploadFile
											// returns without throwing.
											fZip.delete()
										}
									}
								}

								withContext(Dispatchers.Main) {
									Toast.makeText(
											owner.backupFragment.context,
											R.string.slash_cache_clean_complete,
											Toast.LENGTH_SHORT
									)
											.show()
									progressDialog.dismiss()
								}
							} catch (e: Exception) {
								withContext(Dispatchers.Main) {
									Toast.makeText(
											owner.backupFragment.context,
											R.string.slash_backup_complete_t,
											Toast.LENGTH_SHORT
									).show()
									progressDialog.dismiss()
								}
							}
						}
					}
				})
			}
		} else Snackbar.make(owner.backupFragment.binding.root, R.string.slash_clean_impossible, Snackbar.LENGTH_LONG).show()
	}
}
