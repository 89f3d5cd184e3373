/*
 * Base class carrying a public position, which is -1 until one is assigned.
 */
package unnamed;

public abstract class PositionedBase {

    public int position = -1;
}
