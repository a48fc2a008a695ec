/*
 * Handles clicks on the fragment's select-all image: it flips the image between the selected and
 * unselected icons and starts a SelectAllTask for the new state. The drawable id kept in the
 * view's tag records the current state, so the tag must be set together with every icon change.
 */
package app.fragment.coroutines;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;
import com.teldalix.easyfastsharing.anyfiletransfer.share.R;

public final class SelectToggleListener implements View.OnClickListener {
    public final AppsFragment fragment;

    public SelectToggleListener(AppsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        AppsFragment fragment = this.fragment;
        boolean firstLoad = AppsFragment.firstLoad;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Object tag = fragment.getSelectAll().getTag();
        Integer selectedIcon = R.drawable.solselected_ico;
        SelectAllTask task;
        // The tag equals the selected icon, so this click switches to unselected and runs the task
        // with selecting false.
        if (Intrinsics.areEqual(tag, selectedIcon)) {
            Glide.with(fragment)
                    .load(R.drawable.solunselected_ico)
                    .apply(fragment.requestOptions)
                    .into(fragment.getSelectAll());
            fragment.getSelectAll().setTag(Integer.valueOf(R.drawable.solunselected_ico));
            task = new SelectAllTask(fragment, fragment.allApps, fragment.appsList, fragment.selectedApps, false);
        } else {
            // Any other tag, including none, counts as unselected, so the first click selects all.
            fragment.getSelectAll().setTag(selectedIcon);
            Glide.with(fragment)
                    .load(selectedIcon)
                    .apply(fragment.requestOptions)
                    .into(fragment.getSelectAll());
            Log.i("inDash", "doInBackground:  selecttttt   ");
            task = new SelectAllTask(fragment, fragment.allApps, fragment.appsList, fragment.selectedApps, true);
        }

        // The task starts only after the icon and the tag have both been updated.
        task.execute();
    }
}
