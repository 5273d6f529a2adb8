package qlocker.common.passcode;

import java.util.Arrays;

/**
 * The current passcode first, then a new one of the given length. Messages: current, wrong, then
 * the three of creation.
 */
public final class PasscodeChangeState extends ConfirmState {

    private final int length;
    private final String[] messages;

    public PasscodeChangeState(PasscodePanel panel, String passcode, int length, PasscodeListener listener,
            String[] messages) {
        super(panel, listener, passcode, messages[0], messages[1], null);
        this.length = length;
        this.messages = messages;
        panel.input.setLength(passcode.length());
    }

    @Override
    PasscodeMode getMode() {
        return PasscodeMode.CHANGE;
    }

    @Override
    void notifyAccepted(String passcode) {
        super.notifyAccepted(passcode);
        panel.startCreateMode(length, listener, Arrays.copyOfRange(messages, 2, 5));
    }
}
