/*
 * Robolectric tests of how MyDatabase keeps the copied database file in step with the packaged
 * asset through a stored version, plus the PrefManager defaults. One test seeds a stale file at
 * version 4 and expects the asset copied over and version 5 stored. Another routes the database
 * path under a regular file so the copy fails. It expects no version to be stored, then expects
 * the next construction at a working path to copy and store 5.
 */
package mobi.zentalia.mobiledatabd.Database;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.preference.PreferenceManager;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyDatabaseTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aDifferentStoredVersionReplacesTheFileWithTheAsset() throws Exception {
        File dbFile = context.getDatabasePath("DataPack");
        dbFile.getParentFile().mkdirs();
        Files.write(dbFile.toPath(), "old".getBytes());
        PrefManager prefManager = new PrefManager(context);
        // Version 4 is written both through PrefManager and under "db_ver" in the default
        // preferences; both must read 5 after construction.
        prefManager.setVersion(4);
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("db_ver", 4).commit();

        new MyDatabase(context);

        assertArrayEquals(asset(), Files.readAllBytes(dbFile.toPath()));
        assertEquals(5, prefManager.getVersion());
        assertEquals(5, PreferenceManager.getDefaultSharedPreferences(context).getInt("db_ver", 0));
    }

    @Test
    public void aFailedCopyStoresNoVersionSoTheNextStartCopiesAgain() throws Exception {
        // A regular file used as the parent directory, so the database file cannot be created
        // beneath it.
        File notADirectory = new File(context.getCacheDir(), "file");
        notADirectory.getParentFile().mkdirs();
        Files.write(notADirectory.toPath(), "x".getBytes());
        // A one-element array lets the anonymous wrapper see the path swapped later in the test.
        File[] dbPath = {new File(notADirectory, "DataPack")};
        Context failingPath = new ContextWrapper(context) {
            @Override
            public File getDatabasePath(String name) {
                return dbPath[0];
            }
        };

        new MyDatabase(failingPath);
        // 1 is the value an unset version reads as, the same default clearAll restores below.
        assertEquals(1, new PrefManager(context).getVersion());

        // The same wrapper now returns the real path, so this construction must copy successfully.
        dbPath[0] = context.getDatabasePath("DataPack");
        new MyDatabase(failingPath);
        assertArrayEquals(asset(), Files.readAllBytes(dbPath[0].toPath()));
        assertEquals(5, new PrefManager(context).getVersion());
    }

    @Test
    public void prefManagerDefaultsComeBackAfterClearAll() {
        PrefManager prefManager = new PrefManager(context);
        prefManager.setVersion(5);
        prefManager.setCounter(7);
        prefManager.setAdptCounter(3);
        prefManager.setAdsTf(false);
        // Fresh PrefManager instances show the values were persisted, not just held by the first
        // instance.
        assertEquals(7, new PrefManager(context).getCounter());
        assertEquals(3, new PrefManager(context).getAdptCounter());
        assertFalse(new PrefManager(context).getAdsTf());

        prefManager.clearAll();

        // After clearAll the defaults are version 1, counter 1, adapter counter 0 and ads flag
        // true.
        assertEquals(1, prefManager.getVersion());
        assertEquals(1, prefManager.getCounter());
        assertEquals(0, prefManager.getAdptCounter());
        assertTrue(prefManager.getAdsTf());
    }

    /**
     * Reads the packaged asset to compare byte for byte with the copied file.
     */
    private byte[] asset() throws Exception {
        try (InputStream is = context.getAssets().open("DataPack")) {
            return is.readAllBytes();
        }
    }
}
