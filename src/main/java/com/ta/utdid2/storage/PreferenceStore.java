package com.ta.utdid2.storage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Preferences kept in one file, as SharedPreferences keep theirs: string, int, long, float and
 * boolean values by key. The file is a properties file whose values start with their type letter
 * (S, I, L, F or B) and a colon, so that each value is read back as the type it was put.
 */
public final class PreferenceStore {
    private final File file;
    private Map<String, Object> values = new HashMap<String, Object>();

    PreferenceStore(File file) {
        this.file = file;
        if (!file.exists()) {
            return;
        }
        Properties props = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            props.load(in);
        } catch (IOException e) {
            return;
        }
        for (String key : props.stringPropertyNames()) {
            String text = props.getProperty(key);
            String value = text.substring(2);
            switch (text.charAt(0)) {
                case 'I':
                    values.put(key, Integer.valueOf(value));
                    break;
                case 'L':
                    values.put(key, Long.valueOf(value));
                    break;
                case 'F':
                    values.put(key, Float.valueOf(value));
                    break;
                case 'B':
                    values.put(key, Boolean.valueOf(value));
                    break;
                default:
                    values.put(key, value);
            }
        }
    }

    /** Whether the store's file exists; the store is written to it at the next commit. */
    public boolean checkFile() {
        return file.exists();
    }

    /** The long value of the key, or 0 if it has none. */
    public long getLong(String key) {
        Object value = values.get(key);
        return value instanceof Number ? ((Number) value).longValue() : 0;
    }

    /** The string value of the key, or def if it has none. */
    public String getString(String key, String def) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : def;
    }

    /** A copy of every key with its value. */
    public Map<String, ?> getAll() {
        return new HashMap<String, Object>(values);
    }

    /** An editor of the store's values, which commit writes to the file. */
    public StoreEditor edit() {
        return new StoreEditor();
    }

    /**
     * Changes to the store: they take effect, and are written to the file, on commit.
     */
    public final class StoreEditor {
        private final Map<String, Object> changed = new HashMap<String, Object>(values);

        /** A null value removes the key, as in SharedPreferences. */
        public void putString(String key, String value) {
            if (value == null) {
                changed.remove(key);
            } else {
                changed.put(key, value);
            }
        }

        public void putInt(String key, int value) {
            changed.put(key, value);
        }

        public void putLong(String key, long value) {
            changed.put(key, value);
        }

        public void putFloat(String key, float value) {
            changed.put(key, value);
        }

        public void putBoolean(String key, boolean value) {
            changed.put(key, value);
        }

        /** Removes every value. */
        public void clear() {
            changed.clear();
        }

        /** Writes the values to the file; false if it can't be written. */
        public boolean commit() {
            Properties props = new Properties();
            for (Map.Entry<String, Object> entry : changed.entrySet()) {
                Object value = entry.getValue();
                String type = value instanceof String ? "S" : value.getClass().getSimpleName().substring(0, 1);
                props.setProperty(entry.getKey(), type + ":" + value);
            }
            try (OutputStream out = new FileOutputStream(file)) {
                props.store(out, null);
            } catch (IOException e) {
                return false;
            }
            values = new HashMap<String, Object>(changed);
            return true;
        }
    }
}
