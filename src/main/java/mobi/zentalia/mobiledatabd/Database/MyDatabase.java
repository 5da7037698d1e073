/*
 * Makes sure the prebuilt database file DataPack, shipped as an app asset, is present at the app's
 * database path and matches DATABASE_VERSION, recopying it when the version stored earlier
 * differs. The constructor runs the check only when the version recorded in PrefManager is not 5;
 * initialize then deletes an outdated file, and createDatabase copies the asset and records the
 * version in both the default SharedPreferences under db_ver and in PrefManager. Raising
 * DATABASE_VERSION is therefore what forces a fresh copy on devices that already have the file.
 * This runs before anything opens the database, since DbObject builds a MyDatabase and then calls
 * getReadableDatabase.
 */
package mobi.zentalia.mobiledatabd.Database;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;
import android.util.Log;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class MyDatabase extends SQLiteAssetHelper {
    private static final String TAG = "";
    private static final String DATABASE_NAME = "DataPack";
    private static final String SP_KEY_DB_VER = "db_ver";
    private static final int DATABASE_VERSION = 5;
    private final Context mContext;
    PrefManager prefManager;

    public MyDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        mContext = context;
        prefManager = new PrefManager(this.mContext);

        // A fresh install has no stored version, so PrefManager reports 1, which differs from 5
        // and triggers the copy.
        if (prefManager.getVersion() != DATABASE_VERSION) {
            initialize();
        }

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    private void initialize() {


        if (databaseExists()) {
            // The db_ver value falls back to PrefManager's version when missing, so an installed
            // file with db_ver 4 and DATABASE_VERSION 5 is deleted and then recopied below.
            int dbVersion = PreferenceManager.getDefaultSharedPreferences(mContext).getInt(SP_KEY_DB_VER, prefManager.getVersion());

            if (DATABASE_VERSION != dbVersion) {

                File dbFile = mContext.getDatabasePath(DATABASE_NAME);
                // A failed delete is only logged; the version stays unstored, so the next
                // construction tries again.
                if (!dbFile.delete()) {
                    Log.w(TAG, "Unable to update database");
                }
            }
        }
        // This second check runs after a possible delete, so both a first install and a version
        // change end in createDatabase.
        if (!databaseExists()) {
            createDatabase();
        }
    }

    private boolean databaseExists() {
        File dbFile = mContext.getDatabasePath(DATABASE_NAME);
        return dbFile.exists();
    }

    private void createDatabase() {
        String parentPath = mContext.getDatabasePath(DATABASE_NAME).getParent();
        String path = mContext.getDatabasePath(DATABASE_NAME).getPath();


        File dir = new File(parentPath);
        if (!dir.exists()) {
            // If the database directory cannot be made, nothing is copied and no version is
            // stored, so the next construction tries again.
            if (!dir.mkdir()) {
                Log.w(TAG, "Unable to create database directory");
                return;
            }
        }

        InputStream is = null;
        OutputStream os = null;
        try {
            is = mContext.getAssets().open(DATABASE_NAME);
            os = new FileOutputStream(path);

            byte[] buffer = new byte[1024];
            int length;
            // The asset is streamed in 1024-byte chunks until read returns a value that is not
            // positive, so files of any size are copied without loading them whole.
            while ((length = is.read(buffer)) > 0) {
                os.write(buffer, 0, length);
            }
            os.flush();

            // db_ver and the version are written only after a full copy. An IOException skips them.
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(mContext).edit();
            editor.putInt(SP_KEY_DB_VER, DATABASE_VERSION);
            editor.commit();
            prefManager.setVersion(DATABASE_VERSION);

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Each stream is closed separately so a failure closing one still lets the other
            // close.
            if (is != null) {
                try {

                    is.close();

                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
            if (os != null) {
                try {

                    os.close();

                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }

    }
}
