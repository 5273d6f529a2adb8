/*
 * Static helpers that read and write editor settings in the store returned by
 * SettingsActivity.getUiPreferences, using resource defaults where nothing is stored. They also
 * adjust layout rules on views. Size getters treat a stored negative value as unset, and every
 * savePreference overload writes one key and commits at once.
 */
package com.zalvaza.free.editor;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalvaza.free.DimenResources;
import com.zalvaza.free.ResourceIds;
import com.zalvaza.free.SettingsActivity;

final class EditorPrefs
{
    public static boolean isTimeFormat( Context context )
    {
        return SettingsActivity.getUiPreferences( context ).getBoolean( "time_format", true );
    }

    public static float getTimeSize( Context context )
    {
        return getSizePref( context, "time_size", DimenResources.default_time_size );
    }

    private static float getSizePref( Context context, String pref, int dimen )
    {
        // -1 marks "not stored", so any negative value falls back to the integer resource, widened
        // to float.
        float size = SettingsActivity.getUiPreferences( context ).getFloat( pref, -1 );
        if ( size < 0 )
        {
            return context.getResources().getInteger( dimen );
        }

        return size;
    }

    /**
     * Decrements by 1 only if the result stays above 0: 5 becomes 4, 1.5 becomes 0.5, and 1 stays
     * 1.
     */
    public static float decrementSize( float size )
    {
        float minVal = size - 1;
        if ( minVal > 0 )
        {
            return minVal;
        }
        else
        {
            return size;
        }
    }

    public static String getDateFormat( Context context )
    {
        return SettingsActivity.getUiPreferences( context ).getString( "date_format2", "0" );
    }

    public static float getDateSize( Context context )
    {
        return getSizePref( context, "date_size", DimenResources.default_date_size );
    }

    public static String getSliderMessageOrDefault( Context context )
    {
        String message = getSliderMessage( context );
        // A null or empty message falls back to a resource string. The gesture setting chooses
        // which one, so clearing the text restores the default.
        if ( message == null || message.isEmpty() )
        {
            message = context.getString( SettingsActivity.isGestureEnabled( context )
                    ? ResourceIds.default_slider_message_gesture : ResourceIds.default_slider_message_slide );
        }

        return message;
    }

    public static String getSliderMessage( Context context )
    {
        return SettingsActivity.getUiPreferences( context ).getString( "slider_message", null );
    }

    public static float getSliderSize( Context context )
    {
        return getSizePref( context, "slider_size", DimenResources.default_slider_size );
    }

    public static boolean isShowBattery( Context context )
    {
        return SettingsActivity.getUiPreferences( context ).getBoolean( "show_battery", true );
    }

    public static float getBatterySize( Context context )
    {
        return getSizePref( context, "battery_size", DimenResources.default_battery_size );
    }

    /**
     * Adds vertical centring and drops bottom alignment; passing 0 to addRule removes a rule.
     */
    static void centerVertically( View view )
    {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.getLayoutParams();
        lp.addRule( RelativeLayout.CENTER_VERTICAL );
        // Bottom alignment is removed because it would compete with vertical centring.
        lp.addRule( RelativeLayout.ALIGN_PARENT_BOTTOM, 0 );
        view.setLayoutParams( lp );
    }

    static void savePreference( Context context, String key, boolean value )
    {
        SharedPreferences.Editor editor = SettingsActivity.getUiPreferences( context ).edit();

        editor.putBoolean( key, value );

        // commit writes synchronously, so the value is stored before the call returns. Its success
        // result is ignored.
        editor.commit();
    }

    static void savePreference( Context context, String key, int value )
    {
        SharedPreferences.Editor editor = SettingsActivity.getUiPreferences( context ).edit();

        editor.putInt( key, value );

        editor.commit();
    }

    static void savePreference( Context context, String key, float value )
    {
        SharedPreferences.Editor editor = SettingsActivity.getUiPreferences( context ).edit();

        editor.putFloat( key, value );

        editor.commit();
    }

    static void savePreference( Context context, String key, String value )
    {
        SharedPreferences.Editor editor = SettingsActivity.getUiPreferences( context ).edit();

        editor.putString( key, value );

        editor.commit();
    }
}
