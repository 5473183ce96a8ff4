/*
 * Robolectric tests that drive Splash and MainActivity through their user flows. They check stored
 * preferences, started intents, shown dialogs and what the recording IR device receives. Each test
 * begins from the state AppTestBase resets, so preferences a flow depends on, such as contador or
 * primeira_vez, are seeded explicitly. Time moves only through the paused main looper, and dialogs
 * are found through the shadow registries.
 */
package com.mivoza.josemauricio.simpleremotecontrolTiVo;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.NavigationView;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.Collections;

import tv.remote.control.foralltvs.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Splash, first-run help, the linked device, settings, rating, info and leaving the app. */
public class AppJobsTest extends AppTestBase {

    @Test
    public void splashAnimatesThenOpensTheMainScreenAfterItsSeventhTick() {
        // SystemClock here is Robolectric's, so idleFor advances it and no real time passes.
        long start = SystemClock.uptimeMillis();
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Steps 100 ms at a time until Splash starts an activity. The loop gives up at 10 s, so a
        // stuck splash fails the time-window assertion instead of hanging.
        while (shadowOf(splash).peekNextStartedActivity() == null && SystemClock.uptimeMillis() - start < 10000)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        long waited = SystemClock.uptimeMillis() - start;
        // With 100 ms steps the wait found is rounded up to the next step, and the one-second
        // window absorbs that.
        assertTrue("opened after " + waited + " ms", waited >= 6000 && waited <= 7000);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // By then the logo has finished moving and rests 250 px above its layout position.
        assertEquals(-250f, splash.findViewById(R.id.img_logo).getTranslationY(), 0.01f);
    }

    @Test
    public void splashMovesOnAtOnceWhenUnratedAfterSixStartsAndClosesWhenNoDeviceLoads() {
        // A contador of 6 with no rating status makes Splash move on without its delay, so a
        // single idle is enough.
        prefs().edit().putInt("contador", 6).commit();
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        idle();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // Deleting row 0 of sistema_atual and nulling the cached controls leaves nothing to load,
        // which sends the next Splash to its error dialog.
        new RemoteDao().delete(splash, "sistema_atual", 0);
        AppState.getInstance(splash).setControls(null);
        Splash failing = Robolectric.buildActivity(Splash.class).setup().get();
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(failing.getString(R.string.e_sincronize_text09), shadowOf(error).getMessage().toString());
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(failing.isFinishing());

        // The main screen closes too, and a device added later loads.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // With no device, MainActivity finishes itself during setup.
        assertTrue(main.get().isFinishing());
        main.pause().stop().destroy();
        // 1101 in group 1 is the device that the list test below shows as Alpha Smart.
        addDevice(1101, 1);
        assertEquals(1, AppState.getInstance(splash).getControls().size());
    }

