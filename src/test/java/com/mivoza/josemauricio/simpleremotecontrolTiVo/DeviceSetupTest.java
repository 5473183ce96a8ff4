/*
 * Robolectric tests that walk the key-test screen ConfiguraControle and the tab menus of
 * MainActivity. They cover choosing a group and brand, sending a test key, answering yes or no,
 * and how a saved result reloads the tabs. The started field keeps the intent that open used, and
 * deliver reuses it to hand the result back. Expected IR output comes from sent and the asset
 * database, and lists and titles are read back from the views.
 */
package com.mivoza.josemauricio.simpleremotecontrolTiVo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import tv.remote.control.foralltvs.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Adding, testing, linking, editing, renaming and removing devices. */
public class DeviceSetupTest extends AppTestBase {
    /**
     * open sets this field and deliver reads it, so deliver is valid only after open in the same
     * test.
     */
    private Intent started;

    @Test
    public void thePlusTabListsGroupsWithBrandsThenBrandsInNameOrderWithTheTestAllEntryLast() throws Exception {
        MainActivity main = startMain();
        // Tab 1 is the + tab, which starts the key test for a new device, hence cod_device 0.
        tabs(main).getChildTabViewAt(1).performClick();
        ConfiguraControle conf = open(main);
        assertEquals(0, started.getIntExtra("cod_device", -1));
        // The first list holds the groups that have brands, in this fixed order.
        assertEquals(Arrays.asList("TV", "Set Top Box", "DVD", "Blue Ray", "Home Theater", "Projector", "Game", "Switcher", "Climate Control"),
                items(conf));

        pick(conf, "Set Top Box");
        // Brands come in name order, so Any common set-top box leads by its own name, and Test all
        // controls is appended last.
        assertEquals(Arrays.asList("Any common set-top box", "Castell", "Nordview", "Orbitel", "Starcast", "Test all controls"), items(conf));
        ListView list = conf.findViewById(R.id.config_list);
        // Test all controls at position 5 is drawn green, while brand rows are white.
        assertEquals(Color.GREEN, ((TextView) list.getAdapter().getView(5, null, list)).getCurrentTextColor());
        assertEquals(Color.WHITE, ((TextView) list.getAdapter().getView(4, null, list)).getCurrentTextColor());

        pick(conf, "Any common set-top box");
        // The generic entry sends CHANNEL UP of control 2203 and titles the screen as the first of
        // two candidates.
        assertEquals(Collections.singletonList(sent(2203, "CHANNEL UP")), press(conf, R.id.qualificar, 1));
        assertEquals("(1/2) Castell C3", title(conf));
    }

    @Test
    public void yesSavesTheTestedControlAsANewDeviceAndItsTabOpens() throws Exception {
        MainActivity main = startMain();
        // The long click on button21 offers a list, and item 1 of it starts the key test.
        main.findViewById(R.id.button21).performLongClick();
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
        ConfiguraControle conf = open(main);
        pick(conf, "Alpha");

        // A TV that has VOLUME UP is tested with that key.
        assertEquals(Collections.singletonList(sent(1101, "VOLUME UP")), press(conf, R.id.qualificar, 1));
        assertEquals("(1/1) Alpha Smart", title(conf));
        assertEquals(View.VISIBLE, conf.findViewById(R.id.qualificar_yes).getVisibility());
        conf.findViewById(R.id.qualificar_yes).performClick();
        assertTrue(conf.isFinishing());
        // SAVE 0 marks a new device, unlike the 2 that an edit returns.
        assertEquals(0, shadowOf(conf).getResultIntent().getIntExtra("SAVE", -1));
        // Saving a TV links it at once, before the result is delivered.
        assertEquals(1101, AppState.getInstance(main).getSettings().getLinkedDeviceId());

        MainActivity reloaded = deliver(main, conf);
        // The new device gets a tab between the first tab and +.
        assertEquals(Arrays.asList("Orbitel HD", "Alpha Smart", "+"), tabLabels(reloaded));
        assertEquals("TV - Alpha Smart", ((Toolbar) reloaded.findViewById(R.id.toolbar)).getTitle().toString());

        // The new TV stays linked after a restart: in edit mode the first tab's VOL+ goes to it.
        // The app's ConsumerIrManager keeps the IR device that it first got.
        FakeIr device = ir;
        resetApp();
        // Pointing the field back at the old device makes press count what the app still sends to.
        ir = device;
        MainActivity restarted = startMain();
        showTab(restarted, 0);
        // The long press enters edit mode, where VOL+ on the first tab goes to the linked TV.
        restarted.findViewById(R.id.button23).performLongClick();
        assertEquals(Collections.singletonList(sent(1101, "VOLUME UP")), press(restarted, R.id.button23, 1));

        // Started without extras, a Yes still saves the control as a new device.
        ConfiguraControle plain = Robolectric.buildActivity(ConfiguraControle.class).setup().get();
        // Without extras the screen opens on the group list, so TV is picked before Alpha.
        pick(plain, "TV");
        pick(plain, "Alpha");
        plain.findViewById(R.id.qualificar).performClick();
        plain.findViewById(R.id.qualificar_yes).performClick();
        assertEquals(0, shadowOf(plain).getResultIntent().getIntExtra("SAVE", -1));
    }

