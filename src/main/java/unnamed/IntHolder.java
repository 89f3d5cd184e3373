/*
 * A mutable box around one public int that any holder of the reference can read or change.
 */
package unnamed;

public class IntHolder {
    public int value;

    public IntHolder(int value) {
        this.value = value;
    }
}
