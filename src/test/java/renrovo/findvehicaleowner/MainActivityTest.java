/*
 * Runs MainActivity against a local RcStatusServer: setup points Zentura_Const.RC_STATUS_URL at
 * the server's port and sends AsyncTask work to a paused executor. search() then types, taps, runs
 * the held background work and drains the main looper before a test checks which screen or alert
 * followed. RunApp and the tests share search().
 */
package renrovo.findvehicaleowner;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;

import com.sun.net.httpserver.HttpServer;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import rcstatus.RcStatusServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Holds AsyncTask background work until runAll(), so the test decides when the lookup's
     * request is made.
     */
    private final PausedExecutorService background = new PausedExecutorService();
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        // Each test gets its own server; the second test stops it early to make a lookup fail.
        server = RcStatusServer.start(0);
        Zentura_Const.RC_STATUS_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/rcStatus";
        // Without this, AsyncTask work would not go to the paused executor that search() runs.
        ShadowPausedAsyncTask.overrideExecutor(background);
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * The order matters: runAll() runs the background request, and only then does idling the main
     * looper deliver its result and start DetailActivity or show the alert.
     */
    static MainActivity search(PausedExecutorService background, String reg1, String reg2) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EditText) main.findViewById(R.id.reg1)).setText(reg1);
        ((EditText) main.findViewById(R.id.reg2)).setText(reg2);
        main.findViewById(R.id.search).performClick();
        background.runAll();
        shadowOf(getMainLooper()).idle();
        return main;
    }

    private static CharSequence alertMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage();
    }

    @Test
    public void startsWithItsFieldsAndTheDetailLayoutInflates() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(main.findViewById(R.id.reg1) instanceof EditText);
        assertTrue(main.findViewById(R.id.reg2) instanceof EditText);
        assertTrue(main.findViewById(R.id.search) instanceof Button);
        // Inflated with a null parent only to check that the layout's scrollView view is built as
        // InteractiveScrollView.
        assertTrue(LayoutInflater.from(main).inflate(R.layout.content_detail2, null).findViewById(R.id.scrollView) instanceof InteractiveScrollView);
    }

    @Test
    public void knownRegistrationOpensTheDetailScreenWithItsRecord() {
        // The server joins the parts, so "DL3C" and "AF0001" match the row "DL3CAF0001".
        MainActivity main = search(background, "DL3C", "AF0001");
        assertEquals(DetailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        DataModel record = MainActivity.dataModel;
        // fitupto is checked here although DetailActivity's eleven rows do not show it.
        assertEquals(Arrays.asList("DL3CAF0001", "R & S TRANSPORTS", "TATA ACE GOLD", "DIESEL", "DELHI SOUTH", "275IDI10ABC",
                        "MAT445021K7B00001", "02-Jan-2019", "DELHI", "7 years 11 months", "Goods Carrier", "01-Jan-2027"),
                Arrays.asList(record.getRegn_number(), record.getName(), record.getMaker(), record.getFuel_type(), record.getRto(),
                        record.getEngine_number(), record.getChassis_number(), record.getRdate(), record.getState(),
                        record.getVh_age(), record.getVh_class(), record.getFitupto()));
    }

    @Test
    public void unknownRegistrationOrNoServerShowsItsAlert() {
        // A REJECT answer starts no activity and leaves the not-found alert.
        MainActivity main = search(background, "MH12", "ZZ0000");
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("Your Vehicle Information is not found in DataBase.Please Find information Using Send Sms.", alertMessage());
        // With the server stopped, the same known number now fails to connect and gives the
        // server-down alert; getLatestAlertDialog returns this newer dialog.
        server.stop(0);
        main = search(background, "DL3C", "AF0001");
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("Server Down Find information Using Send Sms.", alertMessage());
    }
}
