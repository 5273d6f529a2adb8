package qlocker.common.passcode;

/**
 * A passcode that must match the given one. After a mismatch in the re-entry of a new passcode,
 * creation starts afresh.
 */
class ConfirmState extends PasscodeState {

    private final String passcode;
    private final String error;
    private final String[] createMessages;

    /**
     * @param createMessages the messages of the creation that this re-entry ends, or null
     */
    ConfirmState(PasscodePanel panel, PasscodeListener listener, String passcode, String title, String error,
            String[] createMessages) {
        super(panel, listener, title);
        this.passcode = passcode;
        this.error = error;
        this.createMessages = createMessages;
    }

    @Override
    PasscodeMode getMode() {
        return PasscodeMode.CONFIRM;
    }

    @Override
    final boolean matches(String entered) {
        return passcode.equals(entered);
    }

    @Override
    final void notifyRejected() {
        super.notifyRejected();
        panel.showSubtitle(error);
        // Only the re-entry of a new passcode has createMessages; a saved-passcode check stays in
        // this state for another try.
        if (createMessages != null) {
            // The new state sets the title to the first creation message; the error subtitle just
            // shown stays.
            panel.state = new CreateState(panel, listener, createMessages);
        }
    }
}
