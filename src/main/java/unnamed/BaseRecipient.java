/*
 * Abstract subclass of PositionedBase that adds no members of its own.
 */
package unnamed;

public abstract class BaseRecipient extends PositionedBase {
}
