/*
 * Robolectric tests of DetailActivity: each sets MainActivity.dataModel, builds the screen, then
 * reads its eleven label/value rows and counts the children of the banner container. One test
 * turns the static ad flag off, and the @After method turns it back on.
 */
package renrovo.findvehicaleowner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {

    /**
     * The flag is static; the second test sets it false, and its first half expects one banner,
     * which needs the flag on.
     */
    @After
    public void adsBackOn() {
        Zentura_Const.isActive_adMob = true;
    }

    /**
     * Joins label i and value i with one space, for i from 1 to 11, so row 0 reads like
     * "Registration No : regn". RunApp reuses it to print a record.
     */
    static List<String> rows(DetailActivity detail) {
        List<String> rows = new ArrayList<>();
        for (int i = 1; i <= 11; i++) {
            rows.add(text(detail, "txtLabel" + i) + " " + text(detail, "txtValue" + i));
        }
        return rows;
    }

    private static String text(DetailActivity detail, String id) {
        // Looks the ids up by name at run time, so one loop covers txtLabel1 to txtValue11.
        return ((TextView) detail.findViewById(detail.getResources().getIdentifier(id, "id", detail.getPackageName()))).getText().toString();
    }

    /**
     * One child means a banner was added and zero means none was.
     */
    private static int banners(DetailActivity detail) {
        return ((ViewGroup) detail.findViewById(R.id.adViewContainer)).getChildCount();
    }

    @Test
    public void showsTheRecordInElevenRows() {
        DataModel record = new DataModel();
        record.setRegn_number("regn");
        record.setName("name");
        record.setRdate("rdate");
        record.setMaker("maker");
        record.setVh_age("age");
        record.setVh_class("class");
        record.setFuel_type("fuel");
        record.setChassis_number("chasis");
        record.setEngine_number("engine");
        record.setRto("rto");
        record.setState("state");
        // Set before setup(), which runs the activity's create, start and resume and so builds the
        // rows from whatever is here.
        MainActivity.dataModel = record;
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class).setup().get();
        assertEquals(Arrays.asList("Registration No : regn", "Owner Name : name", "Registration Date : rdate", "Model Name : maker",
                "Vehicle Age : age", "Vehicle Class : class", "Fuel Type : fuel", "Chasis Number : chasis", "Engine Number : engine",
                "City : rto", "State : state"), rows(detail));
    }

    @Test
    public void nullFieldKeepsTheLayoutTextAndBackEndsTheScreenWithAdsOnOrOff() {
        // Every field is null here, and the value view keeps its layout text "N/A".
        MainActivity.dataModel = new DataModel();
        DetailActivity withAds = Robolectric.buildActivity(DetailActivity.class).setup().get();
        assertEquals("Owner Name : N/A", rows(withAds).get(1));
        assertEquals(1, banners(withAds));
        withAds.findViewById(R.id.back_Press).performClick();
        assertTrue(withAds.isFinishing());

        // With ads off the container stays empty, and back must still finish the screen.
        Zentura_Const.isActive_adMob = false;
        DetailActivity noAds = Robolectric.buildActivity(DetailActivity.class).setup().get();
        assertEquals(0, banners(noAds));
        noAds.findViewById(R.id.back_Press).performClick();
        assertTrue(noAds.isFinishing());
    }
}
