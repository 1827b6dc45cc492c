/*
 * On click, clears stray files from the backup folder and then opens the restore-from-device
 * dialog. On the IO dispatcher it creates MicromindBackup/data if needed. It deletes each listed
 * file whose name, with "Backup" and ".zip" removed, does not parse as a Long. It then switches to
 * the main thread to show the dialog.
 */
package com.prilavio.micromind

import android.os.Environment
import android.view.View
import com.prilavio.micromind.viewmodel.FileUtils
import com.prilavio.micromind.viewmodel.PathBuilder
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CleanupClickListener(private val itemsObserver: ItemsObserver) : View.OnClickListener {
    override fun onClick(v: View) {
        GlobalScope.launch (Dispatchers.IO){
            val backupDirPath = PathBuilder.build(StringBuilder(Environment.getExternalStorageDirectory().path), "/MicromindBackup/", "data/")
            val dir = File(backupDirPath)
            if (!dir.exists()) {
                dir.mkdirs()
            }
            val backupFiles = FileUtils.listFiles(dir, null, false)
            for (zipFile in backupFiles) {
                try {
                    // Backup1234.zip becomes 1234 and is kept, while notes.txt stays as is, fails
                    // to parse and is deleted.
                    zipFile.name.replace("Backup", "").replace(".zip", "").toLong()
                } catch (e: NumberFormatException) {
                    zipFile.delete()
                }
            }
            withContext(Dispatchers.Main) {
                itemsObserver.backupFragment.showBackupFromDeviceDialog()
            }
        }
    }
}
