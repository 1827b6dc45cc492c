/*
 * Unpacks each entry of a zip file into an output directory, creating that directory and any
 * parent folders as needed. Each entry path is normalized to forward slashes and checked with
 * isInsideDir before anything is written, and entries that resolve outside the directory are
 * skipped.
 */
package com.prilavio.micromind.utilities

import com.prilavio.micromind.viewmodel.PathBuilder
import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipFile

object ZipExtractor {
    fun extractZip(zipPath: String, outputPath: String) {
        val zipFile = File(zipPath)
        val outputDir = File(outputPath)
        if (!outputDir.exists()) {
            outputDir.mkdirs()
        }
        val zip = ZipFile(zipFile)
        val entries = zip.entries()
        while (entries.hasMoreElements()) {
            val zipEntry = entries.nextElement()
            val zipEntryName = zipEntry.name
            println("zipEntryName=$zipEntryName")
            val inputStream = zip.getInputStream(zipEntry)
            // Backslashes become "/", so an entry named "a\b.txt" lands at outputPath/a/b.txt.
            val outPath = PathBuilder.of(outputPath, zipEntryName).replace("\\\\".toRegex(), "/")
            if (!isInsideDir(outputDir, File(outPath))) {
                inputStream.close()
                continue
            }
            //创建目录
            val file = File(outPath.substring(0, outPath.lastIndexOf('/')))
            if (!file.exists()) {
                file.mkdirs()
            }
            //判断文件全路径是否为文件夹,如果是上面已经创建,不需要解压
            if (File(outPath).isDirectory) continue
            println("outPath=$outPath")
            val out = FileOutputStream(outPath)
            val buf1 = ByteArray(1024)
            var len: Int
            while (inputStream.read(buf1).also { len = it } > 0) {
                out.write(buf1, 0, len)
            }
            inputStream.close()
            out.close()
        }
    }

    /**
     * Compares canonical paths, so ".." segments and symlinks are resolved. With base /x/out, the
     * target /x/out/a passes but /x/outside/a fails, because the separator is appended before the
     * prefix check.
     */
    private fun isInsideDir(baseDir: File, target: File): Boolean {
        val basePath = baseDir.canonicalPath
        val targetPath = target.canonicalPath
        return targetPath == basePath ||
            targetPath.startsWith(basePath.trimEnd(File.separatorChar) + File.separator)
    }
}
