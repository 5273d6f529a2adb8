package qlocker.common.passcode;

import android.widget.TextView;

/**
 * The digits typed so far, shown as dots in the indicator.
 */
public final class PasscodeInput {

    private final TextView indicator;
    private final StringBuilder digits = new StringBuilder();
    /**
     * length is the digits the current entry needs; newLength is for the next new passcode.
     */
    private int length;
    int newLength;
    /**
     * True while an existing passcode is asked, so setLength only records newLength.
     */
    private boolean asking;

    PasscodeInput(TextView indicator) {
        this.indicator = indicator;
    }

    /**
     * Sets how many digits make a new passcode. It applies at once and clears the digits typed,
     * unless an existing passcode is asked: that one's length stays, and this one waits for the
     * new passcode that follows.
     */
    public void setLength(int length) {
        newLength = length;
        if (!asking) {
            reset(length);
        }
    }

    /**
     * Starts a new passcode of the length.
     */
    void startNew(int length) {
        asking = false;
        // asking is cleared first so setLength applies the length at once.
        setLength(length);
    }

    /**
     * Asks for the existing passcode.
     */
    void ask(String passcode) {
        asking = true;
        // The indicator takes the asked passcode's length, whatever newLength is.
        reset(passcode.length());
    }

    private void reset(int length) {
        this.length = length;
        digits.setLength(0);
        show();
    }

    boolean isEmpty() {
        return digits.length() == 0;
    }

    /**
     * @return the passcode once the digit completes it, else null
     */
    String add(char digit) {
        digits.append(digit);
        // Below length the digit is only shown; reaching length completes the entry.
        if (digits.length() < length) {
            show();
            return null;
        }
        String passcode = digits.toString();
        // Cleared at completion so the next attempt starts empty, matched or not.
        digits.setLength(0);
        show();
        return passcode;
    }

    void deleteLast() {
        if (digits.length() > 0) {
            digits.setLength(digits.length() - 1);
            show();
        }
    }

    private void show() {
        StringBuilder dots = new StringBuilder();
        // Filled dots for typed digits, hollow for the rest: 2 typed of 4 gives two of each.
        for (int i = 0; i < length; i++) {
            dots.append(i < digits.length() ? '\u25CF' : '\u25CB');
        }
        indicator.setText(dots);
    }
}
