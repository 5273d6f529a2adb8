/*
 * Drives EditorActivity and checks that a drag, or a change made in one of its dialogs, shows in
 * the editor, is stored in Host.ui(), and reappears on the lock screen that host.lockNow() builds.
 * Helpers open the editor with its help dialog already dismissed and open item dialogs from the
 * settings popup. They also press the touch-driven size buttons, pick red from the colour picker,
 * and fetch the first overlay as the lock screen.
 */
package com.zalvaza.free.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.BatteryManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.zalvaza.free.Host;
import com.zalvaza.free.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import qlocker.common.battery.BatteryView;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {

    /**
     * Same value as one of ColorPickerDialog's palette swatches, which pickRed finds by its tag.
     */
    private static final int RED = 0xFFF44336;

    private final Host host = new Host();

    @After
    public void stopServices() {
        host.stopServices();
    }

    private static EditorActivity open() throws Exception {
        // Marking help as shown keeps the help dialog away, so the latest dialog is the one an
        // item opens.
        Host.ui().edit().putBoolean("edit_help_shown", true).commit();
        return Host.<EditorActivity>start(new Intent(Host.app(), EditorActivity.class)).get();
    }

    /** Opens an item's dialog from the editor's settings menu. */
    private static Dialog menu(EditorActivity editor, int item) {
        editor.findViewById(R.id.settings).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's listener is called directly with the item found by id. The menu items share
        // ids with the views they edit, such as R.id.dt and R.id.slider.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
        Host.idle(0);
        return ShadowDialog.getLatestDialog();
    }

    private static void press(Dialog dialog, int button) {
        // The increase and decrease buttons are driven by a one-point touch at (1, 1) through
        // Host.draw, while other controls use performClick.
        Host.draw(dialog.findViewById(button), 1, 1, 1, 1);
    }

    /** Taps the red swatch in the colour picker that the button opens. */
    private static void pickRed(Dialog dialog, int button) {
        dialog.findViewById(button).performClick();
        // Looks in the newest dialog, the picker, for the view tagged with RED; Integer.equals
        // returns false for untagged views, whose tag is null.
        Host.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                view -> Integer.valueOf(RED).equals(view.getTag())).performClick();
    }

    private View lockScreen() throws Exception {
        host.lockNow();
        return Host.overlays().get(0);
    }

    @Test
    public void theHelpDialogShowsUntilOkGotIt() throws Exception {
        // Started without open(), so the help flag is unset and the help dialog appears.
        Host.start(new Intent(Host.app(), EditorActivity.class));
        AlertDialog help = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(Host.texts(help.getWindow().getDecorView()).get(0).startsWith("Drag to move"));
        help.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle(0);

        // Reset so that the null below means the second start showed no dialog at all.
        ShadowDialog.reset();
        Host.start(new Intent(Host.app(), EditorActivity.class));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aDraggedDateAndTimeKeepsItsPlaceOnTheLockScreen() throws Exception {
        EditorActivity editor = open();
        // Drags the view from (100, 100) via (150, 100) to (150, 160). The drop position is stored
        // as dt_x and dt_y, and the lock screen uses them as its left and top margins.
        Host.draw(editor.findViewById(R.id.dt), 100, 100, 150, 100, 150, 160);
        int x = Host.ui().getInt("dt_x", -1);
        int y = Host.ui().getInt("dt_y", -1);
        assertTrue(x > 0 && y > 0);

        RelativeLayout.LayoutParams place =
                (RelativeLayout.LayoutParams) lockScreen().findViewById(R.id.dt).getLayoutParams();
        assertEquals(x, place.leftMargin);
        assertEquals(y, place.topMargin);
    }

    @Test
    public void theDateAndTimeDialogAppliesAndSavesItsChanges() throws Exception {
        EditorActivity editor = open();
        Dialog dialog = menu(editor, R.id.dt);
        ((CheckBox) dialog.findViewById(R.id.time_format)).performClick();
        ((Spinner) dialog.findViewById(R.id.date_format)).setSelection(5);
        // Idles so the spinner's selection takes effect before the next change.
        Host.idle(0);
        pickRed(dialog, R.id.time_color);
        press(dialog, R.id.date_inc);
        dialog.findViewById(R.id.dt_center_v).performClick();

        TextView date = editor.findViewById(R.id.date);
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(today, date.getText().toString());
        assertEquals(RED, ((TextView) editor.findViewById(R.id.time)).getCurrentTextColor());
        assertTrue(Host.ui().getBoolean("dt_v", false));

        View lockScreen = lockScreen();
        TextView time = lockScreen.findViewById(R.id.time);
        assertEquals(new SimpleDateFormat("h:mm").format(new Date()), time.getText().toString());
        assertEquals(RED, time.getCurrentTextColor());
        date = lockScreen.findViewById(R.id.date);
        assertEquals(today, date.getText().toString());
        // Text size in pixels divided by scaledDensity gives sp; after one date_inc press the date
        // is 21 sp.
        assertEquals(21f, date.getTextSize() / date.getResources().getDisplayMetrics().scaledDensity, 0.01f);
    }

    @Test
    public void theMessageDialogAppliesAndSavesItsChanges() throws Exception {
        EditorActivity editor = open();
        Dialog dialog = menu(editor, R.id.slider);
        EditText text = dialog.findViewById(R.id.slider);
        text.setText("Hello");
        text.onEditorAction(EditorInfo.IME_ACTION_DONE);
        pickRed(dialog, R.id.msg_color);
        press(dialog, R.id.msg_dec);
        dialog.findViewById(R.id.msg_center_h).performClick();
        assertEquals("Hello", ((TextView) editor.findViewById(R.id.slider)).getText().toString());

        TextView message = lockScreen().findViewById(R.id.slider);
        assertEquals("Hello", message.getText().toString());
        assertEquals(RED, message.getCurrentTextColor());
        // After one msg_dec press the message is 17 sp.
        assertEquals(17f, message.getTextSize() / message.getResources().getDisplayMetrics().scaledDensity, 0.01f);
        assertTrue(Host.ui().getBoolean("msg_h", false));
    }

    @Test
    public void aTapOnTheBatteryOpensItsDialogWhichShowsHidesResizesAndResetsIt() throws Exception {
        // A sticky battery broadcast of level 40 out of scale 100 makes the view read 40%.
        Host.app().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 40).putExtra(BatteryManager.EXTRA_SCALE, 100));
        // A stored position is set first so the reset below has something to remove.
        Host.ui().edit().putInt("battery_x", 30).putInt("battery_y", 40).commit();
        EditorActivity editor = open();
        BatteryView battery = Host.find(editor.findViewById(R.id.root), BatteryView.class);
        assertEquals("40%", battery.getText().toString());

        // A one-point touch on the battery, not performClick, opens its BatteryDialog.
        Host.draw(battery, 5, 5, 5, 5);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof BatteryDialog);
        press(dialog, R.id.inc);
        // One inc press leaves a stored battery_size of 56.
        assertEquals(56f, Host.ui().getFloat("battery_size", 0), 0.01f);
        dialog.findViewById(R.id.reset_position).performClick();
        // Reset removes the stored position and puts the view back at margin 0.
        assertFalse(Host.ui().contains("battery_x"));
        assertEquals(0, ((RelativeLayout.LayoutParams) battery.getLayoutParams()).leftMargin);

        ((CheckBox) dialog.findViewById(R.id.show_battery)).performClick();
        // Unticking show_battery hides the view in the editor and leaves the lock screen with no
        // BatteryView.
        assertEquals(View.GONE, battery.getVisibility());
        assertNull(Host.find(lockScreen(), BatteryView.class));
    }
}
