/*
 * Mirrors one set of key-value preferences between app-private SharedPreferences and a
 * PreferenceStore kept in a folder on external storage. The constructor reads the storage state,
 * opens the folder store, compares the "t2" stamps of both sides and copies the whole set from one
 * side onto the other, stamping both afresh only when neither had a stamp. Writes go through
 * putString into two lazily created editors that stay buffered until commit flushes them, reloads
 * the preferences and, if storage became mounted later, opens the file store then. getString reads
 * the preferences first and falls back to the file store, and both it and putString call
 * checkFileStore, which commits when the store's file check fails.
 */
package com.ta.utdid2.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Environment;

import com.ta.utdid2.common.utils.StringUtils;

import java.io.File;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

// Keeps a SharedPreferences file and a copy on external storage in sync, using the "t2" timestamps.
public final class DualPreferences {
    /**
     * Name used both for the SharedPreferences file and for the store inside the folder.
     */
    private String prefName = "";
    /**
     * Folder under the external storage root; an empty name disables the file side in the
     * constructor.
     */
    private String dirName = "";
    private boolean ready = false;
    /**
     * Derived from the storage state: "mounted" gives read and write, "mounted_ro" gives read
     * only, anything else neither.
     */
    private boolean sdReadable = false;
    private boolean sdWritable = false;
    private SharedPreferences sharedPrefs = null;
    private PreferenceStore fileStore = null;
    /**
     * Buffered editors created on the first putString and kept after commit, so later puts reuse
     * the same objects.
     */
    private SharedPreferences.Editor prefsEditor = null;
    private PreferenceStore.StoreEditor fileEditor = null;
    private Context context = null;
    private FileStore dirStore = null;
    /**
     * Set to true in the constructor and assigned nowhere else, so the "!preferFile" branches in
     * the constructor and commit are not taken.
     */
    private boolean preferFile = false;

    public DualPreferences(Context c, String dirName, String prefName) {
        this.ready = false;
        this.preferFile = true;
        this.prefName = prefName;
        this.dirName = dirName;
        this.context = c;
        long valuePrefsTime = 0;
        long valueStoreTime = 0;
        if (this.context != null) {
            this.sharedPrefs = this.context.getSharedPreferences(prefName, 0);
            // Without external storage this "t" value stays the prefs stamp; it is replaced by
            // "t2" below once the folder store opens.
            valuePrefsTime = this.sharedPrefs.getLong("t", 0);
        }

        String mediaStateStr = getExternalState();
        if (!StringUtils.isEmpty(mediaStateStr)) {
            if(mediaStateStr.equals("mounted")) {
                this.sdReadable = true;
                this.sdWritable = true;
            } else if(mediaStateStr.equals("mounted_ro")) {
                this.sdReadable = true;
                this.sdWritable = false;
            } else {
                this.sdReadable = false;
                this.sdWritable = false;
            }
        } else {
            this.sdReadable = false;
            this.sdWritable = false;
        }

        // A non-null context guarantees sharedPrefs was set above, so the sync block can use it
        // without a null check.
        if ((this.sdReadable || this.sdWritable) && this.context != null && !StringUtils.isEmpty(dirName)) {
            this.dirStore = openDirStore(dirName);
            if (this.dirStore != null) {
                try {
                    this.fileStore = this.dirStore.getStore(prefName);
                    // Both "t" reads are overwritten on the next lines, so only the "t2" stamps
                    // take part in the comparison.
                    valueStoreTime = this.fileStore.getLong("t");
                    valuePrefsTime = this.sharedPrefs.getLong("t2", 0);
                    valueStoreTime = this.fileStore.getLong("t2");

                    // Each copy carries every Long entry, "t2" included, so afterwards both sides
                    // hold the source's stamp. Examples: prefs 100, store 200 copies prefs to
                    // store; prefs 300, store 200 copies store to prefs; prefs 0, store 200 copies
                    // store to prefs; prefs 100, store 0 and equal stamps (both 0 too) copy prefs
                    // to store.
                    if (valuePrefsTime < valueStoreTime && valuePrefsTime > 0) {
                        copyPrefsToStore(this.sharedPrefs, this.fileStore);
                        // The store is fetched again after the copy so later reads go through a
                        // store obtained after the write.
                        this.fileStore = this.dirStore.getStore(prefName);
                    } else if (valuePrefsTime > valueStoreTime && valueStoreTime > 0) {
                        copyStoreToPrefs(this.fileStore, this.sharedPrefs);
                        // SharedPreferences is looked up again after the copy; the same happens
                        // after every copy into the preferences.
                        this.sharedPrefs = this.context.getSharedPreferences(prefName, 0);
                    } else if (valuePrefsTime == 0 && valueStoreTime > 0) {
                        copyStoreToPrefs(this.fileStore, this.sharedPrefs);
                        this.sharedPrefs = this.context.getSharedPreferences(prefName, 0);
                    } else if (valueStoreTime == 0 && valuePrefsTime > 0) {
                        copyPrefsToStore(this.sharedPrefs, this.fileStore);
                        this.fileStore = this.dirStore.getStore(prefName);
                    } else if (valuePrefsTime == valueStoreTime) {
                        copyPrefsToStore(this.sharedPrefs, this.fileStore);
                        this.fileStore = this.dirStore.getStore(prefName);
                    }
                } catch (Exception e) {}
            }
        }

        // The local stamps keep their values from before the copy, so after a sync of 100 against
        // 200 this holds, but the next test fails because the stamps were not both zero.
        if (valuePrefsTime != valueStoreTime || (valuePrefsTime == 0 && valueStoreTime == 0)) {
            long curTime = System.currentTimeMillis();
            // With preferFile true, fresh stamps are written only when neither side had a stamp,
            // e.g. on first use, giving both sides the same current time.
            if (!this.preferFile || (this.preferFile && valuePrefsTime == 0 && valueStoreTime == 0)) {
                if (this.sharedPrefs != null) {
                    Editor edit = this.sharedPrefs.edit();
                    edit.putLong("t2", curTime);
                    edit.commit();
                }

                try {
                    // fileStore is null when external storage was unavailable, so then only the
                    // preferences get the stamp.
                    if (this.fileStore != null) {
                        PreferenceStore.StoreEditor storeedit = this.fileStore.edit();
                        storeedit.putLong("t2", curTime);
                        storeedit.commit();
                    }
                } catch (Exception e) {}
            }
        }
    }

