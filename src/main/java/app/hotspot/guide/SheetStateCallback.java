/*
 * Bottom sheet callback whose slide and state-change handlers are both empty, so registering it
 * adds no behavior.
 */
package app.hotspot.guide;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

    public final class SheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {
        @Override
        public void onSlide(View view, float slideOffset) {
        }

        @Override
        public void onStateChanged(View view, int newState) {
        }
    }
