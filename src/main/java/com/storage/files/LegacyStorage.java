package com.storage.files;

import android.content.Context;

import java.io.File;

/**
 * Where older versions kept their files: the top of the app's data folder.
 */
public final class LegacyStorage {

    /**
     * Resolves name against dataDir, not getFilesDir where FileStorage looks.
     */
    public static File getFile(String name, Context context) {
        return new File(context.getApplicationInfo().dataDir, name);
    }
}
