package com.zalvaza.free;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.gesture.Gesture;
import android.gesture.GestureOverlayView;
import android.gesture.GesturePoint;
import android.gesture.GestureStroke;
import android.net.Uri;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerImpl;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zalvaza.free.a.GestureStorage;

import qlocker.common.LockerService;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * Plays the system's part for the app under Robolectric: runs the services that the app starts and
 * stops, starts the activities that it asks for, turns the screen off and draws on a view.
 */
public final class Host {

    /** A gesture, the same drawn again by hand, and another one. */
    public static final float[] GESTURE = {50, 50, 250, 50, 50, 250, 250, 250};
    /**
     * Each point lies within 5 of GESTURE's, so it must be recognised as the same gesture.
     */
    public static final float[] GESTURE_AGAIN = {55, 50, 245, 55, 50, 245, 250, 250};
    /**
     * Three corners instead of four, so it must not match GESTURE.
     */
    public static final float[] WRONG_GESTURE = {50, 50, 150, 250, 250, 80};

    /** Sounds the user chose in the sound settings. */
    public static final String LOCK_SOUND = "content://sounds/lock";
    public static final String UNLOCK_SOUND = "content://sounds/unlock";
    public static final String ERROR_SOUND = "content://sounds/error";
    /** How long each sound plays, in milliseconds. */
    public static final int SOUND_LENGTH = 1500;

    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    /** A new process of the app. Every sound can be played. */
    public Host() {
        newProcess();
        // Every source reports a length of SOUND_LENGTH with no preparation delay, so any uri can
        // be created and played.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(SOUND_LENGTH, 0));
        // Records every player's shadow so the sounds played can be read back.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    /** Drops what the app's process keeps in memory, as a new process of the app starts. */
    public static void newProcess() {
        // GestureStorage keeps the loaded library and a count in statics. Without this reset, one
        // test's gesture would carry into the next.
        ReflectionHelpers.setStaticField(GestureStorage.class, "library", null);
        ReflectionHelpers.setStaticField(GestureStorage.class, "storedCount", 0);
    }

    public static void chooseSounds() {
        // The lock and unlock keys come from resources, while the error key is the literal
        // "error_sound".
        ui().edit().putString(app().getString(R.string.lock_sound_key), LOCK_SOUND)
                .putString(app().getString(R.string.unlock_sound_key), UNLOCK_SOUND)
                .putString("error_sound", ERROR_SOUND).commit();
    }

    /** The chosen sounds played since the last call, in order. */
    public List<String> playedSounds() {
        // Players still PREPARED were created but never started, so they don't count as played.
        List<String> out = sounds(state -> state != ShadowMediaPlayer.State.PREPARED);
        // Clears the list, so each call sees only players made since the last one.
        players.clear();
        return out;
    }

    /** The chosen sounds played since the last playedSounds whose players are now in the state. */
    public List<String> sounds(ShadowMediaPlayer.State state) {
        return sounds(state::equals);
    }

    private List<String> sounds(Predicate<ShadowMediaPlayer.State> wanted) {
        List<String> out = new ArrayList<>();
        for (ShadowMediaPlayer player : players) {
            for (String sound : new String[] {LOCK_SOUND, UNLOCK_SOUND, ERROR_SOUND}) {
                // A player counts as a sound when its data source equals that uri's. Players of
                // other uris are ignored.
                if (wanted.test(player.getState())
                        && player.getDataSource().equals(DataSource.toDataSource(app(), Uri.parse(sound)))) {
                    out.add(sound);
                }
            }
        }
        return out;
    }

    /** A one-stroke gesture through the corners (x, y pairs). */
    public static Gesture gesture(float... corners) {
        ArrayList<GesturePoint> points = new ArrayList<>();
        for (int i = 0; i < corners.length; i += 2) {
            // The index i serves as the point's time, so the points keep their order.
            points.add(new GesturePoint(corners[i], corners[i + 1], i));
        }
        Gesture gesture = new Gesture();
        gesture.addStroke(new GestureStroke(points));
        return gesture;
    }

    /** Saves the gesture and turns gesture lock on, as gesture creation ends. */
    public static void saveGesture(float... corners) {
        SettingsActivity.enableGesture(app(), gesture(corners));
    }

    /** The icon that a gesture or password screen added at the bottom right, if any. */
    public static View icon(Activity activity) {
        // Returns the first clickable ImageView under fits_system_windows, or null when there is
        // none.
        return find(activity.findViewById(IdResources.fits_system_windows),
                view -> view instanceof ImageView && view.hasOnClickListeners());
    }

    public static SharedPreferences ui() {
        return SettingsActivity.getUiPreferences(app());
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Starts the manifest's launcher activity, as the launcher does. */
    public static ActivityController<Activity> launch() throws Exception {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return start(intent);
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> start(Intent intent) throws Exception {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        // Runs the tasks posted during setup, so the activity has settled before the test looks at
        // it.
        idle(0);
        return controller;
    }

    /** Starts the activity that the given one asked for last, if any. */
    public static <T extends Activity> ActivityController<T> next(Activity from) throws Exception {
        // getNextStartedActivity consumes the intent, so each request is started at most once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : Host.<T>start(intent);
    }

    /** Hands a finished activity's result to the one that asked for it. */
    public static void result(Activity from, Activity finished) {
        shadowOf(from).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        idle(0);
    }

    /** Runs the services that the app started or stopped since the last call. */
    @SuppressWarnings("unchecked")
    public void runServices() throws Exception {
        ShadowApplication shadow = shadowOf(app());
        Intent intent;
        // Stops are handled before starts, so a service that was stopped and then started again
        // ends up running.
        while ((intent = shadow.getNextStoppedService()) != null) {
            ServiceController<? extends Service> running = services.remove(intent.getComponent().getClassName());
            if (running != null) {
                running.destroy();
            }
        }
        while ((intent = shadow.getNextStartedService()) != null) {
            String name = intent.getComponent().getClassName();
            ServiceController<? extends Service> running = services.get(name);
            // A running service gets the new intent through startCommand rather than a second
            // instance.
            if (running == null) {
                running = Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent).create();
                services.put(name, running);
            }
            running.withIntent(intent).startCommand(0, 1);
        }
        idle(0);
    }

    public void stopServices() {
        for (ServiceController<? extends Service> running : services.values()) {
            running.destroy();
        }
        services.clear();
    }

    /**
     * Kills the app's process with its services and windows, as the system does when short of
     * memory, and restarts the services it had running.
     */
    @SuppressWarnings("unchecked")
    public void restartServices() throws Exception {
        WindowManager manager = (WindowManager) app().getSystemService(Context.WINDOW_SERVICE);
        for (View window : overlays()) {
            manager.removeViewImmediate(window);
        }
        // The dead process's receivers are dropped, so only the restarted services register again.
        shadowOf(app()).clearRegisteredReceivers();
        for (String name : services.keySet()) {
            ServiceController<? extends Service> restarted =
                    Robolectric.buildService((Class<? extends Service>) Class.forName(name)).create();
            // A null intent with START_FLAG_RETRY, as a service restarted by the system may
            // receive.
            restarted.get().onStartCommand(null, Service.START_FLAG_RETRY, 1);
            services.put(name, restarted);
        }
        idle(0);
    }

    public void lockNow() throws Exception {
        LockerService.lockNow(app());
        // lockNow only asks for the service, and runServices actually runs it.
        runServices();
    }

    /** Whether drawing the gesture on the lock screen unlocks it. */
    public boolean unlocks(float... gesture) throws Exception {
        lockNow();
        // Throws when no lock screen or no shown gesture view is there.
        draw(find(overlays().get(0), GestureOverlayView.class), gesture);
        // Unlocked means the lock screen window is gone.
        return overlays().isEmpty();
    }

    public void screenOff() {
        app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle(0);
    }

    /** The windows that the app put over everything else: the lock screen. */
    public static List<View> overlays() {
        WindowManagerImpl manager = (WindowManagerImpl) app().getSystemService(Context.WINDOW_SERVICE);
        List<View> out = new ArrayList<>();
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(manager)).getViews()) {
            // Only TYPE_APPLICATION_OVERLAY windows count, so other windows are left out.
            if (((WindowManager.LayoutParams) view.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY) {
                out.add(view);
            }
        }
        return out;
    }

    /** Draws one stroke along the corners (x, y pairs) with one finger, and lets the view react. */
    public static void draw(View view, float... corners) {
        long down = SystemClock.uptimeMillis();
        // corners needs at least one x, y pair.
        touch(view, down, down, MotionEvent.ACTION_DOWN, corners[0], corners[1]);
        long time = down;
        for (int i = 2; i < corners.length; i += 2) {
            for (int step = 1; step <= 10; step++) {
                // Each segment becomes 10 moves, 10 ms apart. From (50, 50) to (250, 50) the x
                // values go 70, 90, ..., 250.
                float x = corners[i - 2] + (corners[i] - corners[i - 2]) * step / 10;
                float y = corners[i - 1] + (corners[i + 1] - corners[i - 1]) * step / 10;
                touch(view, down, time += 10, MotionEvent.ACTION_MOVE, x, y);
            }
        }
        // The finger lifts 10 ms after the last move, at the last corner.
        touch(view, down, time + 10, MotionEvent.ACTION_UP, corners[corners.length - 2], corners[corners.length - 1]);
        // A second of idle lets the view's delayed work run before the test checks.
        idle(1000);
    }

    private static void touch(View view, long down, long time, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(down, time, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // MotionEvents come from a pool, and recycle hands this one back after dispatch.
        event.recycle();
    }

    /** Taps the preference with the key in a settings screen's list. */
    public static void click(Activity settings, String key) {
        ListView list = ((PreferenceActivity) settings).getListView();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (key.equals(((Preference) adapter.getItem(i)).getKey())) {
                list.performItemClick(adapter.getView(i, null, list), i, adapter.getItemId(i));
                idle(0);
                return;
            }
        }
        // Fails the test when no preference in the list has the key.
        throw new AssertionError("no preference " + key);
    }

    /** The first shown view of the type under root, in tree order. */
    public static <T extends View> T find(View root, Class<T> type) {
        return type.cast(find(root, type::isInstance));
    }

    public static View find(View root, Predicate<View> wanted) {
        // A view that isn't VISIBLE is skipped along with everything under it.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (wanted.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), wanted);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Presses the keys with these labels on the shown keypad under root. */
    public static void type(View root, String keys) {
        for (char key : keys.toCharArray()) {
            String label = String.valueOf(key);
            // Throws when no shown button has the label.
            find(root, view -> view instanceof Button && ((Button) view).getText().toString().equals(label)).performClick();
        }
        idle(0);
    }

    /** All texts shown under the view, in tree order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        // Empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.addAll(texts(group.getChildAt(i)));
            }
        }
        return out;
    }
}
