package app.sol.video.fragment;

import android.util.Log;

// Pushes the current selection to the view model and dismisses the progress
// dialog, as long as the fragment is still attached and its activity is not finishing.
public final class DialogDismissTask implements Runnable {
    /**
     * Pushes the current selection to the view model and dismisses the progress dialog, but only
     * while the host's activity is not finishing.
     */
    public final VideoSelectionManager host;
    public DialogDismissTask(VideoSelectionManager host) {
        this.host = host;
    }
    @Override
    public final void run() {
        if (host.activity.getActivity() != null && !host.activity.requireActivity().isFinishing()) {
            host.activity.viewModel.setSelectedVideos(host.activity.selectedVideos);
            // Exactly one list is sent per run: the pending list via sendSelectList when
            // selecting, otherwise the unselected list.
            if (host.selecting) {
                host.activity.viewModel.addSelectedItems(host.pendingVideos);
            } else {
                host.activity.viewModel.removeSelectedItems(new java.util.ArrayList<>(host.activity.unselectedVideos));
            }
            // Dismisses only while showing, so a repeated run after the dialog has closed does
            // nothing.
            if (host.activity.getProgressDialog().isShowing()) {
                Log.i("dialogDismiss", "onPostExecute: dismisss ");
                host.activity.getProgressDialog().dismiss();
            }
        }
    }
}
