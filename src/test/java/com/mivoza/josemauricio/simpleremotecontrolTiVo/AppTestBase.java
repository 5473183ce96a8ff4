package com.mivoza.josemauricio.simpleremotecontrolTiVo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.IConsumerIrService;
import android.os.Looper;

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

import static org.robolectric.Shadows.shadowOf;

/**
 * What the app's tests share: a fresh app state for each test (the app keeps it in statics), an
 * IR device that records what it is sent, and AsyncTasks run in place.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /** The IR device: it records each transmit. */
    public static class FakeIr extends IConsumerIrService.Stub {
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
            notifyAll();
        }

        @Override
        public int[] getCarrierFrequencies() {
            return new int[0];
        }

        /** The patterns sent so far, once at least count have arrived (or after 5 s). */
        public synchronized List<int[]> await(int count) throws InterruptedException {
            long end = System.currentTimeMillis() + 5000;
            while (patterns.size() < count && System.currentTimeMillis() < end) wait(100);
            return new ArrayList<>(patterns);
        }
    }

    protected FakeIr ir;

    @Before
    public void resetApp() throws Exception {
        for (String name : new String[]{"instance", "controls", "settings", "adHelper", "tracker"}) setStatic(AppState.class, name, null);
        setStatic(DatabaseManager.class, "instance", null);
        ir = new FakeIr();
        ShadowServiceManager.addBinderService(Context.CONSUMER_IR_SERVICE, IConsumerIrService.class, ir);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void removeIr() throws Exception {
        Field f = ShadowServiceManager.class.getDeclaredField("binderServices");
        f.setAccessible(true);
        ((Map<?, ?>) f.get(null)).remove(Context.CONSUMER_IR_SERVICE);
    }

    static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    protected static SharedPreferences prefs() {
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

    /** Clicks a view of the activity and returns the patterns the IR device got after it. */
    protected List<int[]> press(Activity activity, int id, int expected) throws InterruptedException {
        int before = ir.patterns.size();
        activity.findViewById(id).performClick();
        idle();
        List<int[]> sent = ir.await(before + expected);
        return sent.subList(before, sent.size());
    }

    /** The next activity that the given one started, built and shown. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static String str(int[] pattern) {
        return Arrays.toString(pattern);
    }
}
