/*
 * Wires every child of the keypad to one click handler. The handler collects digits in
 * PasscodeInput and, once a passcode is complete, asks the current state whether it matches and
 * notifies that state. startCreateMode and startConfirmMode set the input length, clear the
 * subtitle and install the first state. One of them must run before any key is clicked, because
 * onClick reads state. States replace state themselves, so the next passcode goes to the new step.
 */
package qlocker.common.passcode;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.CycleInterpolator;
import android.widget.TextView;

import qlocker.common.R;

/**
 * The keypad under root (title, subtitle, indicator and the keys of keypad). Each complete
 * passcode goes to the current step in state, which may replace itself.
 */
public class PasscodePanel implements View.OnClickListener {

    public PasscodeState state;
    public final PasscodeInput input;
    final TextView title;
    private final TextView subtitle;

    public PasscodePanel(View root) {
        title = (TextView) root.findViewById(R.id.title);
        subtitle = (TextView) root.findViewById(R.id.subtitle);
        input = new PasscodeInput((TextView) root.findViewById(R.id.indicator));
        ViewGroup keypad = (ViewGroup) root.findViewById(R.id.keypad);
        // Each child must be a TextView with text; its first character decides in onClick whether
        // the key adds a digit or deletes one.
        for (int i = 0; i < keypad.getChildCount(); i++) {
            keypad.getChildAt(i).setOnClickListener(this);
        }
    }

    public final void startCreateMode(int length, PasscodeListener listener, String[] messages) {
        input.startNew(length);
        showSubtitle("");
        state = new CreateState(this, listener, messages);
    }

    public final void startConfirmMode(String passcode, PasscodeListener listener, String[] messages) {
        input.ask(passcode);
        showSubtitle("");
        state = new ConfirmState(this, listener, passcode, messages[0], messages[1], null);
    }

    /**
     * A digit key adds its digit, any other key deletes the last one.
     */
    @Override
    public final void onClick(View key) {
        // The listener hears every key, delete included, before the key is handled.
        state.listener.onKeyPressed();
        CharSequence text = ((TextView) key).getText();
        if (!Character.isDigit(text.charAt(0))) {
            input.deleteLast();
            return;
        }
        // The first digit of a fresh entry clears the error left by the previous attempt.
        if (input.isEmpty()) {
            showSubtitle("");
        }
        String passcode = input.add(text.charAt(0));
        if (passcode != null) {
            // In create mode any passcode matches, and notifyAccepted swaps in a ConfirmState. The
            // next complete entry is then checked against it.
            if (state.matches(passcode)) {
                state.notifyAccepted(passcode);
            } else {
                state.notifyRejected();
            }
        }
    }

    /**
     * An empty message clears the text and skips the shake.
     */
    final void showSubtitle(String message) {
        // A layout without a subtitle view is allowed; messages are then dropped.
        if (subtitle != null) {
            subtitle.setText(message);
            if (!message.isEmpty()) {
                Animation shake = AnimationUtils.loadAnimation(subtitle.getContext(), R.anim.shake);
                // Five cycles make the view shake back and forth five times within the animation's
                // duration.
                shake.setInterpolator(new CycleInterpolator(5.0f));
                subtitle.startAnimation(shake);
            }
        }
    }
}
