/*
 * Runs Robolectric tests that drive the app through its launcher activity. Each test starts from a
 * freshly set-up main and reaches tiles, options, crash reporting and timers through the static
 * fields of main and starter. The helpers read a tile's colour from the centre pixel of its
 * background bitmap, open a machine's popup by clicking its tile, and read the alert button's
 * label before closing the popup. Clicks are followed by idling the main looper, so posted
 * handlers and dialog events have run before anything is checked.
 */
package com.solrovik.laundromat;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import com.crashlytics.android.Crashlytics;
import io.fabric.sdk.android.Fabric;
import java.time.Duration;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaundromatTest {
    @Before
    public void start() {
        // setup() runs the activity through create, start and resume, so every test begins after
        // _activity_create has filled main's statics.
        Robolectric.buildActivity(main.class).setup();
    }

    private static int colour(machine m) {
        Bitmap b = ((BitmapDrawable) m._machineview.getObject().getBackground()).getBitmap();
        // The centre pixel is read because it lies away from the tile's edges and gives the status
        // colour.
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    private static AlertDialog click(View v) {
        v.performClick();
        // Idling the main looper runs the click handler and any work it posted, such as the
        // dialog_ready event, before the latest dialog is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static AlertDialog popup(machine m) {
        return click(m._machineview.getObject());
    }

    private static String alertButton(machine m) {
        AlertDialog d = popup(m);
        String text = d.getButton(BUTTON_NEGATIVE).getText().toString();
        // The popup is closed with Close so that the next click's dialog is again the latest one.
        click(d.getButton(BUTTON_POSITIVE));
        return text;
    }

    @Test
    public void startShowsEachMachineUnknownWithOptionsAndCrashReporting() throws Exception {
        // There are three machines, one for each entry in main's arrays.
        assertEquals(3, main._machines.length);
        for (machine m : main._machines) {
            assertTrue(m._machineview.getObject().isShown());
            assertEquals(Color.WHITE, colour(m));
        }
        assertTrue(main._options._getready());
        // On a fresh start no options file exists, so the version keeps its default of "0".
        assertEquals("0", main._options._getversion());
        assertSame(main._crashlytics._crashlyticsinstance.getObject(), Fabric.getKit(Crashlytics.class));
    }

    @Test
    public void optionsKeepTheirDefaultsUntilAFileHoldsOthers() throws Exception {
        clsoptions o = main._options;
        // The first read finds no file and returns false, and rated stays false until it is set
        // and written.
        assertFalse(o._read_options());
        assertFalse(o._getrated());
        o._setrated(true);
        o._setversion("1.2");
        o._write_options();
        o = new clsoptions();
        o._initialize(main.processBA);
        // A new instance reads back the file that was just written, so rated and version survive.
        assertTrue(o._read_options());
        assertTrue(o._getrated());
        assertEquals("1.2", o._getversion());
        // This file holds only Rated, so after the read Version falls back to its default of "0".
        java.nio.file.Files.writeString(new java.io.File(o._directory, o._filename).toPath(), "Rated=true\n");
        o = new clsoptions();
        o._initialize(main.processBA);
        assertTrue(o._read_options());
        assertTrue(o._getrated());
        assertEquals("0", o._getversion());
    }

    @Test
    public void crashReportsReachTheKit() throws Exception {
        main._crashlytics._logmessage("dryer jammed");
        main._crashlytics._setkeyvalue("machine", "1003");
        // Each call gives one log line under the Crashlytics tag, and a key and value appear as
        // "key=value".
        assertEquals(List.of("dryer jammed", "machine=1003"),
                ShadowLog.getLogsForTag("Crashlytics").stream().map(l -> l.msg).toList());
    }

    @Test
    public void statusGivesTheColourAndText() throws Exception {
        machine m = main._machines[0];
        // Each case lists a status code, the seconds remaining, the expected centre colour and the
        // text. Codes 11 and 139 show Available, 12, 14 and 140 show Loading, and 3 shows Unknown.
        // Code 15 with 240 seconds left is red, but with 239 seconds it turns to the 255,199,0
        // colour, so the threshold lies between those two values.
        Object[][] cases = {{11, 0, Color.GREEN, "Available"}, {139, 0, Color.GREEN, "Available"}, {12, 0, Color.MAGENTA, "Loading"},
                {14, 0, Color.MAGENTA, "Loading"}, {140, 0, Color.MAGENTA, "Loading"}, {15, 240, Color.RED, "In Use"},
                {15, 239, Color.argb(255, 255, 199, 0), "In Use"}, {16, 0, Color.argb(255, 0, 119, 255), "Finished (clothes in machine)"},
                {3, 0, Color.WHITE, "Unknown"}};
        for (Object[] c : cases) {
            m._updatestatus((int) c[0], (int) c[1]);
            // The message includes the status code, so a failure names its case.
            assertEquals("status " + c[0], c[2], colour(m));
            assertEquals(c[3], m._getstatustext());
        }
    }

    @Test
    public void timeRemainingIsWholeMinutesAndSeconds() throws Exception {
        machine m = main._machines[0];
        m._updatestatus(15, 3700);
        // 3700 s is 61 × 60 + 40, so minutes are not rolled over into hours.
        assertEquals("61m 40s", m._formattimeremaining());
        m._updatestatus(15, 59);
        // Under a minute still shows "0m", so the minutes are always printed.
        assertEquals("0m 59s", m._formattimeremaining());
    }

    @Test
    public void popupShowsTheMachineAndItsPrices() throws Exception {
        machine dryer = main._machines[2];
        // With 600 s in use the popup offers an alert and shows "10m 0s".
        dryer._updatestatus(15, 600);
        AlertDialog d = popup(dryer);
        assertEquals("Dryer 1", shadowOf(d).getTitle().toString());
        assertEquals("Close", d.getButton(BUTTON_POSITIVE).getText().toString());
        assertEquals("Set Alert", d.getButton(BUTTON_NEGATIVE).getText().toString());
        assertTrue(d.getButton(BUTTON_NEGATIVE).isEnabled());
        assertEquals("In Use", dryer._lblstatus.getObject().getText().toString());
        assertEquals("Time Remaining: 10m 0s", dryer._lblinfo1.getObject().getText().toString());
        assertTrue(dryer._lblinfo1.getObject().isShown());
        assertTrue(dryer._lblalert.getObject().isShown());
        assertEquals("Cost: $1 per 4 minutes", dryer._lblmachineinfo1.getObject().getText().toString());
        click(d.getButton(BUTTON_POSITIVE));
        assertFalse(d.isShowing());
        // Closing without Set Alert leaves the dryer's timer interval at 0, which means no alert
        // is set.
        assertEquals(0, starter._alerttimers[2].getInterval());

        machine washer = main._machines[0];
        washer._updatestatus(11, 0);
        d = popup(washer);
        // An available washer gets a disabled alert button and hidden time and alert labels.
        assertFalse(d.getButton(BUTTON_NEGATIVE).isEnabled());
        assertFalse(washer._lblinfo1.getObject().isShown());
        assertFalse(washer._lblalert.getObject().isShown());
        assertEquals("Cold Wash: $4", washer._lblmachineinfo1.getObject().getText().toString());
        // The second washer's popup shows its own price, $7 instead of $4.
        popup(main._machines[1]);
        assertEquals("Cold Wash: $7", main._machines[1]._lblmachineinfo1.getObject().getText().toString());
    }

    @Test
    public void anAlertTellsWhenTheMachineFinishes() throws Exception {
        machine m = main._machines[1];
        m._updatestatus(15, 600);
        click(popup(m).getButton(BUTTON_NEGATIVE));
        // The interval is the remaining seconds × 1000, so 600 s gives 600000 ms.
        assertEquals(600000, starter._alerttimers[1].getInterval());
        AlertDialog d = popup(m);
        assertEquals("Cancel Alert", d.getButton(BUTTON_NEGATIVE).getText().toString());
        // Once an alert is set, the popup hides the alert label and the button offers Cancel Alert
        // instead.
        assertFalse(m._lblalert.getObject().isShown());
        click(d.getButton(BUTTON_POSITIVE));
        // A second start rebuilds main's machines, but the starter's timers are kept because
        // _alerttimers is not null, so the alert set earlier still runs.
        Robolectric.buildActivity(main.class).setup();
        m = main._machines[1];
        // Advancing ten minutes fires the timer, and its tick shows the toast and cancels the
        // alert.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        assertEquals("Washer 2 (18 kg) has finished", ShadowToast.getTextOfLatestToast());
        assertEquals(0, starter._alerttimers[1].getInterval());
        // After the alert fires, the button reads Set Alert again.
        assertEquals("Set Alert", alertButton(m));
    }

    @Test
    public void cancelAlertStopsTheTimer() throws Exception {
        machine m = main._machines[0];
        m._updatestatus(15, 600);
        click(popup(m).getButton(BUTTON_NEGATIVE));
        // The second press now hits Cancel Alert, which disables the timer and resets its interval
        // to 0.
        click(popup(m).getButton(BUTTON_NEGATIVE));
        assertEquals(0, starter._alerttimers[0].getInterval());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        // No toast appears after ten minutes, which shows that the timer was stopped and not
        // merely reset.
        assertNull(ShadowToast.getLatestToast());
        assertEquals("Set Alert", alertButton(m));
    }
}
