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

class BackupClickListener(private val itemsObserver: BackupFragment.ItemsObserver) : View.OnClickListener {
    override fun onClick(v: View) {
        // A non-zero theme mode picks the AppCompat dialog style, zero picks the app alert theme.
        val theme = if (itemsObserver.fragment.settings.getThemeMode() != 0) R.style.AppCompatAlertDialogStyle else R.style.AppTheme_AlertDialogTheme
        val dialog = ProgressDialog(itemsObserver.fragment.context, theme)
        dialog.setMessage(itemsObserver.fragment.getString(R.string.loading))
        // The dialog cannot be dismissed by the user; only the coroutine below closes it.
        dialog.setCancelable(false)
        dialog.show()

        GlobalScope.launch (Dispatchers.IO) {
            val storageHelper = StorageHelper()
            // The database is initialized before the copy so the backup reads a ready database.
            AppDatabase.initialize()
            storageHelper.backupDatabase()

            // Cache cleaning runs the callback that copies data and builds the zip, all on the IO
            // thread.
            BackupFragment.getViewModel(itemsObserver.fragment).cleanDocumentsCache(BackupCallback())

            withContext(Dispatchers.Main) {
                // The 600 ms pause keeps the progress dialog visible briefly even when the backup
                // finishes quickly.
                delay(600)
                dialog.dismiss()
                Toast.makeText(itemsObserver.fragment.context, R.string.backup_successful, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
