/*
 * Runs as a sticky service that listens for screen off, screen on and the package's notification
 * broadcast, and adds the lock screen to the window manager as an overlay. sRunning points at the
 * live instance so the static unlock can reach it. mLocker, mLockerView and mUnlockAnimator are
 * null while no lock screen is shown. show and remove set and clear them along with the
 * "locker_showing" flag in the "ui" preferences. That flag lets a restart by the system, which
 * delivers a null intent, bring back a lock screen that was showing.
 */
package qlocker.common;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;

import qlocker.common.utils.PrefHelper;

/**
 * Shows the app's lock screen as a full-screen overlay when the screen goes off, while the
 * "enable_locker" setting is on, and on lockNow. The lock screen class is named by the app's
 * string resource "locker" and is built on its layout "locker".
 */
public class LockerService extends Service {

    /**
     * Action of the start intent sent by lockNow; onStartCommand shows the lock screen on it.
     */
    private static final String ACTION_LOCK = "qlocker.common.action.LOCK";
    private static final String CHANNEL = "locker";
    private static final int NOTIFICATION_ID = 1;

    /**
     * Set in onCreate and cleared in onDestroy; unlock does nothing while it is null.
     */
    private static LockerService sRunning;

    private LockerBase mLocker;
    private ViewGroup mLockerView;
    private UnlockAnimator mUnlockAnimator;

    /**
     * Registered for exactly three actions in onCreate, so the final else branch handles the
     * notification broadcast.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                // Turning the screen off during an unlock cancels the animation, which shows the
                // view again and skips remove. Clearing the field lets a later unlock start afresh
                // while the lock screen stays up.
                if (mUnlockAnimator != null) {
                    mUnlockAnimator.cancel();
                    mUnlockAnimator = null;
                }
                // A lock screen already up is only told the screen went off. Otherwise one is
                // shown if "enable_locker" is on, which defaults to off.
                if (mLocker != null) {
                    mLocker.onScreenOff();
                } else if (PrefHelper.getBoolean(context, "enable_locker", false)) {
                    show();
                }
            } else if (Intent.ACTION_SCREEN_ON.equals(action)) {
                if (mLocker != null) {
                    mLocker.onScreenOn();
                }
            } else {
                updateNotification();
            }
        }
    };

    public static void enable(Context context, boolean byUser) {
        // Starting a running service again only delivers an intent with no action, which
        // onStartCommand ignores.
        context.startService(new Intent(context, LockerService.class));
    }

    public static void disable(Context context, boolean byUser) {
        context.stopService(new Intent(context, LockerService.class));
    }

    public static void lockNow(Context context) {
        context.startService(new Intent(context, LockerService.class).setAction(ACTION_LOCK));
    }

    /**
     * Removes the lock screen, after its unlock animation where animate is set.
     */
    public static void unlock(Context context, boolean animate) {
        LockerService service = sRunning;
        // The mUnlockAnimator check stops a second call during a running animation from starting
        // another animation or removing the view twice.
        if (service == null || service.mLocker == null || service.mUnlockAnimator != null) {
            return;
        }
        if (animate) {
            // The animator comes from the lock screen. remove runs from its end callback and also
            // clears mUnlockAnimator.
            service.mUnlockAnimator = service.mLocker.getUnlockAnimator();
            service.mUnlockAnimator.start(service.mLockerView, new Runnable() {
                @Override
                public void run() {
                    service.remove();
                }
            });
        } else {
            service.remove();
        }
    }

    /**
     * The broadcast on which the service shows or drops its notification, per the "notification"
     * setting.
     */
    public static String getNotificationAction(Context context) {
        // Prefixing with the package name makes the action unique to this app. The receiver is
        // registered as not exported, so other apps' broadcasts do not reach it.
        return context.getPackageName() + ".action.NOTIFICATION";
    }

