/*
 * Tree node with an expanded flag that stays true until setExpanded changes it.
 */
package unnamed;

public abstract class ExpandableItem extends TreeNode {
   private boolean isExpanded = true;

   public final boolean isExpanded() {
      return this.isExpanded;
   }

   public final void setExpanded(boolean isExpanded) {
      this.isExpanded = isExpanded;
   }
}
