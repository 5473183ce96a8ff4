/*
 * Drives the main activity through each kind of panel and checks the codes that each key press
 * sends, written through sent as a device code and a function name. Each test registers devices
 * with addDevice, starts the activity, moves between tabs with showTab and compares what press
 * returns with the expected list. The number given to press is the count of codes the test
 * expects, and it is 0 where a key must send nothing. Preferences are written before startMain so
 * that the activity starts with them.
 */
package com.mivoza.josemauricio.simpleremotecontrolTiVo;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import tv.remote.control.foralltvs.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The keys of every panel send the device's code for them. */
public class RemoteKeysTest extends AppTestBase {

    @Test
    public void tvPanelKeysSendTheirSlotsCode() throws Exception {
        addDevice(1102, 1);
        MainActivity main = startMain();
        // Tab 0 holds the device that a fresh install has, so its keys go out under 608 even
        // though 1102 was added, and ir.carriers holds 38028 for that send.
        assertEquals(Collections.singletonList(sent(608, "CHANNEL UP")), press(main, R.id.button18, 1));
        assertEquals(Integer.valueOf(38028), ir.carriers.get(0));
        assertEquals(Collections.singletonList(sent(608, "LIST")), press(main, R.id.button25, 1));
        assertEquals(Collections.singletonList(sent(608, "DIGIT 7")), press(main, R.id.number1, 1));
        // The one view button20 is relabelled for each tab: on tab 0 it reads SHORTCUT and sends
        // ACTIVE, and on tab 1 it shows and sends NETFLIX for 1102.
        assertEquals("SHORTCUT", ((Button) main.findViewById(R.id.button20)).getText().toString());
        assertEquals(Collections.singletonList(sent(608, "ACTIVE")), press(main, R.id.button20, 1));

        showTab(main, 1);
        assertEquals("NETFLIX", ((Button) main.findViewById(R.id.button20)).getText().toString());
        assertEquals(Collections.singletonList(sent(1102, "NETFLIX", true)), press(main, R.id.button20, 1));
    }

    @Test
    public void firstTabSendsPowerToAllAndVolumeToTheLinkedDeviceInEditMode() throws Exception {
        addDevice(1103, 1);
        addDevice(1101, 1);
        // Makes 1101 the linked device, which volume keys target once edit mode is on.
        prefs().edit().putInt("tv_vinculada", 1101).commit();
        MainActivity main = startMain();

        // Each code goes out on a thread of its own, so they may arrive in any order.
        List<String> power = new ArrayList<>(Arrays.asList(sent(608, "POWER ON"), sent(1103, "POWER TOGGLE"), sent(1101, "POWER ON")));
        // Power on reaches every device, three codes here: 608 and 1101 get POWER ON and 1103 gets
        // POWER TOGGLE. Both lists are sorted so that only the set of codes counts.
        List<String> sentPower = press(main, R.id.power_on, 3);
        Collections.sort(power);
        Collections.sort(sentPower);
        assertEquals(power, sentPower);
        assertEquals(Collections.singletonList(sent(608, "VOLUME UP")), press(main, R.id.button23, 1));

        // A long click on volume up turns edit mode on. Before it, volume went to 608; after it,
        // both volume and mute go to the linked 1101.
        main.findViewById(R.id.button23).performLongClick();
        assertEquals(Collections.singletonList(sent(1101, "VOLUME UP")), press(main, R.id.button23, 1));
        assertEquals(Collections.singletonList(sent(1101, "MUTE TOGGLE")), press(main, R.id.button17, 1));
    }

    @Test
    public void extraKeysFillTheGridAndSendTheirCodes() throws Exception {
        addDevice(1101, 1);
        MainActivity main = startMain();
        GridLayout grid = main.findViewById(R.id.layoutcuston);

        // button11 fills the grid with five extra keys and button12 empties it again; child 3 is
        // PIP and sends under 608.
        main.findViewById(R.id.button11).performClick();
        assertEquals(Arrays.asList("INPUT SCROLL", "INPUT HDMI 1", "INPUT TV", "PIP", "FAVORITE"), labels(grid));
        assertEquals(Collections.singletonList(sent(608, "PIP")), press(grid.getChildAt(3), 1));
        main.findViewById(R.id.button12).performClick();
        assertEquals(0, grid.getChildCount());

        showTab(main, 1);
        // On tab 1, a long click on source fills the same grid with that device's four input keys.
        main.findViewById(R.id.source).performLongClick();
        assertEquals(Arrays.asList("INPUT SCROLL", "INPUT HDMI 1", "INPUT HDMI 2", "INPUT TV"), labels(grid));
    }

