/*
 * Declares one result callback taking a success flag and a position.
 */
package app.events.sender;

public interface AudioListenerHolder {
    void onResult(boolean success, int position);
}
