package unnamed;

/**
 * The result of connecting with a cast pin code.
 */
public class PinCodeResult {
}
