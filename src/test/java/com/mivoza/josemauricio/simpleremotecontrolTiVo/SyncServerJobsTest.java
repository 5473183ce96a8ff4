/*
 * Runs a SyncServer on port 18085 that keeps what it receives as lines of a temp file, and drives
 * the update, feedback and key-test screens until they send to it. Each test reads the file
 * through received, which polls until the file holds the expected number of lines or a second has
 * passed, and compares whole lines. The server and the file are made fresh before each test and
 * removed after it, so counts start at zero.
 */
package com.mivoza.josemauricio.simpleremotecontrolTiVo;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Build;
import android.support.design.widget.NavigationView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import syncserver.SyncServer;
import tv.remote.control.foralltvs.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Update requests, feedback and group updates reach the sync server. */
public class SyncServerJobsTest extends AppTestBase {
    private HttpServer server;
    private Path records;

    @Before
    public void startServer() throws Exception {
        records = Files.createTempFile("sync", ".txt");
        server = SyncServer.start(18085, records);
    }

    @After
    public void stopServer() throws Exception {
        server.stop(0);
        Files.delete(records);
    }

    @Test
    public void updateSendsTheGroupAndItsNewestControlDate() throws Exception {
        MainActivity main = startMain();
        NavigationView nav = main.findViewById(R.id.nav_view);
        main.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_update));
        // Picking Set Top Box and pressing the button sends one record whose message is the
        // group's newest control date.
        pickAndPress(ShadowDialog.getLatestDialog(), "Set Top Box");
        assertEquals(Collections.singletonList("type=0\tflags=2\tchecksum=0\tsequence=0\tsize=0\tmessage=2017-02-14 09:30:00"), received(1));

        // Adds a brand to group 20 in the marca table, then opens the update dialog again through
        // menu item 5.
        ContentValues brand = new ContentValues();
        brand.put("cod_marca", 2020);
        brand.put("cod_grupo", 20);
        brand.put("marca_nome", "Recora");
        new RemoteDao().insert(main, "marca", brand);
        shadowOf(main).clickMenuItem(5);
        Dialog dialog = ShadowDialog.getLatestDialog();
        pickAndPress(dialog, "DVR");
        // received(2) waits the full second for a second line. A size of 1 shows that picking DVR
        // sent nothing, and the dialog stays open.
        assertTrue(dialog.isShowing());
        assertEquals(1, received(2).size());
    }

    @Test
    public void feedbackSendsKindEmailDeviceAndText() throws Exception {
        MainActivity main = startMain();
        shadowOf(main).clickMenuItem(3);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText email = dialog.findViewById(R.id.editText1);
        EditText text = dialog.findViewById(R.id.editText24);

        // Each rejected press is told apart by its toast: empty fields give text10, a bad email
        // gives text08, and the text 12345678 gives text09. received(1) comes back empty after its
        // wait, so none of them sent anything.
        dialog.findViewById(R.id.button25).performClick();
        assertEquals(main.getString(R.string.e_feedback_text10), ShadowToast.getTextOfLatestToast());
        ((Spinner) dialog.findViewById(R.id.spinner4)).setSelection(1);
        // Runs the main looper so that the spinner's new selection is delivered before the next
        // press.
        idle();
        email.setText("not an email");
        text.setText("The remote does not work");
        dialog.findViewById(R.id.button25).performClick();
        assertEquals(main.getString(R.string.e_feedback_text08), ShadowToast.getTextOfLatestToast());
        email.setText("user@example.com");
        text.setText("12345678");
        dialog.findViewById(R.id.button25).performClick();
        assertEquals(main.getString(R.string.e_feedback_text09), ShadowToast.getTextOfLatestToast());
        assertTrue(received(1).isEmpty());

        text.setText("The remote does not work");
        dialog.findViewById(R.id.button25).performClick();
        // The message carries the kind, the email, a number, then the device language,
        // manufacturer and model, and last the text, split by ~, * and -.
        assertEquals(Collections.singletonList("type=32\tflags=0\tchecksum=0\tsequence=0\tsize=0\tmessage=~1*user@example.com*600000000-"
                + Locale.getDefault().getDisplayLanguage() + "-" + Build.MANUFACTURER + "-" + Build.MODEL + "~The remote does not work"), received(1));
    }

    @Test
    public void theKeyTestsUpdateChoiceSendsTheGroupUpdateAndFeedbackOpensTheForm() throws Exception {
        MainActivity main = startMain();
        // Item 0 of the list that the long click opens starts ConfiguraControle, which the test
        // builds from the started intent.
        main.findViewById(R.id.button21).performLongClick();
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        Intent started = shadowOf(main).getNextStartedActivity();
        ConfiguraControle conf = Robolectric.buildActivity(ConfiguraControle.class, started).setup().get();
        ListView list = conf.findViewById(R.id.config_list);
        list.performItemClick(null, 3, 3);
        conf.findViewById(R.id.config_list_button).performClick();
        idle();
        conf.findViewById(R.id.qualificar).performClick();
        conf.findViewById(R.id.qualificar_no).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 2, 2);

        // The choices made in ConfiguraControle end with a SAVE extra of 3, and handing that
        // result to main makes it send the group update.
        assertEquals(3, shadowOf(conf).getResultIntent().getIntExtra("SAVE", -1));
        shadowOf(main).receiveResult(started, shadowOf(conf).getResultCode(), shadowOf(conf).getResultIntent());
        assertEquals(Collections.singletonList("type=0\tflags=2\tchecksum=0\tsequence=0\tsize=0\tmessage=2017-02-14 09:30:00"), received(1));

        // A result with SAVE 5 opens the feedback form instead, which is found by its spinner4.
        shadowOf(main).receiveResult(started, 1, new Intent().putExtra("SAVE", 5));
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.spinner4) != null);
    }

    /**
     * Clicks the item whose label equals group, then presses the button; if no label matches, only
     * the button is pressed.
     */
    private static void pickAndPress(Dialog dialog, String group) {
        ListView list = dialog.findViewById(R.id.update_list);
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if (list.getAdapter().getItem(i).equals(group)) list.performItemClick(null, i, i);
        dialog.findViewById(R.id.update_list_button).performClick();
    }

    /** The server's records, once it has count of them (or after 1 s). */
    private List<String> received(int count) throws Exception {
        long end = System.currentTimeMillis() + 1000;
        while (Files.readAllLines(records).size() < count && System.currentTimeMillis() < end) Thread.sleep(20);
        return Files.readAllLines(records);
    }
}
