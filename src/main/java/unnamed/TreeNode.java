package unnamed;

/**
 * A node of a list shown as a tree; ExpandableItem adds whether its children show.
 */
public abstract class TreeNode {
}
