package qlocker.common.passcode;

/**
 * First entry of a new passcode; the re-entry must match it. Messages: enter, re-enter, mismatch.
 */
final class CreateState extends PasscodeState {

    private final String[] messages;

    CreateState(PasscodePanel panel, PasscodeListener listener, String[] messages) {
        // messages needs at least three entries: enter, re-enter, mismatch.
        super(panel, listener, messages[0]);
        this.messages = messages;
    }

    @Override
    PasscodeMode getMode() {
        return PasscodeMode.CREATE;
    }

    @Override
    boolean matches(String passcode) {
        // Any complete entry is accepted as the new passcode.
        return true;
    }

    @Override
    void notifyAccepted(String passcode) {
        super.notifyAccepted(passcode);
        // The re-entry keeps all messages so a mismatch can restart creation.
        panel.state = new ConfirmState(panel, listener, passcode, messages[1], messages[2], messages);
    }
}
