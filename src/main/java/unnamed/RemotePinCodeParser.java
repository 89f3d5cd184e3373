package unnamed;

/**
 * Handles pin codes on a remote-controlled device: each one is logged.
 */
public class RemotePinCodeParser implements PinCodeHandler {

    @Override
    public void onPinData(PinCodeData pin) {
        LogcatUtils.info("RemotePinCode", "pin data " + pin);
    }

    @Override
    public void onPinResult(PinCodeResult result) {
        LogcatUtils.info("RemotePinCode", "pin result " + result);
    }
}
