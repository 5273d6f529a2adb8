package com.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class ViewUtils {

    public static View inflate(int layout, Context context) {
        // No parent is passed, so the root's layout parameters from the layout file are not
        // applied.
        return LayoutInflater.from(context).inflate(layout, null);
    }

    /**
     * Enables or disables the view and every view below it.
     */
    public static void setEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Recurses into nested groups, so every descendant gets the same state.
                setEnabled(group.getChildAt(i), enabled);
            }
        }
    }

    /**
     * Like setEnabled, and dims the view while it is disabled.
     */
    public static void setEnabledAlpha(View view, boolean enabled) {
        setEnabled(view, enabled);
        // Alpha is set on this view only; its children are drawn dimmed with it.
        view.setAlpha(enabled ? 1f : 0.4f);
    }
}
