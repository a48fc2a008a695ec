/*
 * Declares a single callback passing a success flag and a position.
 */
package app.events.receiver;

public interface ImageSelectionSource {
    void onResult(boolean success, int position);
}
