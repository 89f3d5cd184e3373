/*
 * Picks one PinCodeHandler when it is built, a remote one when DeviceUtils.isRemoteDevice() is
 * true and a local one otherwise. It then forwards each pin data and pin result call to that
 * handler, skipping the call if none was set.
 */
package unnamed;

import android.content.Context;

public class PinCodeParser implements PinCodeHandler {

    private final String tag = "PinCodeParser";
    private PinCodeHandler parser;

    public PinCodeParser(Context context) {
        if (parser != null) {
            LogcatUtils.info(tag, "PinCodeParser is initiated");
            return;
        }
        if (DeviceUtils.isRemoteDevice()) {
            parser = new RemotePinCodeParser();
        } else {
            parser = new LocalPinCodeParser(context);
        }
    }

    @Override
    public void onPinData(PinCodeData pin) {
        if (parser != null) {
            parser.onPinData(pin);
        }
    }

    @Override
    public void onPinResult(PinCodeResult result) {
        if (parser != null) {
            parser.onPinResult(result);
        }
    }

}
