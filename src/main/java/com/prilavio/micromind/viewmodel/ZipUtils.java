/*
 * Zips a file or folder tree into a caller's stream, and extracts a zip file into a folder.
 * zipToStream starts zipRecursive at the source's own name. zipRecursive writes one entry per file
 * and recurses into each folder's children. unzip walks the archive's entries and writes each file
 * under the target folder once isInsideDir confirms that the resolved path stays inside it.
 */
package com.prilavio.micromind.viewmodel;

import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

public class ZipUtils {
    /**
     * With isRootSrc true, each child's entry name is built from its parent's entry name, "/" and
     * its own name, so the folder structure is kept. With it false, the child's name alone is
     * used, so a file two folders down is stored under just its file name. A folder with no listed
     * children gets its own entry only in root mode.
     */
    private static void zipRecursive(File path, ZipOutputStream zipOutputStream, String zipPath, boolean isRootSrc) throws IOException {
        byte[] buffer = new byte[2048];
        if (path.isFile()) {
            ZipEntry zipEntry = new ZipEntry(zipPath);
            zipOutputStream.putNextEntry(zipEntry);
            FileInputStream inputStream = new FileInputStream(path);
            while (true) {
                int temp = inputStream.read(buffer);
                if (temp != -1) {
                    zipOutputStream.write(buffer, 0, temp);
                } else {
                    break;
                }
            }
            zipOutputStream.closeEntry();
            inputStream.close();
            return;
        }
        File[] listFiles = path.listFiles();
        if (listFiles != null && listFiles.length != 0) {
            for (File childFile : listFiles) {
                String nextPath = isRootSrc ? PathBuilder.prefixBuilder(zipPath,"/").append(childFile.getName()).toString() : childFile.getName();
                zipRecursive(childFile, zipOutputStream, nextPath, isRootSrc);
            }
        } else if (isRootSrc) {
            ZipEntry zipEntry = new ZipEntry(PathBuilder.joinPath(zipPath,"/"));
            zipOutputStream.putNextEntry(zipEntry);
            zipOutputStream.closeEntry();
        }
    }

    public static void zipToStream(String srcPath, OutputStream outputStream, boolean isRootSrc) {
        long startTime = System.currentTimeMillis();
        ZipOutputStream zipOutputStream = null;
        try {
            zipOutputStream = new ZipOutputStream(outputStream);
            File path = new File(srcPath);
            zipRecursive(path, zipOutputStream, path.getName(), isRootSrc);
            long endTime = System.currentTimeMillis();
            // elapsed-time message; it is built but not printed
            String message = "压缩完成，耗时：" + (endTime - startTime) + " ms";
        } catch (Exception e) {
            // Any failure, including an IOException while reading a file, reaches the caller as
            // this unchecked exception.
            throw new RuntimeException("zip error from ZipUtils", e);
        } finally {
            if (zipOutputStream != null) {
                try {
                    // Closing the ZipOutputStream finishes the archive and also closes the
                    // caller's outputStream.
                    zipOutputStream.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
        }
    }

    public static boolean unzip(String zipPath, String descDir) {
        boolean flag = false;
        File zipFile = new File(zipPath);
        File pathFile = new File(descDir);
        if (!pathFile.exists()) {
            pathFile.mkdirs();
        }
        try {
            ZipFile zip = null;
            // The ZipFile constructor that takes a Charset exists only from API 24; older devices
            // open the archive with the default entry-name encoding.
            if (Build.VERSION.SDK_INT >= 24) {
                zip = new ZipFile(zipFile, Charset.forName("gbk"));
            } else {
                zip = new ZipFile(zipFile);
            }
            Enumeration<?> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = (ZipEntry) entries.nextElement();
                String zipEntryName = entry.getName();
                // Entry names are appended directly to descDir, so descDir needs a trailing
                // separator: "/data/out/" plus "a/b.txt" gives "/data/out/a/b.txt".
                String outPath = (descDir + zipEntryName).replace("/", File.separator);
                if (!isInsideDir(descDir, outPath)) {
                    continue;
                }
                InputStream in = zip.getInputStream(entry);
                // Creates the entry's parent folders. For a folder entry "a/", this creates
                // "/data/out/a", and the isDirectory check below then skips the entry.
                File file = new File(outPath.substring(0, outPath.lastIndexOf(File.separator)));
                if (!file.exists()) {
                    file.mkdirs();
                }
                if (new File(outPath).isDirectory()) {
                    continue;
                } else {
                    // output-path message; it is built but not printed
                    String message = "当前zip解压之后的路径为：" + outPath;
                }
                OutputStream out = new FileOutputStream(outPath);
                byte[] buf1 = new byte[2048];
                int len;
                while ((len = in.read(buf1)) > 0) {
                    out.write(buf1, 0, len);
                }
                in.close();
                out.close();
            }
            // Reached only when every entry was handled without an IOException; otherwise false is
            // returned.
            flag = true;
            zip.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return flag;
    }

    private static boolean isInsideDir(String descDir, String outPath) throws IOException {
        // Canonical paths resolve ".." before the comparison. With descDir "/data/out/", an entry
        // "../x" resolves to "/data/x", which does not start with "/data/out/", so it is skipped.
        String base = new File(descDir).getCanonicalPath();
        if ((descDir.endsWith("/") || descDir.endsWith(File.separator)) && !base.endsWith(File.separator)) {
            base = base + File.separator;
        }
        String target = new File(outPath).getCanonicalPath();
        // The second test accepts the target folder itself, whose canonical path lacks the
        // trailing separator added to base.
        return target.startsWith(base) || (target + File.separator).equals(base);
    }
}
