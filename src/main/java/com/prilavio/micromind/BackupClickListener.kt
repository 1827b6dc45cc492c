/*
 * Runs a device backup when clicked. It shows a non-cancelable progress dialog, then on the IO
 * dispatcher closes the database, backs up its file and asks the view model to clean the documents
 * cache. The BackupCallback passed with that request builds the zip. Back on the main thread it
 * waits 600 ms, dismisses the dialog and shows the success toast.
 */
package com.prilavio.micromind

import android.app.ProgressDialog
import android.view.View
import android.widget.Toast
import com.prilavio.micromind.data.AppDatabase
import com.prilavio.micromind.viewmodel.StorageHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BackupClickListener(private val itemsObserver: ItemsObserver) : View.OnClickListener {
    override fun onClick(v: View) {
        // A non-zero theme mode picks AppCompatAlertDialogStyle, and zero picks
        // AppTheme_AlertDialogTheme.
        val theme = if (itemsObserver.backupFragment.mViewModel.getThemeMode() != 0) R.style.AppCompatAlertDialogStyle else R.style.AppTheme_AlertDialogTheme
        val dialog = ProgressDialog(itemsObserver.backupFragment.context, theme)
        dialog.setMessage(itemsObserver.backupFragment.getString(R.string.loading))
        dialog.setCancelable(false)
        dialog.show()

        GlobalScope.launch (Dispatchers.IO) {
            val storageHelper = StorageHelper()
            // The database is closed before the copy so its file holds every change.
            AppDatabase.closeDatabase()
            storageHelper.backupDatabase()

            // Cache cleaning runs the callback that copies data and builds the zip.
            itemsObserver.backupFragment.mViewModel.documentsCacheClean(BackupCallback())

            withContext(Dispatchers.Main) {
                // The dismiss and the success toast follow a fixed 600 ms delay, and no result
                // from the backup steps is checked first.
                delay(600)
                dialog.dismiss()
                Toast.makeText(itemsObserver.backupFragment.context, R.string.backup_successful, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
