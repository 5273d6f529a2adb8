/*
 * Runs one passcode flow, chosen by "extra.PASSWORD_STATE": 0 creates a password, 1 changes it
 * after checking the current one, and 21 confirms the current one; any other value finishes. Each
 * mode hands the panel its prompts as a string array, in the order its state uses them. The
 * gesture icon, once added, opens GestureActivity in state 23 under request 51128. A RESULT_OK
 * from it switches the panel to creating a new password and removes the icon. The settings view
 * opens a dialog that picks the length for the next new password.
 */
package com.zalvaza.free;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.util.DensityUtils;

public class PasswordActivity extends Activity implements View.OnClickListener {

  qlocker.common.passcode.PasscodePanel passcodeView;

  ImageView gestureIcon;
  qlocker.common.utils.SoundPlayer soundPlayer;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(LayoutResources.password);
    setResult(RESULT_CANCELED);

    Intent intent = getIntent();
    // -1 when the extra is missing, which falls through to finish().
    int mode = intent.getIntExtra("extra.PASSWORD_STATE", -1);

    passcodeView = new qlocker.common.passcode.PasscodePanel(findViewById(IdResources.root));

    if (mode == 0) {
      // The new password uses the saved length, 4 when none is stored.
      passcodeView.startCreateMode(SettingsActivity.getPasswordLength(this),
          new PasswordChangeListener(this),
          new String[] {
            "Enter your new password",
            "Re-enter your new password",
            "Wrong password"
          });
    } else if (mode == 1) {
      // Change mode installs its state directly, with the stored password. Its five prompts are
      // the current-password prompt and its error, then new, re-enter and mismatch.
      passcodeView.state =
        new qlocker.common.passcode.PasscodeChangeState(passcodeView, SettingsActivity.getPassword(this), SettingsActivity.getPasswordLength(this),
            new PasswordChangeListener(this),
            new String[] {
              "Enter your current password",
              "Wrong password",
              "Enter your new password",
              "Re-enter your new password",
              "Wrong password"
            });
    } else if (mode == 21) {
      // Confirm mode checks against the stored password; GestureActivity starts it with 21.
      passcodeView.startConfirmMode(SettingsActivity.getPassword(this),
          new PasswordConfirmListener(this),
          new String[] {
            "Enter your current password",
            "Wrong password"
          });
    } else {
      finish();
      return;
    }

    // The settings view must exist in the layout for every mode that gets this far.
    findViewById(IdResources.settings).setOnClickListener(this);

    if (SettingsSoundActivity.isSoundEnabled(this)) {
      soundPlayer = new qlocker.common.utils.SoundPlayer(this);
    }
  }

  /**
   * Makes a square view 48dp on a side, converted to pixels and cut to an int, pinned to the
   * parent's bottom-right corner. The view is always added and returned; when the keypad icon
   * preference is off it has no image but still takes the corner and can receive clicks.
   */
  public static ImageView addKeypadIcon(RelativeLayout parent, int drawable) {
    Context context = parent.getContext();
    int dimen = (int) DensityUtils.dpToPx(48.0F, context);
    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(dimen, dimen);
    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

    ImageView view = new ImageView(context);
    if (SettingsActivity.isKeypadIconEnabled(context)) {
      view.setImageResource(drawable);
    }

    parent.addView(view, params);

    return view;
  }

  /**
   * Adds the gesture icon at the bottom right; a click opens the gesture check.
   */
  static void addGestureIcon(PasswordActivity activity) {
    RelativeLayout parent = (RelativeLayout) activity.findViewById(IdResources.fits_system_windows);
    // Stored so that later null checks and onClick identity checks can find it.
    activity.gestureIcon = addKeypadIcon(parent, DrawableResources.gesture);
    activity.gestureIcon.setOnClickListener(activity);
  }

  /**
   * Requires gestureIcon to be non-null and attached, so callers check it first.
   */
  final void removeGestureIcon() {
    ((ViewGroup) gestureIcon.getParent()).removeView(gestureIcon);
    gestureIcon = null;
  }

  @Override
  public void onClick(View view) {
    if (view == gestureIcon) {
      // State 23 asks GestureActivity to redraw the stored gesture instead of the password; its
      // answer returns under 51128.
      Intent intent = new Intent(this, GestureActivity.class);
      intent.putExtra("extra.GESTURE_STATE", 23);
      startActivityForResult(intent, 51128);
    } else if (view.getId() == IdResources.settings) {
      // The dialog for id 60112 is built by onCreateDialog on its first show and reused after
      // that.
      showDialog(60112);
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // A successful gesture redraw counts as proof of identity, so the panel jumps to password
    // creation whichever mode it started in.
    if (requestCode == 51128 && resultCode == RESULT_OK) {
      passcodeView.startCreateMode(SettingsActivity.getPasswordLength(this),
          new PasswordChangeListener(this),
          new String[] {
            "Enter your new password",
            "Re-enter your new password",
            "Wrong password"
          });

      if (gestureIcon != null) {
        removeGestureIcon();
      }
    }
  }

  @Override
  protected Dialog onCreateDialog(int id) {
    Dialog dialog = null;

    // Any other id returns null.
    if (id == 60112) {
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setTitle(Html.fromHtml("Password length<br/><small><i>Applies to next new password</i></small>"));
      // The items come from getPasswordLengthOptions, so item index i stands for length i + 4.
      builder.setItems(getPasswordLengthOptions(), new PasswordDialogClickListener(this));
      dialog = builder.create();
    }

    return dialog;
  }

  private static CharSequence[] getPasswordLengthOptions() {
    // lengths 4 to 8
    final CharSequence[] options = new CharSequence[5];
    // Index 0 gives "4" and index 4 gives "8".
    for (int i = 0; i < options.length; i++) {
      options[i] = String.valueOf(i + 4);
    }
    return options;
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The player exists only when sound was on in onCreate.
    if (soundPlayer != null) {
      soundPlayer.release();
    }
  }
}
