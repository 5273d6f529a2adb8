/*
 * Reads, writes and deletes files by name inside the context's files directory, storing text as
 * UTF-8. Every method resolves the name through getFile, so they all agree on the location.
 * readString returns null for a missing file instead of throwing, and writeString replaces any
 * existing content.
 */
package com.storage.files;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Files kept by name in the app's own files folder.
 */
public final class FileStorage {

    public static File getFile(String name, Context context) {
        return new File(context.getFilesDir(), name);
    }

    /**
     * Returns null when there is no such file.
     */
    public static String readString(String name, Context context) throws IOException {
        File file = getFile(name, context);
        if (!file.exists()) {
            return null;
        }
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    public static void writeString(String text, String name, Context context) throws IOException {
        Files.write(getFile(name, context).toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    public static void delete(String name, Context context) {
        // The boolean result of File.delete is dropped, so deleting a missing file is not
        // reported.
        getFile(name, context).delete();
    }
}
