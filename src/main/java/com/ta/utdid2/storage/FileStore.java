package com.ta.utdid2.storage;

import java.io.File;

/**
 * A folder of preference stores, one file each.
 */
public final class FileStore {
    private final File dir;

    /**
     * @param path the folder's path; the folder must exist for stores to be written
     */
    public FileStore(String path) {
        this.dir = new File(path);
    }

    /**
     * The store kept in the file of this name in the folder, read now if the file exists.
     */
    public PreferenceStore getStore(String name) {
        return new PreferenceStore(new File(dir, name));
    }
}
