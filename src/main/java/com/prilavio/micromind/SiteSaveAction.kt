package com.prilavio.micromind

import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.prilavio.micromind.viewmodel.WebDavBackupManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Tests the WebDAV account just entered; when the server answers, the account is enabled, the
 * form closes and the backup screen shows it, otherwise the form stays with a network toast.
 */
internal class SiteSaveAction(val dialog: AlertDialog, val fragment: BackupFragment) : suspend (CoroutineScope) -> Unit {

    constructor(formSubmitListener: FormSubmitListener) :
        this(formSubmitListener.dialog, formSubmitListener.siteEditDialog.presenterHost.backupFragment)

    override suspend fun invoke(scope: CoroutineScope) {
        // Only whether exists throws decides the result. Its return value is dropped, so a false
        // answer still counts as reachable.
        val reachable = runCatching {
            WebDavBackupManager.COMPANION.getInstance().exists(fragment.mViewModel.getRootPath())
        }.isSuccess
        // The flag is saved before switching to Main, so it is written on the calling dispatcher
        // in both outcomes.
        fragment.mViewModel.setWebDavEnabled(reachable)
        withContext(Dispatchers.Main) {
            if (reachable) {
                dialog.dismiss()
                fragment.updateStatus()
            } else {
                Toast.makeText(fragment.context, R.string.network_error, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
