package unnamed;

import android.app.Dialog;
import android.content.Context;

/**
 * The dim colour shown behind popups, and how long it takes to fade in or out.
 */
public class ThemeColors {

    private static final int DEFAULT_COLOR = 0x9F000000;
    private static final long DURATION = 360L;

    public static int getDefaultColor() {
        return DEFAULT_COLOR;
    }

    public static long getDuration() {
        return DURATION;
    }

    /**
     * Shows a custom dialog over the screen.
     */
    public static class DialogBuilder {
        private Dialog dialog;
        private boolean destroyOnDismiss;

        public DialogBuilder(Context context) {
        }

        /**
         * Whether the builder lets go of the dialog once it is dismissed.
         */
        public DialogBuilder setDestroyOnDismiss(boolean destroyOnDismiss) {
            this.destroyOnDismiss = destroyOnDismiss;
            return this;
        }

        public DialogBuilder asCustom(Dialog dialog) {
            this.dialog = dialog;
            return this;
        }

        public void show() {
            if (destroyOnDismiss) {
                dialog.setOnDismissListener(d -> dialog = null);
            }
            dialog.show();
        }
    }
}
