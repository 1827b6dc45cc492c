/*
 * Builds a timestamped zip backup from the app's data directory on external storage. It copies the
 * MicroMind data directory into MicromindBackup/backup_cache/data. It then zips the whole
 * backup_cache directory into a Backup<millis>.zip file under MicromindBackup/data. It deletes
 * backup_cache only if that zip exists and is non-empty. The steps pass work to each other only
 * through these directories.
 */
package com.prilavio.micromind

import android.os.Build
import android.os.Environment
import com.prilavio.micromind.viewmodel.BackupViewModel
import com.prilavio.micromind.viewmodel.FileUtils
import com.prilavio.micromind.viewmodel.PathBuilder
import com.prilavio.micromind.viewmodel.ZipUtils
import java.io.File
import java.io.FileOutputStream

class BackupCallback : BackupViewModel.CacheCleanCallback {
    override fun onCacheCleaned() {
        val path = Environment.getExternalStorageDirectory().path + "/MicromindBackup/backup_cache/data/"
        val backupCache = File(path)
        // The cache directory is created first so the copy has a target, and the later exists
        // check on it fails only if mkdirs failed.
        if (!backupCache.exists()) {
            backupCache.mkdirs()
        }
        val newPath = PathBuilder.build(StringBuilder(Environment.getExternalStorageDirectory().path), "/MicroMind/", "data/")
        val dataDir = File(newPath)
        // `and` does not short-circuit, so both exists() calls run. Nothing is copied or zipped
        // when the source data directory is absent.
        if (dataDir.exists() and backupCache.exists()) {
            FileUtils.copyDirectory(dataDir, backupCache, true)
            run {
                val backupDirPath = PathBuilder.build(StringBuilder(Environment.getExternalStorageDirectory().path), "/MicromindBackup/", "data/")
                val str = backupDirPath
                val backupDir = File(str)
                if (!backupDir.exists()) {
                    backupDir.mkdirs()
                }
                val builder: StringBuilder = PathBuilder.begin(str, "Backup")
                val timestamp = System.currentTimeMillis()

                // A time of 1234 gives Backup1234.zip, the only name form that
                // CleanupClickListener keeps.
                val zipFile = File(builder.append(timestamp).append(".zip").toString())
                val cacheDirPath = PathBuilder.build(StringBuilder(Environment.getExternalStorageDirectory().path), "/MicromindBackup/", "backup_cache/")
                ZipUtils.zipToStream(cacheDirPath, FileOutputStream(zipFile), true)

                // A missing or empty zip leaves the copied cache in place.
                if (zipFile.exists() and (zipFile.length() > 0)) {
                    val deletePath = PathBuilder.build(StringBuilder(Environment.getExternalStorageDirectory().path), "/MicromindBackup/", "backup_cache/")
                    val deleteDir = File(deletePath)
                    if (Build.VERSION.SDK_INT < 26) {
                        FileUtils.deleteRecursively(deleteDir)
                    } else {
                        FileUtils.deleteRecursively(deleteDir)
                    }
                }
            }
        }
    }
}
