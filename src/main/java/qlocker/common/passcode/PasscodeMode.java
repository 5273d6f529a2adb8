package qlocker.common.passcode;

/**
 * The step that reports a passcode or an error: CREATE the first entry of a new passcode, CHANGE
 * the current passcode before a new one, CONFIRM a passcode that must match (the re-entry of a new
 * one, or the saved one).
 */
public enum PasscodeMode {
    /**
     * getMode reports these; a CHANGE step ends by starting a CREATE step.
     */
    CREATE, CHANGE, CONFIRM
}
