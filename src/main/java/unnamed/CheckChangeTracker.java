/*
 * Wraps an optional check-change listener. Each change is first forwarded to the listener, and
 * then the global CheckedTracker is notified.
 */
package unnamed;

import android.widget.CompoundButton;

public class CheckChangeTracker implements CompoundButton.OnCheckedChangeListener {
    private CompoundButton.OnCheckedChangeListener delegate;

    public CheckChangeTracker(CompoundButton.OnCheckedChangeListener delegate) {
        this.delegate = delegate;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = this.delegate;
        // The delegate may be null. The tracker is still notified in that case, so every change is
        // counted.
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(buttonView, isChecked);
        }
        // This runs after the delegate, so the tracker sees the state the delegate left behind.
        CheckedTracker.INSTANCE.notifyChanged();
    }
}