    /**
     * Clearing first makes the store an exact copy of the types handled: keys absent from the
     * source are removed, and values that are not String, Integer, Long, Float or Boolean (such as
     * string sets) are dropped.
     */
    private static void copyPrefsToStore(SharedPreferences src, PreferenceStore dst) {
        if (src != null && dst != null) {
            PreferenceStore.StoreEditor storeedit = dst.edit();
            if (storeedit != null) {
                storeedit.clear();
                Map<String, ?> mapAll = src.getAll();
                Iterator<? extends Entry<String, ?>> iterate = mapAll.entrySet().iterator();

                while (iterate.hasNext()) {
                    Entry entry = iterate.next();
                    String key = (String)entry.getKey();
                    Object value = entry.getValue();
                    if (value instanceof String) {
                        storeedit.putString(key, (String)value);
                    } else if (value instanceof Integer) {
                        storeedit.putInt(key, (Integer)value);
                    } else if (value instanceof Long) {
                        storeedit.putLong(key, (Long)value);
                    } else if (value instanceof Float) {
                        storeedit.putFloat(key, (Float)value);
                    } else if (value instanceof Boolean) {
                        storeedit.putBoolean(key, (Boolean)value);
                    }
                }

                storeedit.commit();
            }
        }
    }

    /**
     * Mirror of copyPrefsToStore: clears the preferences, copies the five handled types and
     * commits once at the end.
     */
    private static void copyStoreToPrefs(PreferenceStore src, SharedPreferences dst) {
        if (src != null && dst != null) {
            Editor edit = dst.edit();
            if (edit != null) {
                edit.clear();
                Set keyvalue = src.getAll().entrySet();
                Iterator iterate = keyvalue.iterator();

                while (iterate.hasNext()) {
                    Entry entry = (Entry)iterate.next();
                    String key = (String)entry.getKey();
                    Object value = entry.getValue();
                    if (value instanceof String) {
                        edit.putString(key, (String)value);
                    } else if (value instanceof Integer) {
                        edit.putInt(key, ((Integer)value).intValue());
                    } else if (value instanceof Long) {
                        edit.putLong(key, ((Long)value).longValue());
                    } else if (value instanceof Float) {
                        edit.putFloat(key, ((Float)value).floatValue());
                    } else if (value instanceof Boolean) {
                        edit.putBoolean(key, ((Boolean)value).booleanValue());
                    }
                }

                edit.commit();
            }
        }
    }

