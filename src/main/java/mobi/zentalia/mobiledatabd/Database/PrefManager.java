/*
 * Stores small app settings in the private SharedPreferences file myPrefManager, reusing one
 * editor created in the constructor. Each setter writes one key and commits synchronously, so a
 * value is on disk when the call returns. Getters return fixed defaults for missing keys: version
 * 1, counter 1, adptCounter 0, adsTf true.
 */
package mobi.zentalia.mobiledatabd.Database;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefManager {


    // Shared Preferences
    SharedPreferences pref;
    // Editor for Shared preferences
    SharedPreferences.Editor editor;
    // Context
    Context _context;

    // Shared pref mode
    int PRIVATE_MODE = Context.MODE_PRIVATE;
    // Shared preferences file name
    private static final String PREF_NAME = "myPrefManager";
    private static final String KEY_VERSION = "version";
    private static final String KEY_COUNTER = "counter";
    private static final String KEY_ADPT_COUNTER = "adptCounter";
    private static final String KEY_ADS_TF = "adsTf";

    // Constructor
    public PrefManager(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
        editor.apply();
    }

    public void setVersion(int version) {
        editor.putInt(KEY_VERSION, version);
        editor.commit();
    }

    public int getVersion() {

        // MyDatabase compares this with its version 5; the default 1 makes a first run copy the
        // database.
        return pref.getInt(KEY_VERSION, 1);
    }

    public void setCounter(int counter) {
        editor.putInt(KEY_COUNTER, counter);
        editor.commit();
    }

    public int getCounter() {

        return pref.getInt(KEY_COUNTER, 1);
    }

    public void setAdptCounter(int adptCounter) {
        editor.putInt(KEY_ADPT_COUNTER, adptCounter);
        editor.commit();
    }

    public int getAdptCounter() {

        return pref.getInt(KEY_ADPT_COUNTER, 0);
    }


    public void setAdsTf(boolean adsTf) {
        editor.putBoolean(KEY_ADS_TF, adsTf);
        editor.commit();
    }

    public boolean getAdsTf() {

        return pref.getBoolean(KEY_ADS_TF, true);
    }

    /**
     * Removing every key resets version to its default of 1, so the next MyDatabase construction
     * runs its version check and initialize again.
     */
    public void clearAll() {
        editor.clear();
        editor.commit();
    }

}