    private static SharedPreferences uiPreferences(Context context) {
        return context.getSharedPreferences("ui", Context.MODE_PRIVATE);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the receiver is registered, so a screen event's show can be followed by a
        // working unlock.
        sRunning = this;
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(getNotificationAction(this));
        // Screen on and off broadcasts reach only receivers registered at runtime, which is why
        // the service registers here rather than relying on the manifest.
        registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        // Brings the notification in line with the current setting as soon as the service starts.
        updateNotification();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            // restarted by the system: a lock screen that was showing comes back
            if (uiPreferences(this).getBoolean("locker_showing", false)) {
                // commit writes the time synchronously, in milliseconds, before the lock screen is
                // rebuilt.
                uiPreferences(this).edit().putLong("restarting_by_system", System.currentTimeMillis()).commit();
                show();
            }
        } else if (ACTION_LOCK.equals(intent.getAction())) {
            show();
        }
        // START_STICKY asks the system to recreate the service after killing it, which delivers
        // the null intent handled above.
        return START_STICKY;
    }

    private void show() {
        // At most one lock screen exists at a time; repeated screen-off events or lockNow calls
        // are ignored here.
        if (mLocker != null) {
            return;
        }
        // Inflated without a parent; addView below gives it its window.
        ViewGroup view = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.locker, null);
        try {
            // The named class needs a public constructor taking a ViewGroup. Any reflective
            // failure is rethrown as an unchecked IllegalStateException.
            mLocker = (LockerBase) Class.forName(getString(R.string.locker))
                    .getConstructor(ViewGroup.class).newInstance(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // A full-screen opaque overlay. TYPE_APPLICATION_OVERLAY requires the app to hold the
        // draw-over-other-apps permission, or addView throws.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_FULLSCREEN,
                PixelFormat.OPAQUE);
        getSystemService(WindowManager.class).addView(view, lp);
        mLockerView = view;
        // The flag is set only after addView succeeds, so a failed add is not restored after a
        // restart.
        uiPreferences(this).edit().putBoolean("locker_showing", true).commit();
    }

    private void remove() {
        // The window is removed before recycle, keeping recycle's rule that it runs once the lock
        // screen is gone.
        getSystemService(WindowManager.class).removeView(mLockerView);
        mLocker.recycle();
        mLocker = null;
        mLockerView = null;
        mUnlockAnimator = null;
        uiPreferences(this).edit().putBoolean("locker_showing", false).commit();
    }

    private void updateNotification() {
        NotificationManager manager = getSystemService(NotificationManager.class);
        // The setting defaults to off; in that case any posted notification is cancelled and
        // nothing is built.
        if (!PrefHelper.getBoolean(this, "notification", false)) {
            manager.cancel(NOTIFICATION_ID);
            return;
        }
        CharSequence label = getApplicationInfo().loadLabel(getPackageManager());
        // Creating a channel whose id already exists updates it, so this is harmless on every
        // update.
        manager.createNotificationChannel(new NotificationChannel(CHANNEL, label, NotificationManager.IMPORTANCE_LOW));
        // A tap on the notification opens the app's launcher activity.
        Intent settings = getPackageManager().getLaunchIntentForPackage(getPackageName());
        Notification notification = new Notification.Builder(this, CHANNEL)
                .setSmallIcon(getApplicationInfo().icon)
                .setContentTitle(label)
                .setOngoing(true)
                .setContentIntent(PendingIntent.getActivity(this, 0, settings, PendingIntent.FLAG_IMMUTABLE))
                .build();
        manager.notify(NOTIFICATION_ID, notification);
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(mReceiver);
        // Cancelling first keeps the animation's end callback from calling remove after the
        // removal below.
        if (mUnlockAnimator != null) {
            mUnlockAnimator.cancel();
        }
        if (mLocker != null) {
            remove();
        }
        getSystemService(NotificationManager.class).cancel(NOTIFICATION_ID);
        // Cleared last, so later static unlock calls return early instead of touching a destroyed
        // service.
        sRunning = null;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
