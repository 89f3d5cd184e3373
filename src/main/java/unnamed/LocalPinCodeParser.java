package unnamed;

import android.content.Context;

/**
 * Handles pin codes on this device: each one is logged.
 */
public class LocalPinCodeParser implements PinCodeHandler {

    public LocalPinCodeParser(Context context) {
    }

    @Override
    public void onPinData(PinCodeData pin) {
        LogcatUtils.info("LocalPinCode", "pin data " + pin);
    }

    @Override
    public void onPinResult(PinCodeResult result) {
        LogcatUtils.info("LocalPinCode", "pin result " + result);
    }
}
