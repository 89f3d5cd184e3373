/*
 * A list item model whose view type is always zero.
 */
package unnamed;

/**
 * UI多item模型
 */
public class DefaultListItem implements MultiItemEntity {
    @Override
    public int getItemType() {
        return 0;
    }
}
