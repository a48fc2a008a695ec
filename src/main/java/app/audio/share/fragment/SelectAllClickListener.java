package app.audio.share.fragment;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.teldalix.easyfastsharing.anyfiletransfer.share.R;

/**
 * Toggles select-all in AudioListFragment. The icon's tag, not its image, holds the current state.
 */
public final class SelectAllClickListener implements View.OnClickListener {
    public final AudioListFragment fragment;

    @Override
    public final void onClick(View it) {
        AudioListFragment fragment = this.fragment;
        int i = AudioListFragment.DEFAULT_POSITION;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        try {
            // A selected tag means the next state is unselected. The tag is updated before the
            // image loads.
            if (Intrinsics.areEqual(fragment.getSelectAllIcon().getTag(), R.drawable.solselected_ico)) {
                fragment.getSelectAllIcon().setTag(R.drawable.solunselected_ico);

                e.c.a.b_2.e(fragment.getAppContext())
                        .m(R.drawable.solunselected_ico)
                        .y(fragment.getSelectAllIcon());

                // false clears the selection.
                SelectAllScope sellAllScope = new SelectAllScope(fragment,false);
                sellAllScope.selectAll();
            } else {


                // In this branch the image is requested before the tag changes.
                e.c.a.b_2.e(fragment.getAppContext())
                        .m(R.drawable.solselected_ico)
                        .y(fragment.getSelectAllIcon());

                fragment.getSelectAllIcon().setTag(R.drawable.solselected_ico);

                SelectAllScope sellAllScope = new SelectAllScope(fragment,true);
                sellAllScope.selectAll();
            }
        }catch (Exception ignored){

        }
    }

    public SelectAllClickListener(AudioListFragment fragment) {
        this.fragment = fragment;
    }
}
