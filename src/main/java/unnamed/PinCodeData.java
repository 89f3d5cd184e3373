package unnamed;

/**
 * The data a cast pin code stands for.
 */
public class PinCodeData {
}
