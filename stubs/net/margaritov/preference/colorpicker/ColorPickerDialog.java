/*
 * Stand-in for the colour picker library's dialog: a small working picker that offers the current
 * colour and a palette, and hands the tapped colour to its OnColorChangedListener.
 */
package net.margaritov.preference.colorpicker;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.GridLayout;

/**
 * Unlike the library's dialog, which picks from a free hue and shade field, this one offers only
 * the starting colour and eleven fixed swatches, and a tap reports the colour and closes at once.
 */
public class ColorPickerDialog extends Dialog implements View.OnClickListener {

    /** Receives the colour chosen in the picker. */
    public interface OnColorChangedListener {
        void onColorChanged(int color);
    }

    private static final int[] PALETTE = {
        0xFFFFFFFF, 0xFF000000, 0xFF9E9E9E, 0xFFF44336, 0xFFFF9800, 0xFFFFEB3B,
        0xFF4CAF50, 0xFF00BCD4, 0xFF2196F3, 0xFF9C27B0, 0xFFE91E63
    };

    private OnColorChangedListener listener;

    public ColorPickerDialog(Context context, int color, String title) {
        super(context);
        setTitle(title);
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(6);
        addSwatch(grid, color);
        for (int c : PALETTE) {
            addSwatch(grid, c);
        }
        setContentView(grid);
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    private void addSwatch(GridLayout grid, int color) {
        int size = (int) (48 * getContext().getResources().getDisplayMetrics().density);
        View swatch = new View(getContext());
        swatch.setBackgroundColor(color);
        swatch.setTag(color);
        swatch.setOnClickListener(this);
        GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
        lp.width = size;
        lp.height = size;
        lp.setMargins(4, 4, 4, 4);
        grid.addView(swatch, lp);
    }

    @Override
    public void onClick(View swatch) {
        if (listener != null) {
            listener.onColorChanged((Integer) swatch.getTag());
        }
        dismiss();
    }
}
