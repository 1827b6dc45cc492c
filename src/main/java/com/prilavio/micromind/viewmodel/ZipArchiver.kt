/*
 * Packs the files found under a directory tree into one ZIP file. zipDirectory saves the source
 * root and the destination in fields and starts a fresh list. collectFiles then walks the tree
 * recursively and appends to that list, so the list must be reset first. Each collected file is
 * then streamed into the archive under a path relative to the root. File-not-found, I/O and
 * null-pointer failures are printed rather than passed to the caller.
 */
package com.prilavio.micromind.viewmodel

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * ZIP 压缩工具类。
 */
class ZipArchiver {
    /**
     * Shared by both methods: collectFiles fills it, and zipDirectory replaces it on each call and
     * then reads it.
     */
    private var fileList: MutableList<File>? = null
    private var rootPath: String? = null
    private var zipFile: File? = null

    /**
     * ZIP 压缩指定路径下的所有文件，条目名为相对于该路径的部分。
     */
    fun zipDirectory(sourceDirPath: String, destPath: File) {
        fileList = ArrayList()
        rootPath = sourceDirPath
        zipFile = destPath

        collectFiles(sourceDirPath)

        val files = fileList ?: return
        val fileArray = files.toTypedArray()

        try {
            val outputFile = zipFile ?: throw NullPointerException()

            val fileOutputStream = FileOutputStream(outputFile)
            val zipOutputStream = ZipOutputStream(fileOutputStream)
            val buffer = ByteArray(1024)

            for (file in fileArray) {
                val filePath = file.absolutePath
                val rootPathLocal = rootPath ?: throw NullPointerException()
                // The entry name is the absolute path with the root's length cut off; for example,
                // root /data/logs and file /data/logs/a/b.txt give /a/b.txt.
                val entryName = filePath.substring(rootPathLocal.length)

                val zipEntry = ZipEntry(entryName)
                // FileInputStream 使用源文件（绝对路径），而非 entryName（相对路径）
                val fileInputStream = FileInputStream(file)
                zipOutputStream.putNextEntry(zipEntry)

                var length: Int
                // read returns -1 at the end of the file, and only the bytes actually read are
                // written.
                while (fileInputStream.read(buffer).also { length = it } != -1) {
                    zipOutputStream.write(buffer, 0, length)
                }

                zipOutputStream.closeEntry()
                fileInputStream.close()
            }
            zipOutputStream.close()
            fileOutputStream.close()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    /**
     * 递归收集指定路径下的所有文件。
     */
    private fun collectFiles(filePath: String?) {
        // 检查路径是否有效
        if (filePath == null) {
            return
        }
        // Blank or whitespace-only paths are skipped, but the untrimmed path is still used below.
        val trimmedPath = filePath.trim { it <= ' ' }
        if (trimmedPath.isEmpty()) {
            return
        }

        val sourceFile = File(filePath)
        if (!sourceFile.exists()) {
            return
        }

        // Directories add nothing themselves, so an empty directory gets no entry in the archive.
        if (sourceFile.isDirectory) {
            val files = sourceFile.listFiles()
            for (child in files) {
                collectFiles(child.absolutePath)
            }
        } else {
            fileList?.add(sourceFile) ?: throw NullPointerException()
        }
    }
}
