/*
 * Saves edit_help_shown as true when the help dialog's OK button is pressed, which stops
 * EditorActivity from showing the help at later launches.
 */
package com.zalvaza.free.editor;

import android.content.DialogInterface;

final class HelpDialogClickListener implements android.content.DialogInterface.OnClickListener {

    HelpDialogClickListener(EditorActivity editorActivity) {
        activity = editorActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        EditorPrefs.savePreference(activity, "edit_help_shown", true);
    }

    final EditorActivity activity;
}
