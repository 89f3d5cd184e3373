/*
 * Creates a new view holder of type VH from no arguments.
 */
package unnamed;

public interface ViewHolderFactory<VH extends ViewHolderBase> {
    VH createViewHolder();
}
