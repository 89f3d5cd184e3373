/*
 * Receives one ItemEvent per call through onItem.
 */
package unnamed;

public interface ItemCallback {
   void onItem(ItemEvent item);
}
