package qlocker.common.passcode;

import java.util.Arrays;

/**
 * The current passcode first, then a new one of the given length, or of the one set meanwhile.
 * Messages: current, wrong, then the three of creation.
 */
public final class PasscodeChangeState extends ConfirmState {

    private final String[] messages;

    public PasscodeChangeState(PasscodePanel panel, String passcode, int length, PasscodeListener listener,
            String[] messages) {
        // messages needs five entries: current, wrong, then the three of creation.
        super(panel, listener, passcode, messages[0], messages[1], null);
        this.messages = messages;
        // The new length is held back while the current passcode, of its own length, is asked.
        panel.input.newLength = length;
        panel.input.ask(passcode);
    }

    @Override
    PasscodeMode getMode() {
        return PasscodeMode.CHANGE;
    }

    @Override
    void notifyAccepted(String passcode) {
        super.notifyAccepted(passcode);
        // Uses newLength, which setLength may have changed meanwhile; entries 2 to 4 are the
        // creation's messages.
        panel.startCreateMode(panel.input.newLength, listener, Arrays.copyOfRange(messages, 2, 5));
    }
}
