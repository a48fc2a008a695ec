/*
 * Fragment that shows three file rows with counts from the first FileGroup of a list, plus a
 * container for nested child screens. onCreate gets the activity-scoped SenderViewModel, gives it
 * a new SenderRepository, starts loadOthers and observes othersItems with SentListObserver. It
 * then observes AlbumViewModel.sentFromNested with SentVisibilityObserver. onCreateView stores the
 * host activity as hostContext, inflates the layout and empties categories. bindCategories fills
 * the count labels and the row listeners, then registers the fragment on its child back stack.
 * onBackStackChanged then swaps between the list and the child container.
 */
package app.received.ui;

import java.util.concurrent.CancellationException;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;

import com.teldalix.easyfastsharing.anyfiletransfer.share.R;

import app.viewmodel.AlbumViewModel;
import app.sender.data.SenderRepository;
import app.sender.data.SenderViewModel;
import app.transfer.session.FileGroup;

public final class ReceivedCategoryFragment extends Fragment implements FragmentManager.OnBackStackChangedListener {

    public static final int DEFAULT_POSITION = 0;
    /**
     * Emptied each time onCreateView inflates a new view, so entries from an earlier view never carry over.
     */
    public ArrayList<FileGroup> categories = new ArrayList<>();
    /**
     * This is set in onCreate only when a host activity exists, and it is read through
     * getViewModel.
     */
    public SenderViewModel viewModel;
    /**
     * Activity-scoped; onCreate uses it only to observe sentFromNested.
     */
    public AlbumViewModel albumViewModel;

    /**
     * The view inflated by onCreateView, which is also returned as the fragment's view.
     */
    public View rootView;

    /**
     * Assigned in onCreateView. Until then getHostContext ends in an exception instead of returning null.
     */
    public Context hostContext;

