/*
 * Static helpers that list, copy, read and delete files and folders using java.io and java.nio.
 * listFiles and copyDirectory walk folders by recursion. copyDirectory hands each file to
 * copyFile, which opens the source and passes the stream to copy. deleteDirectory only delegates
 * to deleteRecursively.
 */
package com.prilavio.micromind.viewmodel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;

/**
 * File helpers used by backup, restore and the home screen's auto backup.
 */
public final class FileUtils {
    private FileUtils() {
    }

    /**
     * Files (not folders) in dir, with one of the extensions when extensions is not null,
     * searching sub-folders when recursive.
     */
    public static Collection<File> listFiles(File dir, String[] extensions, boolean recursive) {
        // File.listFiles returns null when dir is not a readable folder, so the result is then
        // empty rather than an error.
        ArrayList<File> result = new ArrayList<>();
        File[] children = dir.listFiles();
        if (children == null) {
            return result;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                if (recursive) {
                    // Sub-folders are never added themselves; only their files join the list, in
                    // the order File.listFiles gives, which java.io does not sort.
                    result.addAll(listFiles(child, extensions, true));
                }
            } else if (extensions == null || hasExtension(child.getName(), extensions)) {
                result.add(child);
            }
        }
        return result;
    }

    private static boolean hasExtension(String name, String[] extensions) {
        for (String extension : extensions) {
            // The dot is added here, so extensions are given without it: "txt" matches "notes.txt"
            // but not "notes.TXT" or a file named just "txt".
            if (name.endsWith("." + extension)) {
                return true;
            }
        }
        return false;
    }

    public static void copyFile(File source, File target) throws IOException {
        File parent = target.getParentFile();
        // Missing parent folders are created first. The result of mkdirs is not checked, so a
        // failure shows up as the FileNotFoundException of the output stream.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (InputStream in = new FileInputStream(source)) {
            copy(in, target);
        }
        // This runs after both streams are closed, so the copy ends up with the source's
        // modification time.
        target.setLastModified(source.lastModified());
    }

    /**
     * Copies the folder's content into target, keeping the files' dates when preserveDate.
     */
    public static void copyDirectory(File source, File target, boolean preserveDate) throws IOException {
        if (!target.exists()) {
            target.mkdirs();
        }
        File[] children = source.listFiles();
        // When source is not a readable folder, target is still created but left empty.
        if (children == null) {
            return;
        }
        for (File child : children) {
            File copy = new File(target, child.getName());
            if (child.isDirectory()) {
                copyDirectory(child, copy, preserveDate);
            } else {
                copyFile(child, copy);
                // copyFile has already given the copy the source's time, so without preserveDate
                // that time is overwritten with the current time.
                if (!preserveDate) {
                    copy.setLastModified(System.currentTimeMillis());
                }
            }
        }
    }

    /**
     * Writes the stream to target and closes the stream.
     */
    public static void copy(InputStream in, File target) throws IOException {
        // Both streams are resources of this try, so the caller's stream is closed even when
        // writing fails. An existing target is overwritten.
        try (InputStream input = in; OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int length;
            // The loop stops when read returns -1 at the end of the stream.
            while ((length = input.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
        }
    }

    public static byte[] readBytes(File file) throws IOException {
        return Files.readAllBytes(file.toPath());
    }

    public static boolean deleteRecursively(File file) {
        // A plain file gives a null child list, which ends the recursion. Children are deleted
        // first because File.delete refuses a non-empty folder.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        // Only this file's outcome is returned. If any child could not be deleted, this delete
        // fails too and returns false.
        return file.delete();
    }

    public static void deleteDirectory(File dir) {
        deleteRecursively(dir);
    }
}
