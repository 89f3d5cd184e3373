/*
 * Callback receiving a pair of odd choice strings as one result.
 */
package unnamed;

public interface OddChoicesCallback {
    void onResult(String oddChoice1, String oddChoice2);
}
