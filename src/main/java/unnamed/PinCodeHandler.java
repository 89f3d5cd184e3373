package unnamed;

/**
 * Handles a cast pin code: the code's data, and the result of connecting with it.
 */
public interface PinCodeHandler {
    void onPinData(PinCodeData pin);

    void onPinResult(PinCodeResult result);
}
