/*
 * Declares one callback reporting a success flag with a position.
 */
package app.events.notifier;

public interface VideoSelectionSource {
    void onResult(boolean success, int position);
}