    // Shows the item counts of the first group and opens the matching list on row click.
    public static final void bindCategories(ReceivedCategoryFragment fragment, ArrayList list) {
        // list.get(0) throws on an empty list, and requireView throws when there is no view;
        // either failure is caught, leaving labels and listeners unchanged. Each label shows its
        // count in parentheses, so four pending items give "(4)". The row listeners hold the whole
        // list and this fragment.
        try {
            ((TextView) fragment.requireView().findViewById(R.id.recDocSize))
                    .setText("(" + ((FileGroup) list.get(0)).pendingItems.size() + ")");
            ((TextView) fragment.requireView().findViewById(R.id.recEbookSize))
                    .setText("(" + ((FileGroup) list.get(0)).doneItems.size() + ")");
            ((TextView) fragment.requireView().findViewById(R.id.recArchiveSize))
                    .setText("(" + ((FileGroup) list.get(0)).failedItems.size() + ")");
            ((RelativeLayout) fragment.requireView().findViewById(R.id.recDocRel))
                    .setOnClickListener(new SentDocsClickListener(list, fragment));
            ((RelativeLayout) fragment.requireView().findViewById(R.id.recEbookRel))
                    .setOnClickListener(new SentEbooksClickListener(list, fragment));
            ((RelativeLayout) fragment.requireView().findViewById(R.id.recArchiveRel))
                    .setOnClickListener(new SentArchivesClickListener(list, fragment));
            // The fragment is registered only after all rows are bound, so a failure above skips
            // the registration.
            fragment.getChildFragmentManager().addOnBackStackChangedListener(fragment);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each step needs the one before it. Without a host activity the "Invalid Call" exception
        // skips everything that follows, and neither LiveData gets an observer.
        try {
            SenderViewModel tempViewModel;
            FragmentActivity host = getActivity();
            if (host == null) {
                tempViewModel = null;
            } else {
                // An activity-scoped provider returns the same SenderViewModel instance to every
                // caller within that activity.
                tempViewModel = new ViewModelProvider(host).get(SenderViewModel.class);
            }
            if (tempViewModel == null) {
                throw new Exception("Invalid Call");
            }
            viewModel = tempViewModel;
            SenderViewModel senderViewModel = getViewModel();
            Application application = senderViewModel.getApplication();
            Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
            // The repository is replaced before loadOthers runs, so loading goes through a
            // repository built on the application.
            senderViewModel.repository = new SenderRepository(application);
            getViewModel().loadOthers();
            LiveData liveData = getViewModel().othersItems;
            // When othersItems is null, no list observer is attached.
            if (liveData != null) {
                // This fragment is the lifecycle owner, so the observer is removed at onDestroy,
                // not when the view is destroyed.
                liveData.observe(this, new SentListObserver(this));
            }
            AlbumViewModel visibilityViewModel;
            FragmentActivity host2 = getActivity();
            if (host2 == null) {
                visibilityViewModel = null;
            } else {
                visibilityViewModel = new ViewModelProvider(host2).get(AlbumViewModel.class);
            }
            if (visibilityViewModel == null) {
                throw new Exception("Invalid Call");
            }
            albumViewModel = visibilityViewModel;
            AlbumViewModel visibilityViewModelVal = albumViewModel;

            if (visibilityViewModelVal == null){
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            visibilityViewModelVal.sentFromNested.observe(this, new SentVisibilityObserver(this));
        } catch (Exception ignored) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // requireActivity throws instead of returning null when the fragment is detached, so
        // hostContext is non-null after onCreateView succeeds.
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        hostContext = activity;

        // With attachToRoot false, the container supplies only the layout parameters; the fragment
        // manager adds the view itself.
        View view = inflater.inflate(R.layout.solrec_file_frag, container, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layout.solrec_file_frag, container, false)");
        View viewFinal = view;
        rootView = viewFinal;

        Log.i("clearFiles", "onCreateView: runnnn " );
        categories.clear();

        if (viewFinal == null){
            Intrinsics.throwUninitializedPropertyAccessException("viewFinal");
            throw null;
        }

        return viewFinal;
    }


    @Override
    public void onDestroyView() {
        try {
            // A standalone Job is created and cancelled inside a try, so no exception here can
            // keep super.onDestroyView from running.
            Job job = JobKt.Job((Job) null);
            job.cancel((CancellationException) null);
        } catch (Exception ignored) {
        }
        // super runs last, after the cancel attempt, so the view teardown always completes.
        super.onDestroyView();
    }


    // Shows the child fragment container while the child back stack has entries, else the file list.
    @Override
    public void onBackStackChanged() {
        // With no host, status stays null. The !status unboxing below relies on the checkNotNull call
        // receiving it first.
        Activity activity = getActivity();
        Boolean status;
        if (activity == null) {
            status = null;
        } else {
            status = activity.isFinishing();
        }
        Intrinsics.checkNotNull(status);
        // Nothing changes while the host is finishing.
        if (!status) {
            // Example: one entry on the child back stack hides recFileMainLin and shows
            // recFileFrameLayout. Popping back to zero entries reverses this.
            if (getChildFragmentManager().getBackStackEntryCount() > 0){
                ((LinearLayout) requireView().findViewById(R.id.recFileMainLin)).setVisibility(View.GONE);
                ((FrameLayout) requireView().findViewById(R.id.recFileFrameLayout)).setVisibility(View.VISIBLE);
            }else{
                ((LinearLayout) requireView().findViewById(R.id.recFileMainLin)).setVisibility(View.VISIBLE);
                ((FrameLayout) requireView().findViewById(R.id.recFileFrameLayout)).setVisibility(View.GONE);
            }


        }
    }


    public final Context getHostContext() {
        Context context = hostContext;

        // The name in the exception differs from the field name; only the null case reaches the
        // throw.
        if (context == null){
            Intrinsics.throwUninitializedPropertyAccessException("finalContext");
            throw null;
        }

        return context;
    }

    /**
     * Ends in an exception if onCreate has not assigned viewModel yet, or if onCreate failed before that
     * point.
     */
    public final SenderViewModel getViewModel() {
        SenderViewModel viewModelVal = viewModel;

        // This path throws UninitializedPropertyAccessException under the name solSendViewModel.
        if (viewModelVal == null){
            Intrinsics.throwUninitializedPropertyAccessException("solSendViewModel");
            throw null;
        }

        return viewModelVal;
    }


}
