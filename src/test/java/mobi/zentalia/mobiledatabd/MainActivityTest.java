/*
 * Robolectric tests of MainActivity against the real packaged database. First start must copy it
 * and store version 5, both search paths must return the expected package names, and destroy must
 * close the connection. The search helper fills the four fields and clicks the search button as a
 * user would. It then reads package names back from the list adapter, sorted so the checks do not
 * depend on row order.
 */
package mobi.zentalia.mobiledatabd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mobi.zentalia.mobiledatabd.Adaptor.DataModel;
import mobi.zentalia.mobiledatabd.Database.PrefManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void firstStartCopiesTheDatabaseAndStoresVersion5() {
        // setup drives the activity through onCreate, so the copy has run before the assertions.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertTrue(activity.getDatabasePath("DataPack").exists());
        assertEquals(5, new PrefManager(activity).getVersion());
        assertEquals(5, PreferenceManager.getDefaultSharedPreferences(activity).getInt("db_ver", 0));
    }

    @Test
    public void searchTakesInclusiveNumericRangesOfDataAndValidity() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // As text, "1024" sorts before "300": only a numeric comparison takes the 1 GB packs.
        assertEquals(List.of("Monthly Lite", "Monthly Pack", "Weekly Pack"), search(activity, "300", "1024", "7", "30"));
    }

    @Test
    public void searchWithoutValidityTakesAnyValidity() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // With validity left empty, "Daily Pack" joins the results; its data lies within 300 to
        // 1024, but its validity falls outside 7 to 30.
        assertEquals(List.of("Daily Pack", "Monthly Lite", "Monthly Pack", "Weekly Pack"), search(activity, "300", "1024", "", ""));
    }

    @Test
    public void destroyClosesTheDatabase() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();

        controller.destroy();

        // Reads the package-private dbBackend directly to check the connection state.
        assertFalse(controller.get().dbBackend.getDbConnection().isOpen());
    }

    private static List<String> search(MainActivity activity, String minData, String maxData, String minValidity, String maxValidity) {
        ((EditText) activity.findViewById(R.id.editTextMinData)).setText(minData);
        ((EditText) activity.findViewById(R.id.editTextMaxData)).setText(maxData);
        ((EditText) activity.findViewById(R.id.editTextMinValidity)).setText(minValidity);
        ((EditText) activity.findViewById(R.id.editTextMaxValidity)).setText(maxValidity);
        // Clicking the real button runs the same branch choice as user input would.
        activity.findViewById(R.id.buttonSearch).performClick();

        // The adapter's items are the DataModel objects DbBackend returned.
        ListAdapter adapter = ((ListView) activity.findViewById(R.id.listView)).getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            names.add(((DataModel) adapter.getItem(i)).getPackageName());
        }
        // Sorting removes any dependence on the order the database returns rows.
        Collections.sort(names);
        return names;
    }
}
