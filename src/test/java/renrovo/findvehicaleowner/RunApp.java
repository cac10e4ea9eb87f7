/*
 * The code reuses MainActivityTest.search for the tap and DetailActivityTest.rows for the output.
 * It sets up AsyncTask's paused executor itself, since no server is started here and the address
 * is whatever -Durl names.
 */
package renrovo.findvehicaleowner;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The app's host here, not a test: starts MainActivity under Robolectric with the lookup address
 * from -Durl, types -Dreg1 and -Dreg2, taps search and prints what the screen then shows.
 * mvn -q test -Dtest=RunApp -Durl=http://127.0.0.1:8089/rcStatus -Dreg1=MH12 -Dreg2=AB1234
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void run() {
        PausedExecutorService background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);
        Zentura_Const.RC_STATUS_URL = System.getProperty("url");
        // A missing -Dreg1 or -Dreg2 is sent as an empty part.
        MainActivity main = MainActivityTest.search(background, System.getProperty("reg1", ""), System.getProperty("reg2", ""));
        Intent next = shadowOf(main).getNextStartedActivity();
        // No started activity means the lookup ended in an alert, so the latest dialog's title and
        // message are printed instead.
        if (next == null) {
            ShadowAlertDialog alert = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
            System.out.println(alert.getTitle() + ": " + alert.getMessage());
            return;
        }
        // Built with the captured intent, so the detail screen opens as it would after the tap,
        // reading the record the lookup left in MainActivity.dataModel.
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, next).setup().get();
        for (String row : DetailActivityTest.rows(detail)) {
            System.out.println(row);
        }
        detail.findViewById(R.id.back_Press).performClick();
        System.out.println("Detail screen finished after back_Press: " + detail.isFinishing());
    }
}