    /**
     * Builds "<external root><separator><dirName>" and creates the folder if missing. It also
     * stores the result in the dirStore field as a side effect, which commit relies on when it
     * opens the store late.
     */
    private FileStore openDirStore(String dirName) {
        FileStore filestore = null;
        File folder = null;
        File dir = Environment.getExternalStorageDirectory();
        if (dir != null) {
            String folderName = String.format("%s%s%s", new Object[]{dir.getAbsolutePath(), File.separator, dirName});
            folder = new File(folderName);
            if (!folder.exists()) {
                folder.mkdirs();
            }
        }

        if (folder != null) {
            this.dirStore = new FileStore(folder.getAbsolutePath());
            filestore = this.dirStore;
        }

        return filestore;
    }

    private static String getExternalState() {
        String mediaStateStr = "";

        try {
            // An exception leaves the empty string, which callers treat the same as unmounted
            // storage.
            mediaStateStr = Environment.getExternalStorageState();
        } catch (NullPointerException nullpointerexception) {
            ;
        }

        return mediaStateStr;
    }

    /**
     * Returns false without committing when there is no file store; when the store's file check
     * fails, commit flushes the pending edits and fetches the store again. Callers ignore the
     * result.
     */
    private boolean checkFileStore() {
        boolean ret = false;
        if (this.fileStore != null) {
            ret = this.fileStore.checkFile();
            if (!ret) {
                this.commit();
            }
        }

        return ret;
    }

    public final String getString(String key) {
        this.checkFileStore();
        // An empty string from the preferences counts as missing, so a key stored as "" there but
        // "abc" in the file store returns "abc"; "" is returned when neither side has a value.
        String ret = "";
        if (this.sharedPrefs != null) {
            ret = this.sharedPrefs.getString(key, "");
            if (!StringUtils.isEmpty(ret)) {
                return ret;
            }
        }

        if (this.fileStore != null) {
            ret = this.fileStore.getString(key, "");
        }

        return ret;
    }

    public final void putString(String key, String value) {
        // Empty keys and "t" are ignored, keeping the stamp key out of caller writes; "t2" is not
        // filtered.
        if (!StringUtils.isEmpty(key) && !key.equals("t")) {
            if (this.prefsEditor == null && this.sharedPrefs != null) {
                this.prefsEditor = this.sharedPrefs.edit();
            }

            // The file editor is created only when storage was writable at construction, so a
            // read-only mount gets preference writes only.
            if (this.sdWritable && this.fileEditor == null && this.fileStore != null) {
                this.fileEditor = this.fileStore.edit();
            }

            // Runs before the puts, so a failed file check commits the earlier buffered edits
            // before this value is added.
            this.checkFileStore();
            if (this.prefsEditor != null) {
                this.prefsEditor.putString(key, value);
            }

            if (this.fileEditor != null) {
                this.fileEditor.putString(key, value);
            }

        }
    }

    public final boolean commit() {
        boolean ret = true;
        long curTime = System.currentTimeMillis();
        if (this.prefsEditor != null) {
            // Never true with the constructor's preferFile, so commit does not write a "t" stamp.
            if (!this.preferFile && this.sharedPrefs != null) {
                this.prefsEditor.putLong("t", curTime);
            }

            // A failed preferences commit makes the method return false, but the file side is
            // still attempted.
            if (!this.prefsEditor.commit()) {
                ret = false;
            }
        }

        if (this.sharedPrefs != null && this.context != null) {
            this.sharedPrefs = this.context.getSharedPreferences(this.prefName, 0);
        }

        String mediaStateStr = getExternalState();
        if (!StringUtils.isEmpty(mediaStateStr)) {
            if(mediaStateStr.equals("mounted")) {
                // A null store while mounted means storage was unavailable at construction. It is
                // opened now, its contents copied into the preferences, and a fresh editor created
                // for later puts.
                if (this.fileStore == null) {
                    FileStore mediaState = this.openDirStore(this.dirName);
                    if (mediaState != null) {
                        this.fileStore = mediaState.getStore(this.prefName);
                        if (!this.preferFile) {
                            copyPrefsToStore(this.sharedPrefs, this.fileStore);
                        } else {
                            copyStoreToPrefs(this.fileStore, this.sharedPrefs);
                        }

                        this.fileEditor = this.fileStore.edit();
                    }
                } else if (this.fileEditor != null && !this.fileEditor.commit()) {
                    ret = false;
                }
            }

            // && binds tighter than ||, so the store is fetched again when mounted, or when
            // read-only and a store already exists.
            if (mediaStateStr.equals("mounted") || mediaStateStr.equals("mounted_ro") && this.fileStore != null) {
                try {
                    if (this.dirStore != null) {
                        this.fileStore = this.dirStore.getStore(this.prefName);
                    }
                } catch (Exception e) {
                    ;
                }
            }
        }

        return ret;
    }
}
