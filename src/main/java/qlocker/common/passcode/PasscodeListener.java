/*
 * Receives keypad events: each key press, and each accepted or rejected passcode.
 */
package qlocker.common.passcode;

public interface PasscodeListener {

    void onKeyPressed();

    void onPasscodeDone(String passcode, PasscodeMode mode);

    void onPasscodeError(PasscodeMode mode);
}
