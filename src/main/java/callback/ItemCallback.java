/*
 * One callback carrying the position of the recovered item.
 */
package callback;

/**
 * Told that the item at a list position has been recovered.
 */
public interface ItemCallback {
    void onItemRecovered(int position);
}
