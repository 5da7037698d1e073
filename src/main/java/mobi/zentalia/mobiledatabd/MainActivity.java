/*
 * Runs the pack search screen. onCreate sets up a DbBackend, binds the four range fields and the
 * list, and wires the search button to search(). Each search passes the four fields to DbBackend
 * as raw text and shows the returned packs through a new DataAdapter. The connection stays usable
 * until onDestroy closes it.
 */
package mobi.zentalia.mobiledatabd;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;

import mobi.zentalia.mobiledatabd.Adaptor.DataAdapter;
import mobi.zentalia.mobiledatabd.Adaptor.DataModel;
import mobi.zentalia.mobiledatabd.Database.DbBackend;

/**
 * Launcher: searches the packaged DataPack database by data and validity and lists the packs.
 */
public class MainActivity extends Activity {

    /**
     * Table name passed unchanged to both DbBackend searches.
     */
    private static final String TABLE = "DataPack";

    /**
     * Package-private so MainActivityTest can check after destroy that the connection is closed.
     */
    DbBackend dbBackend;
    private EditText etMinData;
    private EditText etMaxData;
    private EditText etMinValidity;
    private EditText etMaxValidity;
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The first DbBackend copies the DataPack asset into the database path.
        dbBackend = new DbBackend(this);

        etMinData = findViewById(R.id.editTextMinData);
        etMaxData = findViewById(R.id.editTextMaxData);
        etMinValidity = findViewById(R.id.editTextMinValidity);
        etMaxValidity = findViewById(R.id.editTextMaxValidity);
        listView = findViewById(R.id.listView);

        findViewById(R.id.buttonSearch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
    }

    private void search() {
        String minData = etMinData.getText().toString();
        String maxData = etMaxData.getText().toString();
        String minValidity = etMinValidity.getText().toString();
        String maxValidity = etMaxValidity.getText().toString();

        ArrayList<DataModel> result;
        // Only when both validity fields are empty does the search ignore validity; if just one is
        // filled, searchDataMain gets the other as an empty string.
        if (minValidity.isEmpty() && maxValidity.isEmpty()) {
            result = dbBackend.searchDataSecondary(TABLE, minData, maxData);
        } else {
            result = dbBackend.searchDataMain(TABLE, minData, maxData, minValidity, maxValidity);
        }
        // A fresh adapter on each search replaces the rows of the previous one.
        listView.setAdapter(new DataAdapter(this, result));
    }

    @Override
    protected void onDestroy() {
        // The connection is closed before the superclass teardown runs.
        dbBackend.closeDbConnection();
        super.onDestroy();
    }
}