    @Test
    public void firstRunHelpEndsTheFirstRunAndNoOpensTheKeyTestForTheFirstDevice() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // During the first run a press on button18 shows the help dialog, and press waits for its
        // one transmit.
        press(main, R.id.button18, 1);
        AlertDialog help = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.e_config_controle_text23), shadowOf(help).getMessage().toString());
        // The negative button is the No answer, which both ends the first run and starts the key
        // test.
        help.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(prefs().getBoolean("primeira_vez", true));
        assertFalse(AppState.getInstance(main).getSettings().getFlags()[0]);
        Intent test = shadowOf(main).getNextStartedActivity();
        assertEquals(ConfiguraControle.class.getName(), test.getComponent().getClassName());
        // 608 is the first device's code, the tab labelled Orbitel HD elsewhere, and 2 is the
        // group of controls.get(0).
        assertEquals(608, test.getIntExtra("cod_device", -1));
        assertEquals(2, test.getIntExtra("cod_grupo", -1));

        // Comparing counts shows that no further dialog appears once the first run has ended,
        // without depending on which dialog is latest.
        int dialogs = ShadowDialog.getShownDialogs().size();
        press(main, R.id.button18, 1);
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void withNoIrEmitterTheFirstRunShowsTheWarning() throws Exception {
        // Reuses the @After step to drop the fake service before the activity starts, so the IR
        // manager finds no emitter.
        removeIr();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(main.getString(R.string.e_geral_text07), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void theDevicePickedInTheListBecomesTheLinkedDevice() throws Exception {
        // A second device is needed, because the list shows only devices after the first and would
        // otherwise be empty.
        addDevice(1101, 1);
        MainActivity main = startMain();
        // The long click enters edit mode, so the plain click that follows asks about linking, and
        // the positive button then opens the list dialog.
        main.findViewById(R.id.button17).performLongClick();
        main.findViewById(R.id.button17).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        AlertDialog list = ShadowAlertDialog.getLatestAlertDialog();
        // Only the added device is listed; the default first one is skipped.
        assertEquals(1, list.getListView().getAdapter().getCount());
        assertEquals("Alpha Smart", list.getListView().getAdapter().getItem(0).toString());
        // Position 0 maps to controls index 1, so code 1101 is stored.
        list.getListView().performItemClick(null, 0, 0);

        assertEquals(1101, prefs().getInt("tv_vinculada", 0));
        // In edit mode, mute now goes to the linked device, so exactly one MUTE TOGGLE pattern of
        // 1101 is sent.
        assertEquals(Collections.singletonList(sent(1101, "MUTE TOGGLE")), press(main, R.id.button17, 1));
    }

    @Test
    public void settingsAreSavedAtOnceAndTheScreenFlagAppliesAfterARestart() throws Exception {
        MainActivity main = startMain();
        NavigationView nav = main.findViewById(R.id.nav_view);
        // The drawer's setup item opens the settings dialog, and each check box writes byte_escova
        // as soon as it changes.
        main.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_setup));
        Dialog dialog = ShadowDialog.getLatestDialog();
        CheckBox vibrate = dialog.findViewById(R.id.checkBox);
        assertTrue(vibrate.isChecked());
        ((CheckBox) dialog.findViewById(R.id.checkBox2)).setChecked(true);
        // Worked value: vibrate on plus checkBox2 on gives 3.
        assertEquals(3, prefs().getInt("byte_escova", 0));
        vibrate.setChecked(false);
        // Turning vibrate off leaves 2, so vibrate is bit 0 and checkBox2 is bit 1.
        assertEquals(2, prefs().getInt("byte_escova", 0));

        // Clearing the statics makes the restarted screen read its settings back from preferences.
        resetApp();
        MainActivity restarted = startMain();
        // The stored checkBox2 bit puts FLAG_KEEP_SCREEN_ON on the new window, and flags[7] reads
        // false from the stored byte.
        assertTrue((restarted.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertFalse(AppState.getInstance(restarted).getSettings().getFlags()[7]);
    }

    @Test
    public void aLongPressOnVolumeOrMuteFlipsEditMode() {
        MainActivity main = startMain();
        // This is the live array from settings, so later reads see each flip without fetching it
        // again.
        boolean[] flags = AppState.getInstance(main).getSettings().getFlags();
        // A long press on button27 and then one on button17 each toggle flags[5], so after both
        // the flag is back to false.
        main.findViewById(R.id.button27).performLongClick();
        assertTrue(flags[5]);
        main.findViewById(R.id.button17).performLongClick();
        assertFalse(flags[5]);

        // A key held down flips the mode, and its click doesn't follow: in edit mode with no
        // linked TV that click would ask for the device list.
        View volume = main.findViewById(R.id.button23);
        long down = SystemClock.uptimeMillis();
        // The touch is dispatched by hand so that holding between down and up lets the view's own
        // long-press timer fire.
        volume.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // One simulated second is past the standard long-press timeout, so the long click fires
        // while the finger is still down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        volume.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
        assertTrue(flags[5]);
        // Null here means no alert was shown at any point in this test.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void ratingIsCountedThenAskedAndYesOpensTheStoreAndStopsAsking() {
        startMain();
        // Each start of the main screen adds one to contador.
        assertEquals(1, prefs().getInt("contador", 0));

        // Seeded to 6, the count makes the next start show the rating dialog.
        prefs().edit().putInt("contador", 6).commit();
        MainActivity main = startMain();
        Dialog rating = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.e_mainactivity14), ((TextView) rating.findViewById(R.id.text_dialog)).getText().toString());
        rating.findViewById(R.id.qualificar_yes).performClick();
        assertEquals("market://details?id=tv.remote.control.foralltvs", shadowOf(main).getNextStartedActivity().getDataString());
        // Yes stores status 1 and sets contador back to 0 after starting the store page.
        assertEquals(1, prefs().getInt("status", 0));
        assertEquals(0, prefs().getInt("contador", -1));

        // Menu item 1 opens the rating dialog on demand, and No leaves contador at 0.
        shadowOf(main).clickMenuItem(1);
        ShadowDialog.getLatestDialog().findViewById(R.id.qualificar_no).performClick();
        assertEquals(0, prefs().getInt("contador", -1));
    }

    @Test
    public void infoCopiesThePdfForAViewerOrShowsTheTextWithoutOne() {
        MainActivity main = startMain();
        // Menu item 2 copies the info PDF into Downloads/Pdfs and starts a viewer for it.
        shadowOf(main).clickMenuItem(2);
        File pdf = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Pdfs/information_xf.pdf");
        assertTrue(pdf.length() > 0);
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals("application/pdf", view.getType());
        assertEquals(Intent.ACTION_VIEW, view.getAction());

        // checkActivities(true) makes startActivity throw when nothing resolves, which sends the
        // info item to its text dialog.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(main).clickMenuItem(2);
        Dialog info = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.e_info_text02), ((EditText) info.findViewById(R.id.console)).getText().toString());
    }

    @Test
    @Config(qualifiers = "pt-rBR")
    public void infoInPortugueseOpensThePortuguesePdf() {
        // Under the pt-rBR qualifier the Portuguese file name is used.
        MainActivity main = startMain();
        shadowOf(main).clickMenuItem(2);
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().endsWith("Pdfs/informacao_xf.pdf"));
    }

    @Test
    public void drawerShowsInfoOpensTheStoreAndSharesTheStoreLink() {
        MainActivity main = startMain();
        NavigationView nav = main.findViewById(R.id.nav_view);
        // nav_info shows the info text in an alert, nav_pro opens the store page, and nav_share
        // wraps a send intent in a chooser whose inner intent carries the store link.
        main.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_info));
        assertEquals(main.getString(R.string.e_info_text02), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        main.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_pro));
        assertEquals("market://details?id=tv.remote.control.foralltvs", shadowOf(main).getNextStartedActivity().getDataString());
        main.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_share));
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=tv.remote.control.foralltvs", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void homeEndsTheAppBackAsksAndTheCurrentTabIsReopened() {
        addDevice(1101, 1);
        // primeira_vez is false so that no first-run dialog gets in the way of the back dialog.
        prefs().edit().putBoolean("primeira_vez", false).commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Tab 1 is shown so that the reopened screen can prove the current tab was kept.
        showTab(main, 1);
        // Back only asks at first; the activity finishes once the positive button is clicked.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(main.isFinishing());
        controller.pause().stop().destroy();

        MainActivity reopened = startMain();
        assertEquals(1, ((TabHost) reopened.findViewById(R.id.tabhost)).getCurrentTab());
        // The home key reaches the app as a CLOSE_SYSTEM_DIALOGS broadcast with reason homekey,
        // and it must finish the screen.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        idle();
        assertTrue(reopened.isFinishing());
    }
}
