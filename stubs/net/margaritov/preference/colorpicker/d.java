/*
 * Stand-in for the colour picker library's callback under its shrunk name: receives the colour
 * chosen in the picker dialog b.
 */
package net.margaritov.preference.colorpicker;

public interface d {
    void a(int color);
}
