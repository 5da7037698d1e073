/*
 * Binds a list of DataModel records to rows of a ListView-style widget and opens SecondActivity
 * with the chosen record's fields when a row or its buy button is tapped. getCount, getItem and
 * getView all read the same list that was handed to the constructor, so a row's position is always
 * an index into that list. Rows are recycled: views are looked up once per inflated row, kept in a
 * ViewHolder stored as the row's tag, and refilled on every getView call. secondActivityData
 * copies fifteen fields into Intent extras, keyed by the same names as the DataModel getters.
 */
package mobi.zentalia.mobiledatabd.Adaptor;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import java.util.List;

import mobi.zentalia.mobiledatabd.Database.PrefManager;
import mobi.zentalia.mobiledatabd.R;
import mobi.zentalia.mobiledatabd.SecondActivity;

public class DataAdapter extends BaseAdapter {

    Context mContext;
    LayoutInflater inflater;
    /**
     * Holds only the others text of the row bound most recently; getView overwrites it on each
     * call, so it carries no state between rows.
     */
    String othersText;
    private List<DataModel> dataObjectlist = null;
    private PrefManager prefManager;


    public DataAdapter(Context context, List<DataModel> objectList) {
        mContext = context;
        dataObjectlist = objectList;
        inflater = LayoutInflater.from(mContext);
        prefManager = new PrefManager(mContext);


    }

    /**
     * Caches a row's child views so findViewById runs only when a row is first inflated, not on
     * every scroll.
     */
    private static class ViewHolder {

        TextView tvDataVolume;
        TextView tvTaka;
        TextView tvValidity;
        TextView tvVat;
        TextView tvOthers;
        TextView tvPackage;
        Button btnBuy;


    }

    @Override
    public int getCount() {
        return dataObjectlist.size();
    }

    @Override
    public DataModel getItem(int position) {
        return dataObjectlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the list position, so ids are stable only while the list is not
        // reordered.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        View row = view;

        final ViewHolder vHolder;


        // A null view means there is no recycled row to reuse, so a new one is inflated and its
        // holder built; otherwise the holder saved in the tag is fetched.
        if (view == null) {
            vHolder = new ViewHolder();

            // The row is inflated with a null parent and is not attached here; the ListView
            // attaches the returned row itself.
            row = inflater.inflate(R.layout.show_item, null, false);

            vHolder.tvDataVolume = row.findViewById(R.id.textViewData);
            vHolder.tvTaka = row.findViewById(R.id.textViewTaka);
            vHolder.tvValidity = row.findViewById(R.id.textViewValidity);
            vHolder.tvOthers = row.findViewById(R.id.textViewOthers);
            vHolder.tvPackage = row.findViewById(R.id.textViewPackageType);
            vHolder.btnBuy = row.findViewById(R.id.buttonBuy);

            // The tag is how a recycled row hands its holder back when it is reused.
            row.setTag(vHolder);

        } else {
            vHolder = (ViewHolder) row.getTag();
        }


        vHolder.tvDataVolume.setText(dataObjectlist.get(position).getDataVolume());
        vHolder.tvTaka.setText(dataObjectlist.get(position).getTaka());
        // A validity of "30" is shown as "Valid:30 Days".
        vHolder.tvValidity.setText("Valid:" + dataObjectlist.get(position).getValidity() + " Days");
        vHolder.tvPackage.setText(dataObjectlist.get(position).getPackageName());

        // Calling toString on getOthers means a record whose others value is null throws a
        // NullPointerException here, so every record needs a non-null others.
        othersText = dataObjectlist.get(position).getOthers().toString();

        // The literal "blank" marks a record with no extra text; its operator is shown instead, so
        // an others of "blank" with operator "GP" shows "GP".
        if (othersText.equals("blank")) {
            vHolder.tvOthers.setText(dataObjectlist.get(position).getOperator());
        } else {
            vHolder.tvOthers.setText(othersText);
        }

        // The buy button and the whole row both open the same detail screen for the position
        // captured when the row was bound.
        vHolder.btnBuy.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                secondActivityData(mContext, position);

            }
        });

        row.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                secondActivityData(mContext, position);

            }
        });


        return row;

    }

    /**
     * Builds an explicit Intent from the given context and reads every value fresh from the list
     * at this position, so the list must still hold that index when the tap happens.
     */
    public void secondActivityData(Context mContext, int position) {

        Intent intent = new Intent(mContext, SecondActivity.class);
        intent.putExtra("operator", dataObjectlist.get(position).getOperator());
        intent.putExtra("dataVolume", dataObjectlist.get(position).getDataVolume());
        intent.putExtra("validity", dataObjectlist.get(position).getValidity().toString());
        intent.putExtra("taka", dataObjectlist.get(position).getTaka());

        intent.putExtra("ussdCode", dataObjectlist.get(position).getUssdCode());
        intent.putExtra("smsCode", dataObjectlist.get(position).getSmsCode());
        intent.putExtra("sendTo", dataObjectlist.get(position).getSendTo());
        intent.putExtra("packageName", dataObjectlist.get(position).getPackageName());
        intent.putExtra("validFor", dataObjectlist.get(position).getValidFor());
        intent.putExtra("dataBlanceCheck", dataObjectlist.get(position).getDataBlanceCheck());
        intent.putExtra("dataBlanceCheckSms", dataObjectlist.get(position).getDataBlanceCheckSms());
        intent.putExtra("deactivateUssd", dataObjectlist.get(position).getDeactivateUssd());
        intent.putExtra("deactivateSms", dataObjectlist.get(position).getDeactivateSms());
        intent.putExtra("others", dataObjectlist.get(position).getOthers());
        intent.putExtra("blanceCheck", dataObjectlist.get(position).getBlanceCheck());

        mContext.startActivity(intent);
    }

}
