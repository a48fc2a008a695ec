/*
 * Stateless click listener whose onClick does nothing; the single INSTANCE can be shared by any
 * number of views.
 */
package app.receiver.scan;

import android.view.View;

public final class NoOpClickListeners implements View.OnClickListener {
    public static final NoOpClickListeners INSTANCE = new NoOpClickListeners();

    @Override
    public final void onClick(View view) {
        // Clicks are intentionally ignored.
    }
}
