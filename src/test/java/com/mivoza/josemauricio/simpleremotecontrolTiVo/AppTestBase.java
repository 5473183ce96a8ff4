/*
 * Base class for the Robolectric tests. Before each test it nulls the static singletons of
 * AppState and DatabaseManager by reflection, installs a FakeIr as the consumer IR binder service
 * and makes AsyncTasks run on the calling thread; after each test it removes that service. Helpers
 * seed preferences and devices, press views while collecting the transmitted patterns, and compute
 * from the asset database the pattern a key must produce. Tests therefore compare against data
 * rather than fixed numbers.
 */
package com.mivoza.josemauricio.simpleremotecontrolTiVo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.IConsumerIrService;
import android.os.Looper;
import android.view.View;
import android.widget.TabHost;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowServiceManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import tv.remote.control.foralltvs.R;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the app's tests share: a fresh app state for each test (the app keeps it in statics), an
 * IR device that records what it is sent, and AsyncTasks run in place.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /** The IR device: it records each transmit. */
    public static class FakeIr extends IConsumerIrService.Stub {
        /**
         * transmit may be called from a worker thread, so readers of these lists synchronize on
         * the FakeIr itself.
         */
        public final List<int[]> patterns = new ArrayList<>();
        public final List<Integer> carriers = new ArrayList<>();

        @Override
        public boolean hasIrEmitter() {
            return true;
        }

        @Override
        public synchronized void transmit(String packageName, int carrier, int[] pattern) {
            carriers.add(carrier);
            patterns.add(pattern);
        }

        @Override
        public int[] getCarrierFrequencies() {
            // Returns an empty array, so no carrier frequency ranges are advertised.
            return new int[0];
        }
    }

    protected FakeIr ir;

    @Before
    public void resetApp() throws Exception {
        // The names must match AppState's static fields exactly: getDeclaredField throws
        // NoSuchFieldException for a missing one, which fails every test.
        for (String name : new String[]{"instance", "controls", "settings", "adHelper", "tracker"}) setStatic(AppState.class, name, null);
        setStatic(DatabaseManager.class, "instance", null);
        ir = new FakeIr();
        // Each test gets a new FakeIr with empty lists.
        ShadowServiceManager.addBinderService(Context.CONSUMER_IR_SERVICE, IConsumerIrService.class, ir);
        // AsyncTasks run synchronously on the caller, so their results are visible right after the
        // triggering call. A test may install another executor afterwards.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void removeIr() throws Exception {
        // Edits the shadow's static binderServices map by reflection to drop the IR entry, so
        // whatever runs next sees no emitter.
        Field f = ShadowServiceManager.class.getDeclaredField("binderServices");
        f.setAccessible(true);
        ((Map<?, ?>) f.get(null)).remove(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Sets a static field whatever its access modifier; a static final field would make set throw.
     */
    static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    protected static SharedPreferences prefs() {
        // Uses the same file name and mode as the app, so tests seed and read exactly what the app
        // stores.
        return RuntimeEnvironment.getApplication().getSharedPreferences("tv.remote.control.foralltvs", Context.MODE_PRIVATE);
    }

    /** Starts the main screen as after the first run (no help dialog on key presses). */
    protected MainActivity startMain() {
        prefs().edit().putBoolean("primeira_vez", false).commit();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a view and returns what the IR device got, once it has expected patterns (or after 2 s). */
    protected List<String> press(View view, int expected) throws InterruptedException {
        // Counting from the size before the click keeps earlier transmits out of the result.
        int before = ir.patterns.size();
        view.performClick();
        long end = System.currentTimeMillis() + 2000;
        // Alternates looper idling with short real sleeps because the transmit may come from
        // another thread. The loop stops at before + expected patterns or after 2 s, and whatever
        // arrived is returned, which may be fewer than expected.
        do {
            idle();
            Thread.sleep(10);
        } while (ir.patterns.size() < before + expected && System.currentTimeMillis() < end);
        List<String> sent = new ArrayList<>();
        // Holds the same monitor as transmit, so the copy cannot race a late transmit.
        synchronized (ir) {
            // Each pattern becomes its Arrays.toString form, the same form that sent produces.
            for (int[] pattern : ir.patterns.subList(before, ir.patterns.size())) sent.add(Arrays.toString(pattern));
        }
        return sent;
    }

    protected List<String> press(Activity activity, int id, int expected) throws InterruptedException {
        return press(activity.findViewById(id), expected);
    }

    /** Adds a configured device, as the key test saves one. */
    protected static void addDevice(int controlCode, int groupCode) {
        ContentValues values = new ContentValues();
        // Only these two columns are set; any other column of sistema_atual takes the table's
        // default.
        values.put("codnew", controlCode);
        values.put("cod_grupo", groupCode);
        new RemoteDao().insert(RuntimeEnvironment.getApplication(), "sistema_atual", values);
    }

    /** The code string that the assets hold for a control's key. */
    protected static String code(int control, String function) {
        SQLiteDatabase db = new DatabaseHelper(RuntimeEnvironment.getApplication()).getReadableDatabase();
        // Joins tecla to funcao and to hex to find the code text of the named function on that
        // control, and only the first row is read.
        Cursor c = db.rawQuery("SELECT hex_codes FROM tecla JOIN funcao USING (cod_funcao) JOIN hex USING (cod_hex)"
                + " WHERE cod_controle=? AND funcao_nome=?", new String[]{"" + control, function});
        // If no row matches, moveToFirst returns false and getString throws, which fails the test.
        c.moveToFirst();
        String code = c.getString(0);
        c.close();
        return code;
    }

    /** What the IR device must get for a control's key: microsecond intervals, three times over for brand 1177. */
    protected static String sent(int control, String function, boolean brand1177) {
        // Words 0 and 1 are parsed as hex, words 2 and 3 are skipped, and the pattern starts at
        // word 4.
        String[] w = code(control, function).split(" ");
        // Example: w[1] of 006D is 109, and 109 * 0.241246 is about 26.2958. 1E06 divided by that
        // is 38028.87, which the cast truncates to 38028.
        int carrier = (int) (1E06 / (Integer.parseInt(w[1], 16) * 0.241246));
        // A first word of zero means the remaining words are carrier cycles to be converted to
        // microseconds; otherwise they are read as decimal numbers as they stand.
        boolean cycles = Integer.parseInt(w[0], 16) == 0;
        int n = w.length - 4;
        // With brand1177 the n words are produced three times, with i % n wrapping back to word 4.
        int[] out = new int[brand1177 ? n * 3 : n];
        for (int i = 0; i < out.length; i++) {
            String word = w[4 + i % n];
            // Example: word 0016 is 22 cycles, and 22 * 1000000 / 38028 truncates to 578
            // microseconds. The long multiply keeps large words from overflowing int.
            out[i] = cycles ? (int) (Integer.parseInt(word, 16) * 1000000L / carrier) : Integer.parseInt(word);
        }
        return Arrays.toString(out);
    }

    protected static String sent(int control, String function) {
        return sent(control, function, false);
    }

    /** Shows the tab of the given index, as a tap on it does. */
    protected static void showTab(Activity main, int index) {
        ((TabHost) main.findViewById(R.id.tabhost)).setCurrentTab(index);
        // Idling lets the tab-change work finish before the test reads the screen.
        idle();
    }

    /** The next activity that the given one started, built and shown. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        // Consumes the next started intent, so a second call gets the one after it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(type, intent).setup().get();
    }

}
