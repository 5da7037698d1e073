/*
 * Fills fifteen labelled text views from the launching intent's string extras. Each show call
 * pairs a view id, a label prefix and an extra key.
 */
package mobi.zentalia.mobiledatabd;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Pack details: shows every extra that DataAdapter.secondActivityData hands on, read under the
 * same keys.
 */
public class SecondActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second);

        // The calls are independent, so their order only matters for reading.
        show(R.id.textViewOperator, "Operator:", "operator");
        show(R.id.textViewDataVolume, "Data:", "dataVolume");
        show(R.id.textViewValidity, "Validity:", "validity");
        show(R.id.textViewTaka, "Taka:", "taka");
        show(R.id.textViewUssdCode, "USSD Code:", "ussdCode");
        show(R.id.textViewSmsCode, "SMS Code:", "smsCode");
        show(R.id.textViewSendTo, "Send To:", "sendTo");
        show(R.id.textViewPackageName, "Package:", "packageName");
        show(R.id.textViewValidFor, "Valid For:", "validFor");
        show(R.id.textViewDataBlanceCheck, "Data Balance Check:", "dataBlanceCheck");
        show(R.id.textViewDataBlanceCheckSms, "Data Balance Check SMS:", "dataBlanceCheckSms");
        show(R.id.textViewDeactivateUssd, "Deactivate USSD:", "deactivateUssd");
        show(R.id.textViewDeactivateSms, "Deactivate SMS:", "deactivateSms");
        show(R.id.textViewOthers, "Others:", "others");
        show(R.id.textViewBlanceCheck, "Balance Check:", "blanceCheck");
    }

    /**
     * Label and value are joined with no separator, as in "Taka:98". A missing extra comes back
     * null, and string concatenation then shows it as "Label:null".
     */
    private void show(int viewId, String label, String key) {
        ((TextView) findViewById(viewId)).setText(label + getIntent().getStringExtra(key));
    }
}
