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
        LogUtils2.info("LocalPinCode", "pin data " + pin);
    }

    @Override
    public void onPinResult(PinCodeResult result) {
        LogUtils2.info("LocalPinCode", "pin result " + result);
    }
}
