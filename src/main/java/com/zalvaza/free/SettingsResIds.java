/*
 * Holds two int identifiers, assigned in a static block so that they are read at run time rather
 * than inlined.
 */
package com.zalvaza.free;

public final class SettingsResIds {

    public static final int settings_sound;

    public static final int settings;

    static {
        settings = 2131034112;
        settings_sound = 2131034113;
    }

}