    @Test
    public void climatePanelSendsItsKeysAndTheStoredTemperatureDigit() throws Exception {
        addDevice(1801, 18);
        MainActivity main = startMain();
        showTab(main, 1);
        assertEquals(View.VISIBLE, main.findViewById(R.id.tab2).getVisibility());

        int[] keys = {R.id.climate_timer, R.id.climate_swing, R.id.climate_mode, R.id.climate_sleep, R.id.climate_turbo,
                R.id.climate_speed, R.id.fanup, R.id.fandown, R.id.power_climate};
        String[] functions = {"TIMER", "SWING", "MODE", "SLEEP", "TURBO", "SPEED", "FAN HIGH", "FAN LOW", "POWER TOGGLE"};
        // The function name is the assertion message, so a failure names the key that went wrong.
        for (int i = 0; i < keys.length; i++)
            assertEquals(functions[i], Collections.singletonList(sent(1801, functions[i])), press(main, keys[i], 1));

        // The temperature keys send the stored value as a digit. Up from 0 sends DIGIT 1 and
        // stores 1, down sends DIGIT 0, and a second down at 0 sends nothing and leaves 0, so the
        // value never drops below 0.
        assertEquals(Collections.singletonList(sent(1801, "DIGIT 1")), press(main, R.id.tempup, 1));
        assertEquals(1, prefs().getInt("temp", 0));
        assertEquals(Collections.singletonList(sent(1801, "DIGIT 0")), press(main, R.id.tempdown, 1));
        assertEquals(Collections.emptyList(), press(main, R.id.tempdown, 0));
        assertEquals(0, prefs().getInt("temp", -1));
    }

    @Test
    public void gamePanelFaceButtonsSendTheBindingNamedByTheirLabel() throws Exception {
        addDevice(1001, 10);
        addDevice(1002, 10);
        MainActivity main = startMain();
        showTab(main, 1);
        assertEquals(View.VISIBLE, main.findViewById(R.id.tab3).getVisibility());
        assertEquals(Collections.singletonList(sent(1001, "CIRCLE", true)), press(main, R.id.game_button26, 1));
        assertEquals(Collections.singletonList(sent(1001, "L1", true)), press(main, R.id.game_imageButton4, 1));
        assertEquals(Collections.singletonList(sent(1001, "PLAYSTATION", true)), press(main, R.id.game_imagemButton60, 1));

        // On the second game device, game_button26 reads A and sends A, and game_imageButton4
        // sends nothing.
        showTab(main, 2);
        assertEquals("A", ((Button) main.findViewById(R.id.game_button26)).getText().toString());
        assertEquals(Collections.singletonList(sent(1002, "A")), press(main, R.id.game_button26, 1));
        assertEquals(Collections.singletonList(sent(1002, "X")), press(main, R.id.game_button20, 1));
        assertEquals(Collections.emptyList(), press(main, R.id.game_imageButton4, 0));
    }

    @Test
    public void switcherPanelSendsTheHdmiInputsAndPower() throws Exception {
        addDevice(1401, 14);
        MainActivity main = startMain();
        showTab(main, 1);
        int[] keys = {R.id.switch_hdmi1, R.id.switch_hdmi2, R.id.switch_hdmi3, R.id.switch_hdmi4, R.id.switch_power_toggle};
        String[] functions = {"HDMI 1", "HDMI 2", "HDMI 3", "HDMI 4", "POWER TOGGLE"};
        for (int i = 0; i < keys.length; i++)
            assertEquals(Collections.singletonList(sent(1401, functions[i])), press(main, keys[i], 1));
    }

    @Test
    public void playersListKeySendsMenuDvrNotPower() throws Exception {
        addDevice(3301, 3);
        MainActivity main = startMain();
        showTab(main, 1);
        // For this device button25 sends MENU DVR, and power stays on imageButton9.
        assertEquals(Collections.singletonList(sent(3301, "MENU DVR")), press(main, R.id.button25, 1));
        assertEquals(Collections.singletonList(sent(3301, "POWER TOGGLE")), press(main, R.id.imageButton9, 1));
    }

    @Test
    public void keysVibrateOnlyWithTheVibrateFlagAndAKeyWithNoCodeSendsNothing() throws Exception {
        addDevice(1103, 1);
        prefs().edit().putInt("byte_escova", 0).commit();
        MainActivity main = startMain();
        Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        // With the flag off, the 100 ms wait gives a vibration time to start before the check that
        // none did.
        press(main, R.id.button18, 1);
        Thread.sleep(100);
        assertFalse(shadowOf(vibrator).isVibrating());

        // Sets flag 7 directly in the shared settings from AppState, without restarting the
        // activity.
        AppState.getInstance(main).getSettings().getFlags()[7] = true;
        press(main, R.id.button18, 1);
        // Polls for up to 2 s until the vibration starts, then checks that it lasts 30 ms.
        long end = System.currentTimeMillis() + 2000;
        while (!shadowOf(vibrator).isVibrating() && System.currentTimeMillis() < end) Thread.sleep(10);
        assertEquals(30, shadowOf(vibrator).getMilliseconds());

        showTab(main, 1);
        // Tab 1's device 1103 has no channel up code, so the press sends nothing.
        assertTrue(press(main, R.id.button18, 0).isEmpty());
    }

    /**
     * Collects the grid's key labels in child order; every child is cast to Button.
     */
    private static List<String> labels(GridLayout grid) {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) labels.add(((Button) grid.getChildAt(i)).getText().toString());
        return labels;
    }
}
