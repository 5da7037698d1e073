/*
 * Robolectric tests of DataAdapter over a two-pack list hosted in a plain activity. The first test
 * checks what a row shows, and that a recycled row is returned and rebound to the new pack. The
 * second rebinds a row to the second pack and clicks both the row and its buy button. Both clicks
 * must start SecondActivity with identical extras, and the detail screen must show the second
 * pack. The pack helper fixes ten constructor arguments to short distinct markers, so each detail
 * line can be traced to one field.
 */
package mobi.zentalia.mobiledatabd.Adaptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import mobi.zentalia.mobiledatabd.R;
import mobi.zentalia.mobiledatabd.SecondActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class DataAdapterTest {

    /**
     * A real activity built through setup, so the adapter can inflate rows and the shadow can
     * record started activities.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Pack 0 has others set to "blank" and pack 1 has real text, which exercises both ways the
     * others view is filled.
     */
    private final DataAdapter adapter = new DataAdapter(activity, List.of(
            pack("Robi", "100 MB", "3", "19", "Small Pack", "blank"),
            pack("Grameenphone", "1 GB", "7", "98", "Weekly Pack", "Includes talk time")));

    @Test
    public void rowShowsItsPackAndARecycledRowShowsTheNewOne() {
        View row = adapter.getView(0, null, null);
        assertEquals("100 MB", text(row, R.id.textViewData));
        assertEquals("19", text(row, R.id.textViewTaka));
        // Validity is wrapped as "Valid:" + value + " Days", so "3" shows as "Valid:3 Days".
        assertEquals("Valid:3 Days", text(row, R.id.textViewValidity));
        assertEquals("Small Pack", text(row, R.id.textViewPackageType));
        // With others set to "blank", the row shows the operator instead; pack 1 below shows its
        // own others text.
        assertEquals("Robi", text(row, R.id.textViewOthers));

        // The adapter must hand back the convertView it was given rather than inflate a new row.
        assertSame(row, adapter.getView(1, row, null));
        assertEquals("1 GB", text(row, R.id.textViewData));
        assertEquals("Valid:7 Days", text(row, R.id.textViewValidity));
        assertEquals("Includes talk time", text(row, R.id.textViewOthers));
    }

    @Test
    public void rowAndBuyClicksOpenTheDetailsOfThePackShown() {
        View row = adapter.getView(0, null, null);
        // Rebinding the same row to position 1 before clicking checks that the listeners act on
        // the pack bound last, not the first one.
        adapter.getView(1, row, null);

        row.performClick();
        Intent fromRow = Shadows.shadowOf(activity).getNextStartedActivity();
        row.findViewById(R.id.buttonBuy).performClick();
        Intent fromBuy = Shadows.shadowOf(activity).getNextStartedActivity();

        assertEquals(SecondActivity.class.getName(), fromRow.getComponent().getClassName());
        assertEquals(fromRow.getComponent(), fromBuy.getComponent());
        // Bundles are compared by toString because Bundle does not define value equality.
        assertEquals(fromRow.getExtras().toString(), fromBuy.getExtras().toString());
        // Launches the details screen from the buy intent, so the extras' keys must match what
        // SecondActivity reads.
        SecondActivity details = Robolectric.buildActivity(SecondActivity.class, fromBuy).setup().get();
        assertEquals("Operator:Grameenphone", text(details, R.id.textViewOperator));
        assertEquals("Data:1 GB", text(details, R.id.textViewDataVolume));
        assertEquals("Validity:7", text(details, R.id.textViewValidity));
        assertEquals("Taka:98", text(details, R.id.textViewTaka));
        assertEquals("USSD Code:ussd", text(details, R.id.textViewUssdCode));
        assertEquals("SMS Code:sms", text(details, R.id.textViewSmsCode));
        assertEquals("Send To:to", text(details, R.id.textViewSendTo));
        assertEquals("Package:Weekly Pack", text(details, R.id.textViewPackageName));
        assertEquals("Valid For:for", text(details, R.id.textViewValidFor));
        assertEquals("Data Balance Check:check", text(details, R.id.textViewDataBlanceCheck));
        assertEquals("Data Balance Check SMS:checkSms", text(details, R.id.textViewDataBlanceCheckSms));
        assertEquals("Deactivate USSD:offUssd", text(details, R.id.textViewDeactivateUssd));
        assertEquals("Deactivate SMS:offSms", text(details, R.id.textViewDeactivateSms));
        assertEquals("Others:Includes talk time", text(details, R.id.textViewOthers));
        assertEquals("Balance Check:balance", text(details, R.id.textViewBlanceCheck));
    }

    /**
     * Supplies the fifteen DataModel arguments. "offSms" is the twelfth and "offUssd" the
     * thirteenth, and the detail assertions pin which slot reaches which extra.
     */
    private static DataModel pack(String operator, String dataVolume, String validity, String taka, String packageName, String others) {
        return new DataModel(operator, dataVolume, validity, taka, "ussd", "sms", "to", packageName, "for",
                "check", "checkSms", "offSms", "offUssd", others, "balance");
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Looks views up from the decor view, since the helper above takes a View.
     */
    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }
}
