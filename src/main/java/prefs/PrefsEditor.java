package prefs;

import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/** Editor of {@link AppPreferences}: hashes each key and encrypts each value it puts. */
public class PrefsEditor implements SharedPreferences.Editor {
    private final AppPreferences prefs;
    private final SharedPreferences.Editor editor;

    public PrefsEditor(AppPreferences prefs) {
        this.prefs = prefs;
        this.editor = prefs.preferences.edit();
    }

    private PrefsEditor put(String key, String value) {
        editor.putString(AppPreferences.hashKey(key), AppPreferences.encryptValue(prefs, value));
        return this;
    }

    @Override
    public PrefsEditor putString(String key, String value) {
        if (value == null) {
            return remove(key);
        }
        return put(key, value);
    }

    @Override
    public PrefsEditor putStringSet(String key, Set<String> values) {
        if (values == null) {
            return remove(key);
        }
        Set<String> stored = new HashSet<>();
        for (String value : values) {
            stored.add(AppPreferences.encryptValue(prefs, value));
        }
        editor.putStringSet(AppPreferences.hashKey(key), stored);
        return this;
    }

    @Override
    public PrefsEditor putInt(String key, int value) {
        return put(key, String.valueOf(value));
    }

    @Override
    public PrefsEditor putLong(String key, long value) {
        return put(key, String.valueOf(value));
    }

    @Override
    public PrefsEditor putFloat(String key, float value) {
        return put(key, String.valueOf(value));
    }

    @Override
    public PrefsEditor putBoolean(String key, boolean value) {
        return put(key, String.valueOf(value));
    }

    @Override
    public PrefsEditor remove(String key) {
        editor.remove(AppPreferences.hashKey(key));
        return this;
    }

    @Override
    public PrefsEditor clear() {
        editor.clear();
        return this;
    }

    @Override
    public boolean commit() {
        return editor.commit();
    }

    @Override
    public void apply() {
        editor.apply();
    }
}
