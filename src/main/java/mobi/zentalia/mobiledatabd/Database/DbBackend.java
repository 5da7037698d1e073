/*
 * Reads data-pack offers from the bundled database and turns each matching row into a DataModel.
 * Both searches run a distinct query on a caller-named table, select the same fifteen columns, and
 * filter the data column, plus the validity column in searchDataMain, by inclusive ranges whose
 * bounds are bound as query arguments. The connection comes from DbObject, opened when this object
 * is constructed, so a DbBackend can be queried right away; each search closes its own cursor but
 * leaves the connection open.
 */
package mobi.zentalia.mobiledatabd.Database;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

import mobi.zentalia.mobiledatabd.Adaptor.DataModel;

/**
 * Database
 */
public class DbBackend extends DbObject {


    public DbBackend(Context context) {
        super(context);
    }

    /**
     * The four bounds are filled into the where clause in order, so min_data, max_data,
     * min_validity and max_validity must be passed exactly in that order. With data bounds 1024
     * and 2048 and validity bounds 7 and 30, a row qualifies only if data is from 1024 to 2048 and
     * validity from 7 to 30, both ends included.
     */
    public ArrayList<DataModel> searchDataMain(String table, String min_data, String max_data, String min_validity, String max_validity) {
        ArrayList<DataModel> dataModels = new ArrayList<>();
        String[] selectionArgs = {min_data, max_data, min_validity, max_validity};

        // Passing true as the first argument makes the query distinct, so rows that agree on all
        // fifteen selected columns come back once; rows that differ only in unselected columns
        // such as data collapse together.
        Cursor c = getDbConnection().query(true, table, new String[]{"operator", "dataVolume", "validity", "taka", "ussdCode", "smsCode", "sendTo", "packageName", "validFor", "dataBlanceCheck", "dataBlanceCheckSms", "deactivateSms", "deactivateUssd", "others", "blanceCheck"}, "data >=? and data <=? and validity >=? and validity <= ?", selectionArgs, null, null, null, null);


        // moveToFirst returns false on an empty result, so no records are built and an empty list
        // is returned rather than null.
        if (c.moveToFirst()) {
            do {

                // getColumnIndexOrThrow throws IllegalArgumentException if the table lacks a named
                // column, so every table searched must have all fifteen columns.
                String operator = c.getString(c.getColumnIndexOrThrow("operator"));
                String dataVolume = c.getString(c.getColumnIndexOrThrow("dataVolume"));
                String validity = c.getString(c.getColumnIndexOrThrow("validity")).toString();
                String taka = c.getString(c.getColumnIndexOrThrow("taka"));
                String ussdCode = c.getString(c.getColumnIndexOrThrow("ussdCode"));
                String smsCode = c.getString(c.getColumnIndexOrThrow("smsCode"));
                String sendTo = c.getString(c.getColumnIndexOrThrow("sendTo"));
                String packageName = c.getString(c.getColumnIndexOrThrow("packageName"));
                String validFor = c.getString(c.getColumnIndexOrThrow("validFor"));
                String dataBlanceCheck = c.getString(c.getColumnIndexOrThrow("dataBlanceCheck"));
                String dataBlanceCheckSms = c.getString(c.getColumnIndexOrThrow("dataBlanceCheckSms"));
                String deactivateSms = c.getString(c.getColumnIndexOrThrow("deactivateSms"));
                String deactivateUssd = c.getString(c.getColumnIndexOrThrow("deactivateUssd"));
                String others = c.getString(c.getColumnIndexOrThrow("others"));
                String blanceCheck = c.getString(c.getColumnIndexOrThrow("blanceCheck"));

                // Arguments follow the DataModel constructor order, which puts deactivateSms
                // before deactivateUssd.
                dataModels.add(new DataModel(operator, dataVolume, validity, taka, ussdCode, smsCode, sendTo, packageName, validFor, dataBlanceCheck, dataBlanceCheckSms, deactivateSms, deactivateUssd, others, blanceCheck));
            } while (c.moveToNext());
        }
        // The cursor is closed only after the loop finishes; an exception while reading a row
        // skips this close.
        c.close();
        return dataModels;
    }

    /**
     * Same as searchDataMain but with no validity filter, so every offer whose data lies in the
     * inclusive range is returned regardless of validity.
     */
    public ArrayList<DataModel> searchDataSecondary(String table, String min_data, String max_data) {
        ArrayList<DataModel> dataModels = new ArrayList<>();


        String[] selectionArgs = {min_data, max_data};


        // Only two placeholders appear, matching the two-element selectionArgs; adding a bound
        // means growing both together.
        Cursor c = getDbConnection().query(true, table, new String[]{"operator", "dataVolume", "validity", "taka", "ussdCode", "smsCode", "sendTo", "packageName", "validFor", "dataBlanceCheck", "dataBlanceCheckSms", "deactivateSms", "deactivateUssd", "others", "blanceCheck"}, "data >=? and data <=?", selectionArgs, null, null, null, null);


        if (c.moveToFirst()) {
            do {

                String operator = c.getString(c.getColumnIndexOrThrow("operator"));
                String dataVolume = c.getString(c.getColumnIndexOrThrow("dataVolume"));
                String validity = c.getString(c.getColumnIndexOrThrow("validity")).toString();
                String taka = c.getString(c.getColumnIndexOrThrow("taka"));
                String ussdCode = c.getString(c.getColumnIndexOrThrow("ussdCode"));
                String smsCode = c.getString(c.getColumnIndexOrThrow("smsCode"));
                String sendTo = c.getString(c.getColumnIndexOrThrow("sendTo"));
                String packageName = c.getString(c.getColumnIndexOrThrow("packageName"));
                String validFor = c.getString(c.getColumnIndexOrThrow("validFor"));
                String dataBlanceCheck = c.getString(c.getColumnIndexOrThrow("dataBlanceCheck"));
                String dataBlanceCheckSms = c.getString(c.getColumnIndexOrThrow("dataBlanceCheckSms"));
                String deactivateSms = c.getString(c.getColumnIndexOrThrow("deactivateSms"));
                String deactivateUssd = c.getString(c.getColumnIndexOrThrow("deactivateUssd"));
                String others = c.getString(c.getColumnIndexOrThrow("others"));
                String blanceCheck = c.getString(c.getColumnIndexOrThrow("blanceCheck"));

                dataModels.add(new DataModel(operator, dataVolume, validity, taka, ussdCode, smsCode, sendTo, packageName, validFor, dataBlanceCheck, dataBlanceCheckSms, deactivateSms, deactivateUssd, others, blanceCheck));
            } while (c.moveToNext());
        }
        // The connection stays open after this close; closeDbConnection in DbObject is a separate
        // call.
        c.close();

        return dataModels;
    }

}