    @Test
    public void noWalksTheKeysThenTheChoiceDialogOffersTheSameControlsAgain() throws Exception {
        MainActivity main = startMain();
        tabs(main).getChildTabViewAt(1).performClick();
        ConfiguraControle conf = open(main);
        pick(conf, "Set Top Box");
        pick(conf, "Test all controls");

        press(conf, R.id.qualificar, 1);
        // Test all controls walks every set-top control, and the title shows position over count.
        assertEquals("(1/4) Orbitel HD", title(conf));
        // config_close hides the yes button but leaves the screen open.
        conf.findViewById(R.id.config_close).performClick();
        assertEquals(View.GONE, conf.findViewById(R.id.qualificar_yes).getVisibility());
        assertFalse(conf.isFinishing());

        // Each No moves to the next control in this order, and after the fourth the choice dialog
        // appears.
        for (String expected : new String[]{"(1/4) Orbitel HD", "(2/4) Starcast S1", "(3/4) Nordview N2", "(4/4) Castell C3"}) {
            assertEquals(Collections.singletonList(sent(codeOf(expected), "CHANNEL UP")), press(conf, R.id.qualificar, 1));
            assertEquals(expected, title(conf));
            conf.findViewById(R.id.qualificar_no).performClick();
        }
        AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(choice.isShowing());
        // The dialog lists the four controls plus one more entry, at position 4, which closes the
        // screen.
        assertEquals(5, choice.getListView().getAdapter().getCount());
        // Picking position 0 restarts the walk at the first control.
        choice.getListView().performItemClick(null, 0, 0);
        press(conf, R.id.qualificar, 1);
        assertEquals("(1/4) Orbitel HD", title(conf));

        // This No plus the three in the loop run through all four controls again, which brings the
        // choice dialog back.
        conf.findViewById(R.id.qualificar_no).performClick();
        for (int i = 1; i < 4; i++) conf.findViewById(R.id.qualificar_no).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 4, 4);
        assertTrue(conf.isFinishing());
    }

    @Test
    public void aTvWithoutVolumeUpIsTestedOnMuteAndSoIsEachTvOfTheReloadedGroup() throws Exception {
        MainActivity main = startMain();
        tabs(main).getChildTabViewAt(1).performClick();
        ConfiguraControle conf = open(main);
        pick(conf, "TV");
        pick(conf, "Vexa");
        // Vexa, control 1103, has no VOLUME UP, so its test key is MUTE TOGGLE.
        assertEquals(Collections.singletonList(sent(1103, "MUTE TOGGLE")), press(conf, R.id.qualificar, 1));
        conf.findViewById(R.id.qualificar_no).performClick();
        // Item 1 of the choice dialog reloads the TV group, whose first candidate of three, Alpha
        // Smart, is again tested on mute.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
        assertEquals(Collections.singletonList(sent(1101, "MUTE TOGGLE")), press(conf, R.id.qualificar, 1));
        assertEquals("(1/3) Alpha Smart", title(conf));
    }

    @Test
    public void aSyncThatFindsNoDeviceSaysSoAndClosesTheMainScreen() throws Exception {
        // A second device gives a tab that can be removed.
        addDevice(1101, 1);
        MainActivity main = startMain();
        showTab(main, 1);
        tabs(main).getChildTabViewAt(1).performLongClick();
        // Item 2 of a tab's long-click menu asks to remove that device.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 2, 2);
        // Deleting row 0 as well leaves sistema_atual empty, so the reload after removal finds
        // nothing.
        new RemoteDao().delete(main, "sistema_atual", 0);
        // The reload runs off the main thread, as it does on a device.
        ShadowPausedAsyncTask.overrideExecutor(task -> new Thread(task).start());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles and sleeps until the worker posts its result and the screen finishes, for at most
        // 2 s.
        for (long end = System.currentTimeMillis() + 2000; !main.isFinishing() && System.currentTimeMillis() < end; Thread.sleep(10)) idle();
        assertTrue(main.isFinishing());
        // Here the failure is reported as a toast, where Splash uses a dialog.
        assertEquals(main.getString(R.string.e_sincronize_text09), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editingATabReplacesItsControlAndTheTabsComeBackOnTheSameTab() throws Exception {
        MainActivity main = startMain();
        // A tab's long-click menu offers edit at 0, rename at 1 and remove at 2.
        tabs(main).getChildTabViewAt(0).performLongClick();
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        ConfiguraControle conf = open(main);
        // Editing passes the tab's own code, 608.
        assertEquals(608, started.getIntExtra("cod_device", -1));
        pick(conf, "Starcast");
        conf.findViewById(R.id.qualificar).performClick();
        conf.findViewById(R.id.qualificar_yes).performClick();
        // SAVE 2 marks a replacement of an existing control.
        assertEquals(2, shadowOf(conf).getResultIntent().getIntExtra("SAVE", -1));

        MainActivity reloaded = deliver(main, conf);
        // Starcast S1 takes the first tab's place, and no tab is added.
        assertEquals(Arrays.asList("Starcast S1", "+"), tabLabels(reloaded));
        assertEquals("STB - Starcast S1", ((Toolbar) reloaded.findViewById(R.id.toolbar)).getTitle().toString());
    }

    @Test
    public void renamingATabStoresTheNameThatTheNextReloadShows() throws Exception {
        MainActivity main = startMain();
        tabs(main).getChildTabViewAt(0).performLongClick();
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
        // The rename prompt's view is the EditText itself.
        AlertDialog rename = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(rename).getView()).setText("Living room");
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        // Dropping the cached controls means the label can only come from storage.
        resetApp();
        MainActivity reloaded = startMain();
        assertEquals(Arrays.asList("Living room", "+"), tabLabels(reloaded));
        assertEquals("STB - Living room", ((Toolbar) reloaded.findViewById(R.id.toolbar)).getTitle().toString());
    }

    @Test
    public void removingATabAfterTheFirstDeletesItsDeviceAndTheFirstTabOffersTheLink() throws Exception {
        addDevice(1101, 1);
        MainActivity main = startMain();
        showTab(main, 1);
        tabs(main).getChildTabViewAt(1).performLongClick();
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 2, 2);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Removal restarts MainActivity, and next builds the restarted screen.
        MainActivity reloaded = next(main, MainActivity.class);
        assertEquals(Arrays.asList("Orbitel HD", "+"), tabLabels(reloaded));

        tabs(reloaded).getChildTabViewAt(0).performLongClick();
        // On the first tab the same item shows this message instead of deleting the device.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 2, 2);
        assertEquals(reloaded.getString(R.string.e_mainactivity16), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    private static int codeOf(String title) {
        // Titles start with a six-character prefix such as (1/4) plus a space, which substring(6)
        // removes. Any name not listed maps to 2203.
        switch (title.substring(6)) {
            case "Orbitel HD": return 608;
            case "Starcast S1": return 2201;
            case "Nordview N2": return 2202;
            default: return 2203;
        }
    }

    private ConfiguraControle open(Activity from) {
        started = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(ConfiguraControle.class, started).setup().get();
    }

    /** The result of the key test reaches the main screen, which reloads its devices and restarts. */
    private MainActivity deliver(MainActivity main, ConfiguraControle conf) {
        // Replays the activity result to main, then idles so that main reloads its devices and
        // starts a fresh MainActivity.
        shadowOf(main).receiveResult(started, shadowOf(conf).getResultCode(), shadowOf(conf).getResultIntent());
        idle();
        return next(main, MainActivity.class);
    }

    private static void pick(ConfiguraControle conf, String item) {
        ListView list = conf.findViewById(R.id.config_list);
        // The item must be listed; indexOf returns -1 otherwise.
        int position = items(conf).indexOf(item);
        list.performItemClick(null, position, position);
        // The button press after the item click is what moves the screen on.
        conf.findViewById(R.id.config_list_button).performClick();
        idle();
    }

    private static List<String> items(ConfiguraControle conf) {
        ListAdapter adapter = ((ListView) conf.findViewById(R.id.config_list)).getAdapter();
        List<String> items = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) items.add(adapter.getItem(i).toString());
        return items;
    }

    private static String title(ConfiguraControle conf) {
        return ((Toolbar) conf.findViewById(R.id.toolbar3)).getTitle().toString();
    }

    private static TabWidget tabs(Activity main) {
        return ((TabHost) main.findViewById(R.id.tabhost)).getTabWidget();
    }

    static List<String> tabLabels(Activity main) {
        List<String> labels = new ArrayList<>();
        // Each tab view's android.R.id.title child holds its label text.
        for (int i = 0; i < tabs(main).getTabCount(); i++)
            labels.add(((TextView) tabs(main).getChildTabViewAt(i).findViewById(android.R.id.title)).getText().toString());
        return labels;
    }
}
