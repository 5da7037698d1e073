/*
 * Gives each instance its own readable SQLite connection to the bundled database, opened in the
 * constructor; every construction also replaces the shared static helper.
 */
package mobi.zentalia.mobiledatabd.Database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class DbObject {

    private static MyDatabase dbHelper;

    private SQLiteDatabase db;

    public DbObject(Context context) {
        dbHelper = new MyDatabase(context);
        db = dbHelper.getReadableDatabase();
    }

    public SQLiteDatabase getDbConnection() {
        return db;
    }

    public void closeDbConnection() {
        if (db != null) {
            db.close();
        }
    }


}
