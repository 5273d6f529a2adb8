/*
 * Base step of the keypad. The constructor shows the step's title if the panel has a title view.
 * The default notifications report to the listener with the subclass's mode.
 */
package qlocker.common.passcode;

/**
 * A step of the keypad; it may replace itself in the panel's state.
 */
public abstract class PasscodeState {

    final PasscodePanel panel;
    final PasscodeListener listener;

    PasscodeState(PasscodePanel panel, PasscodeListener listener, String title) {
        this.panel = panel;
        this.listener = listener;
        if (panel.title != null) {
            panel.title.setText(title);
        }
    }

    abstract PasscodeMode getMode();

    abstract boolean matches(String passcode);

    void notifyAccepted(String passcode) {
        listener.onPasscodeDone(passcode, getMode());
    }

    void notifyRejected() {
        listener.onPasscodeError(getMode());
    }
}
