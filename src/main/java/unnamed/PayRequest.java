package unnamed;

/**
 * An order to pay, as the server made it for one way of paying.
 */
public interface PayRequest {
}
