/*
 * Tests, under Robolectric, that a picture picked from the settings screen becomes the background
 * of the lock screen, the editor and the gesture screen. The test writes a small PNG, answers the
 * chooser's content request with that file, and then reads the bitmap width back from each of the
 * three screens. A Host per test instance runs the services the app starts and finds the
 * lock-screen overlay, and the After method destroys those services so none outlives its test.
 */
package com.zalvaza.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import com.zalvaza.free.editor.EditorActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import qlocker.common.LockerService;
import qlocker.common.bg.PhotoView;

@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {

    private final Host host = new Host();

    @After
    public void stopServices() {
        host.stopServices();
    }

    /**
     * Reads the width of the bitmap held by the view with the background id; the cast expects a
     * BitmapDrawable, and a width of 40 shows that the chosen picture, not some other image, is
     * shown.
     */
    private static int pictureWidth(Activity activity) {
        ImageView background = activity.findViewById(IdResources.background);
        return ((BitmapDrawable) background.getDrawable()).getBitmap().getWidth();
    }

    @Test
    public void aChosenPictureShowsOnTheLockScreenTheGestureScreenAndTheEditor() throws Exception {
        host.lockNow();
        // Before any choice, the lock screen's PhotoView has no drawable; unlocking here lets the
        // next lockNow build a new overlay.
        assertNull(Host.find(Host.overlays().get(0), PhotoView.class).getDrawable());
        LockerService.unlock(Host.app(), false);

        // The picture is 40 by 30 pixels, so a width of 40 later on identifies it.
        File picture = new File(Host.app().getCacheDir(), "picture.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Activity settings = Host.launch().get();
        Host.click(settings, "change_background");
        Activity chooser = Host.next(settings).get();
        // The chooser asks for a picture with ACTION_GET_CONTENT; the test replies as a picker
        // would, with the file's uri, and the chooser must then finish.
        Intent pick = shadowOf(chooser).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(chooser).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertTrue(chooser.isFinishing());

        host.lockNow();
        PhotoView background = Host.find(Host.overlays().get(0), PhotoView.class);
        assertEquals(40, ((BitmapDrawable) background.getDrawable()).getBitmap().getWidth());
        Host.ui().edit().putBoolean("edit_help_shown", true).commit();
        assertEquals(40, pictureWidth(Host.start(new Intent(Host.app(), EditorActivity.class)).get()));
        // State 0 is the state that opens gesture creation, as in GestureTest.
        assertEquals(40, pictureWidth(Host.start(new Intent(Host.app(), GestureActivity.class)
                .putExtra("extra.GESTURE_STATE", 0)).get()));
    }
}
