package app.sol.video.fragment;

import android.view.View;

import com.teldalix.easyfastsharing.anyfiletransfer.share.R;

// Hides the progress views and sets the first-load flag, as long as the
// fragment is still attached and its activity is not finishing.
public final class HideProgressTask implements Runnable {
    public final SelectionScope host;

    public HideProgressTask(SelectionScope host) {
        this.host = host;
    }

    @Override
    public final void run() {
        if (host.activity.getActivity() != null && !host.activity.requireActivity().isFinishing()) {
            host.activity.requireView().findViewById(R.id.vdProgressView).setVisibility(View.GONE);
            host.activity.requireView().findViewById(R.id.progressBarVdRel).setVisibility(View.GONE);
            host.activity.requireView().findViewById(R.id.progressBarVd).setVisibility(View.GONE);
            // Set only when the guard passes; if the activity is finishing, the views and
            // firstLoad are left unchanged.
            VideosFragment.firstLoad = true;
        }
    }
}
