/*
 * Scans the on-device backup folder on an IO coroutine, creating the folder if it is absent and
 * deleting files whose names don't parse as a timestamp, then shows the restore-from-device dialog
 * on the main thread.
 */
package com.prilavio.micromind

import android.os.Environment
import android.view.View
import com.prilavio.micromind.viewmodel.FileUtils
import com.prilavio.micromind.viewmodel.PathBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

internal class BackupScanClickListener  constructor(private val owner: ItemsObserver)  : View.OnClickListener {
	override fun onClick(v: View?) {
		GlobalScope.launch(Dispatchers.IO) { // 在后台线程中执行
			val backupDir = StringBuilder().let { PathBuilder.build(it.append(Environment.getExternalStorageDirectory().path), "/MicromindBackup/", "data/") }

			val dir = File(backupDir)
			if (!dir.exists()) dir.mkdirs()

			// 删除文件名不是时间戳格式的备份文件
			val files = FileUtils.listFiles(dir, null, false)
			files.forEach { file ->
				try {
					// A file survives only if removing "Backup" and ".zip" from its name leaves a
					// Long: "Backup1700000000000.zip" passes, while "CloudBackup123.zip" becomes
					// "Cloud123" and is deleted.
					val preDate = file.name
							.replace("Backup", "")
							.replace(".zip", "")
							.toLong()
				} catch (e: NumberFormatException) {
					file.delete()
				}
			}

			withContext(Dispatchers.Main) { // 切换到主线程
				owner.backupFragment.showBackupFromDeviceDialog()
			}
		}
	}
}
