/*
 * A fragment that lists app items in a four-column grid and tracks which ones the user has picked.
 * onCreate takes an AlbumViewModel scoped to the activity and observes its appSearch data.
 * onCreateView builds the dialog and main-thread handler, inflates the layout and registers for
 * EventBus, which delivers a sticky AppsPayload that schedules delayedRunnable. Selection arrives
 * through onSelectionChanged, updateSelection or updateSelectionQuiet, which all keep selectedApps
 * and deselectedApps in step by matching subtitle and post runners to threadHandler. onDestroyView
 * clears the shared lists and the static firstLoad flag goes back to true, so the next view starts
 * fresh.
 */
package app.fragment.coroutines;

import java.util.concurrent.CancellationException;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.ViewModelProvider;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;

import com.teldalix.easyfastsharing.anyfiletransfer.share.R;

import app.share.apps.AppsAdapter;
import app.events.payload.AppsPayload;
import app.transfer.share.VideoItem;
import app.viewmodel.AlbumViewModel;

/**
 * Implements AppsAdapter.AppSelectionListener so the adapter built in setupRecyclerView can report
 * row toggles back to onSelectionChanged.
 */
public final class AppsFragment extends Fragment implements AppsAdapter.AppSelectionListener {
    public boolean flag;
    /**
     * Replaced in eventBusApps with a new AppsPayload wrapping the apps of each accepted event.
     */
    public AppsPayload appsModel;
    /**
     * Read from the _17sdp dimension resource in onCreateView.
     */
    public int dimenW;
    /**
     * Its size is the target for the select-all icon: that icon turns selected only when
     * selectedApps reaches the same count. The selection methods also index it by row position.
     */
    public ArrayList<VideoItem> allApps = new ArrayList<>();
    /**
     * Static, so every instance shares it. onCreateView, onResume and onDestroyView set it back to
     * true.
     */
    public static boolean firstLoad = true;
    public final RequestOptions requestOptions;

    public ImageView selectAll;

    /**
     * Passed by reference to the AppsAdapter, so changing this list changes what the adapter
     * holds.
     */
    public ArrayList<VideoItem> appsList = new ArrayList<>();

    /**
     * Items are found by subtitle, not by identity. The add paths check for a matching subtitle
     * first, so one subtitle appears here at most once.
     */
    public final ArrayList<VideoItem> selectedApps = new ArrayList<>();
    /**
     * Holds items the user turned off. An existing entry is reused by setting enabled to false
     * rather than being added again.
     */
    public final ArrayList<VideoItem> deselectedApps = new ArrayList<>();
    public AlbumViewModel viewModel;
    /**
     * Created with new Handler() in onCreateView, which runs on the main thread, so runners posted
     * here run on the main looper.
     */
    public Handler threadHandler;
    public ProgressDialog progressDialog;
    public View viewFinal;
    public Context finalContext;
    public RecyclerView recyclerView;
    public AppsAdapter solAppAdapter;
    /**
     * Stays null until eventBusApps accepts a payload. It is replaced by a new Handler on every
     * accepted event.
     */
    public Handler delayHandler;
    public final int limit;
    /**
     * One instance is kept for the fragment's lifetime, so removeCallbacks in onDestroyView can
     * find the same object that postDelayed queued.
     */
    public final Runnable delayedRunnable;

    @Override
    public void onDestroyView() {
        // Everything runs inside one try whose exceptions are discarded, so super.onDestroyView is
        // still reached when a step throws.
        try {
            firstLoad = true;
            selectedApps.clear();
            deselectedApps.clear();
            allApps.clear();
            appsList.clear();
            // Unregisters before the dialog and handler are touched, so no further sticky
            // AppsPayload reaches a fragment whose view is gone.
            EventBus.getDefault().unregister(this);
            EventBus.getDefault().removeStickyEvent(this);
            JobKt.Job((Job) null).cancel((CancellationException) null);
            new ArrayList<>();
            new ArrayList<>();
            JobKt.Job((Job) null).cancel((CancellationException) null);
            new ArrayList<>();
            JobKt.Job((Job) null).cancel((CancellationException) null);
            // Checks the field directly rather than calling the getter, because getDelayHandler
            // throws NullPointerException when no payload was ever accepted.
            if (this.delayHandler != null) {
                getDelayHandler().removeCallbacks(this.delayedRunnable);
            }
            // Same field check: getProgressDialog would throw before onCreateView assigned the
            // dialog.
            if (progressDialog != null && getProgressDialog().isShowing()) {
                getProgressDialog().dismiss();
            }
        } catch (Exception e2) {
        }
        super.onDestroyView();
    }

    public AppsFragment() {
        this.limit = 100;
        // dimenW is still 0 here; it is only measured in onCreateView
        this.requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(this.dimenW, this.dimenW);
        // The runner gets this fragment, so it can reach the fragment's state when it fires 100 ms
        // after a payload.
        this.delayedRunnable = new LaunchPageLoadRunner(this);
    }

    /**
     * All these getters fail fast. When the field is still null, requireNonNull throws
     * NullPointerException instead of returning null. Most fields are only assigned in onCreateView.
     */
    public final Handler getDelayHandler() {
        Handler delayHandler = this.delayHandler;
        if (delayHandler != null) {
            return delayHandler;
        }
        Objects.requireNonNull(delayHandler);
        return delayHandler;
    }

    public final Context getFinalContext() {
        if (finalContext != null) {
            return finalContext;
        }
        Objects.requireNonNull(finalContext);
        return finalContext;
    }

    public final ProgressDialog getProgressDialog() {
        ProgressDialog progressDialog = this.progressDialog;
        if (progressDialog != null) {
            return progressDialog;
        }
        Objects.requireNonNull(progressDialog);
        return progressDialog;
    }

    public final RecyclerView getRecyclerView() {
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            return recyclerView;
        }
        Objects.requireNonNull(recyclerView);
        return recyclerView;
    }

    public final ImageView getSelectAll() {
        ImageView selectAll = this.selectAll;
        if (selectAll != null) {
            return selectAll;
        }
        Objects.requireNonNull(selectAll);
        return selectAll;
    }

    public final AppsAdapter getSolAppAdapter() {
        AppsAdapter solAppAdapter = this.solAppAdapter;
        if (solAppAdapter != null) {
            return solAppAdapter;
        }
        Objects.requireNonNull(solAppAdapter);
        return solAppAdapter;
    }

    public final Handler getThreadHandler() {
        Handler threadHandler = this.threadHandler;
        if (threadHandler != null) {
            return threadHandler;
        }
        Objects.requireNonNull(threadHandler);
        return threadHandler;
    }

    public final View getViewFinal() {
        View viewFinal = this.viewFinal;
        if (viewFinal != null) {
            return viewFinal;
        }
        Objects.requireNonNull(viewFinal);
        return viewFinal;
    }

    /**
     * Needs viewFinal and finalContext from onCreateView. If either is null, the getter throws,
     * the catch swallows the exception, and recyclerView and solAppAdapter may stay unset.
     */
    public static final void setupRecyclerView(AppsFragment appsFragment) {
        try {
            View findViewById = appsFragment.getViewFinal().findViewById(R.id.appsRecyclerView);
            RecyclerView recyclerView = (RecyclerView) findViewById;
            appsFragment.recyclerView = recyclerView;
            // The adapter wraps appsList itself, so items added to that list later show up once
            // the adapter is notified.
            AppsAdapter paramAppsAdapter = new AppsAdapter(appsFragment.appsList, appsFragment.getFinalContext());
            appsFragment.solAppAdapter = paramAppsAdapter;
            RecyclerView recyclerView2 = appsFragment.getRecyclerView();
            recyclerView2.setDrawingCacheEnabled(true);
            recyclerView2.setAdapter(appsFragment.getSolAppAdapter());
            AppsAdapter solAppAdapter = appsFragment.getSolAppAdapter();
            // Sets this fragment as the adapter's listener, so row toggles come back to
            // onSelectionChanged.
            solAppAdapter.listener = appsFragment;
            // Span count 4 lays the apps out in four columns.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(appsFragment.getFinalContext(), 4);
            appsFragment.getRecyclerView().setLayoutManager(gridLayoutManager);
        } catch (Exception e2) {
        }
    }

    @Override
    public void onSelectionChanged(int i, ArrayList<VideoItem> appsListAdapter, boolean adapterSelected) {
        // allApps.get(i) requires i to be a valid index in allApps as well as in the adapter list,
        // or it throws IndexOutOfBoundsException.
        int size = allApps.get(i).count;
        if (adapterSelected) {
            // The row's enabled flag is set before the duplicate check, so it is updated even when
            // the method returns early at the next step.
            appsListAdapter.get(i).enabled = adapterSelected;
            // Linear search by subtitle: result ends true only when selectedApps already holds
            // this app, and then nothing more is done.
            Iterator<VideoItem> contains = selectedApps.iterator();
            boolean result = true;
            while (true) {
                if (!contains.hasNext()) {
                    result = false;
                    break;
                }
                if (Objects.equals(contains.next().subtitle, appsListAdapter.get(i).subtitle)) {
                    result = true;
                    break;
                }
            }
            if (result) {
                return;
            }
            appsListAdapter.get(i).pinned = true;
            appsListAdapter.get(i).icon = appsListAdapter.get(i).icon;
            selectedApps.add(appsListAdapter.get(i));
            // A size comparison, not a set check. For example, with 12 apps in allApps, adding the
            // twelfth selection swaps in the selected icon.
            if (selectedApps.size() == allApps.size()) {
                Glide.with(this).load(R.drawable.solselected_ico).apply(requestOptions)
                        .into(getSelectAll());
                // The tag keeps the drawable id, so the icon's current state can be read back from
                // the view.
                getSelectAll().setTag(Integer.valueOf(R.drawable.solselected_ico));
            }
            getSolAppAdapter().notifyItemChanged(i);
            // Finds the app's index in deselectedApps, with -1 when absent, so re-selecting
            // removes it from the deselected list.
            Iterator<VideoItem> iterator = deselectedApps.iterator();
            int i2 = 0;
            while (true) {
                if (iterator.hasNext()) {
                    if (Objects.equals(iterator.next().subtitle, appsListAdapter.get(i).subtitle)) {
                        break;
                    }
                    i2++;
                } else {
                    i2 = -1;
                    break;
                }
            }
            if (i2 != -1) {
                deselectedApps.remove(i2);
            }
            ArrayList paramFileModel = new ArrayList();
            paramFileModel.add(appsListAdapter.get(i));
            // The newly selected item is wrapped in a one-element list and handed to
            // SendSelectionWrapperRunner on the main-thread handler.
            getThreadHandler().post(new SendSelectionWrapperRunner(this, paramFileModel));
            return;
        }
        // Deselect path: i3 is the app's index in selectedApps, found by subtitle.
        Iterator<VideoItem> iterator = selectedApps.iterator();
        int i3 = -1;
        int i22 = 0;
        while (true) {
            if (iterator.hasNext()) {
                if (Objects.equals(iterator.next().subtitle, appsListAdapter.get(i).subtitle)) {
                    i3 = i22;
                    break;
                }
                i22++;
            } else {
                break;
            }
        }
        // Uses the position found by the subtitle search above.
        // It is -1 when the row showed selected but the app was not in selectedApps.
        if (i3 != -1) selectedApps.remove(selectedApps.get(i3));
        // i4 is the app's index in deselectedApps, or -1. A known entry is reused; otherwise the
        // item is appended.
        Iterator<VideoItem> subtitle = deselectedApps.iterator();
        int i4 = 0;
        while (true) {
            if (!subtitle.hasNext()) {
                i4 = -1;
                break;
            } else if (Objects.equals(subtitle.next().subtitle, appsListAdapter.get(i).subtitle)) {
                break;
            } else {
                i4++;
            }
        }
        if (i4 != -1) {
            deselectedApps.get(i4).enabled = false;
        } else {
            deselectedApps.add(appsListAdapter.get(i));
        }
        appsListAdapter.get(i).enabled = adapterSelected;
        // Once any app is turned off, not everything is selected, so the select-all icon always
        // goes back to unselected here.
        Glide.with(this).load(R.drawable.solunselected_ico).apply(requestOptions)
                .into(getSelectAll());
        getSelectAll().setTag(Integer.valueOf(R.drawable.solunselected_ico));
        getSolAppAdapter().notifyItemChanged(i);
        // Deselection posts RefreshFilesWrapperRunner instead of a send runner.
        getThreadHandler().post(new RefreshFilesWrapperRunner(this));
    }

    /**
     * Same bookkeeping as onSelectionChanged, with two differences. A deselect of an app not in
     * selectedApps returns without touching the lists or the icon. A select sets enabled before
     * the duplicate check.
     */
    public final void updateSelection(int i, ArrayList<VideoItem> list, boolean z) {
        int size = allApps.get(i).count;
        int i2 = -1;
        // z false means deselect. Everything below runs only when a matching subtitle is found in
        // selectedApps.
        if (!z) {
            Iterator<VideoItem> it2 = selectedApps.iterator();
            int i3 = 0;
            while (true) {
                if (it2.hasNext()) {
                    if (Objects.equals(it2.next().subtitle, list.get(i).subtitle)) {
                        i2 = i3;
                        break;
                    }
                    i3++;
                } else {
                    break;
                }
            }
            if (i2 != -1) {
                selectedApps.remove(selectedApps.get(i2));
                Iterator<VideoItem> subtitle = deselectedApps.iterator();
                int i4 = 0;
                while (true) {
                    if (!subtitle.hasNext()) {
                        i4 = -1;
                        break;
                    } else if (Objects.equals(subtitle.next().subtitle, list.get(i).subtitle)) {
                        break;
                    } else {
                        i4++;
                    }
                }
                if (i4 != -1) {
                    deselectedApps.get(i4).enabled = false;
                } else {
                    deselectedApps.add(list.get(i));
                }
                list.get(i).enabled = z;
                Glide.with(this).load(R.drawable.solunselected_ico).apply(requestOptions)
                        .into(getSelectAll());
                getSelectAll().setTag(Integer.valueOf(R.drawable.solunselected_ico));
                getSolAppAdapter().notifyItemChanged(i);
                getThreadHandler().post(new RefreshFilesWrapperRunner(this));
                return;
            }
            return;
        }
        list.get(i).enabled = z;
        Iterator<VideoItem> it3 = selectedApps.iterator();
        // z2 stays true when the loop breaks on a matching subtitle. It becomes false only when
        // the iterator runs out, and only then is the app added.
        boolean z2 = true;
        while (true) {
            if (!it3.hasNext()) {
                z2 = false;
                break;
            } else if (Objects.equals(it3.next().subtitle, list.get(i).subtitle)) {
                break;
            }
        }
        if (!z2) {
            list.get(i).pinned = true;
            list.get(i).icon = list.get(i).icon;
            selectedApps.add(list.get(i));
            if (selectedApps.size() == allApps.size()) {
                Glide.with(this).load(R.drawable.solselected_ico).apply(requestOptions)
                        .into(getSelectAll());
                getSelectAll().setTag(Integer.valueOf(R.drawable.solselected_ico));
            }
            getSolAppAdapter().notifyItemChanged(i);
            // i2 is still -1 from the start of the method, because the deselect branch was
            // skipped. It takes the deselectedApps index only on a match.
            Iterator<VideoItem> it4 = deselectedApps.iterator();
            int i3 = 0;
            while (true) {
                if (it4.hasNext()) {
                    if (Objects.equals(it4.next().subtitle, list.get(i).subtitle)) {
                        i2 = i3;
                        break;
                    }
                    i3++;
                } else {
                    break;
                }
            }
            if (i2 != -1) {
                deselectedApps.remove(i2);
            }
            ArrayList paramFileModel = new ArrayList();
            paramFileModel.add(list.get(i));
            getThreadHandler().post(new SendSelectionWrapperRunner(this, paramFileModel));
        }
    }

    /**
     * Sticky, and delivered on the main thread. When the fragment registers in onCreateView, it gets the
     * most recent payload right away.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public final void eventBusApps(AppsPayload appsModel) {
        Runnable runnable;
        Activity activity = getActivity();
        // getActivity is null once the fragment is detached. requireNonNull then throws
        // NullPointerException, and this sits outside the try.
        Boolean finishing = activity == null ? null : activity.isFinishing();
        Objects.requireNonNull(finishing);
        if (!finishing) {
            try {
                // A payload is used only when no apps are loaded yet or some apps are selected.
                // With apps loaded and an empty selection, the event is ignored.
                if (allApps.size() <= 0) {
                    AppsPayload paramAppsModel = new AppsPayload(appsModel.apps);
                    this.appsModel = paramAppsModel;
                    this.delayHandler = new Handler();
                    runnable = delayedRunnable;
                } else if (selectedApps.size() > 0) {
                    AppsPayload paramAppsModel2 = new AppsPayload(appsModel.apps);
                    this.appsModel = paramAppsModel2;
                    this.delayHandler = new Handler();
                    runnable = delayedRunnable;
                } else {
                    return;
                }
                // Waits 100 ms before delayedRunnable runs on the new handler.
                getDelayHandler().postDelayed(runnable, 100L);
            } catch (Exception e2) {
            }
        }
    }

    /**
     * Mirrors updateSelection but never calls notifyItemChanged, so the adapter rows are not
     * rebound from this method.
     */
    public final void updateSelectionQuiet(int i, ArrayList<VideoItem> list, boolean z) {
        int size = allApps.get(i).count;
        int i2 = -1;
        if (!z) {
            Iterator<VideoItem> it2 = selectedApps.iterator();
            int i3 = 0;
            while (true) {
                if (it2.hasNext()) {
                    if (Objects.equals(it2.next().subtitle, list.get(i).subtitle)) {
                        i2 = i3;
                        break;
                    }
                    i3++;
                } else {
                    break;
                }
            }
            if (i2 != -1) {
                selectedApps.remove(selectedApps.get(i2));
                Iterator<VideoItem> subtitle = deselectedApps.iterator();
                int i4 = 0;
                while (true) {
                    if (!subtitle.hasNext()) {
                        i4 = -1;
                        break;
                    } else if (Objects.equals(subtitle.next().subtitle, list.get(i).subtitle)) {
                        break;
                    } else {
                        i4++;
                    }
                }
                if (i4 != -1) {
                    deselectedApps.get(i4).enabled = false;
                } else {
                    deselectedApps.add(list.get(i));
                }
                list.get(i).enabled = z;
                // The select-all icon and tag still change here, even though the grid row itself
                // is not refreshed.
                Glide.with(this).load(R.drawable.solunselected_ico).apply(requestOptions)
                        .into(getSelectAll());
                getSelectAll().setTag(Integer.valueOf(R.drawable.solunselected_ico));
                // The same deselection runner as in updateSelection.
                getThreadHandler().post(new RefreshFilesWrapperRunner(this));
                return;
            }
            return;
        }
        list.get(i).enabled = z;
        Iterator<VideoItem> it3 = selectedApps.iterator();
        boolean z2 = true;
        while (true) {
            if (!it3.hasNext()) {
                z2 = false;
                break;
            } else if (Objects.equals(it3.next().subtitle, list.get(i).subtitle)) {
                break;
            }
        }
        if (!z2) {
            list.get(i).pinned = true;
            list.get(i).icon = list.get(i).icon;
            selectedApps.add(list.get(i));
            // The same all-selected size check as the other selection paths, which swaps in the
            // selected icon.
            if (selectedApps.size() == allApps.size()) {
                Glide.with(this).load(R.drawable.solselected_ico).apply(requestOptions)
                        .into(getSelectAll());
                getSelectAll().setTag(Integer.valueOf(R.drawable.solselected_ico));
            }
            Iterator<VideoItem> it4 = deselectedApps.iterator();
            int i3 = 0;
            while (true) {
                if (it4.hasNext()) {
                    if (Objects.equals(it4.next().subtitle, list.get(i).subtitle)) {
                        i2 = i3;
                        break;
                    }
                    i3++;
                } else {
                    break;
                }
            }
            if (i2 != -1) {
                deselectedApps.remove(i2);
            }
            ArrayList paramFileModel = new ArrayList();
            paramFileModel.add(list.get(i));
            // As in updateSelection, the new selection goes out as a one-item list on
            // threadHandler.
            getThreadHandler().post(new SendSelectionWrapperRunner(this, paramFileModel));
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        try {
            super.onCreate(bundle);
            FragmentActivity activity = getActivity();
            AlbumViewModel albumViewModel = null;
            if (activity != null) {
                // ViewModelProvider on the activity returns the activity-scoped AlbumViewModel, so
                // fragments of the same activity share one instance.
                AlbumViewModel viewModel = new ViewModelProvider(activity).get(AlbumViewModel.class);
                albumViewModel = viewModel;
            }
            if (albumViewModel == null) {
                // With no activity there is no view model. The exception reaches the outer catch
                // and is rethrown unchanged by sneakyThrow.
                throw new Exception("Invalid Call");
            }
            this.viewModel = albumViewModel;
            // Starts each creation with an empty selection, even if the view model already holds
            // state.
            this.selectedApps.clear();
            try {
                AlbumViewModel viewModel2 = this.viewModel;
                // The fragment is the lifecycle owner, so SelectionObserver only receives
                // appSearch updates while the fragment is at least started. Errors while attaching
                // it are discarded.
                viewModel2.appSearch.observe(this, new SelectionObserver(this));
            } catch (Exception e2) {
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // finalContext has to be set before the ProgressDialog is built, because getFinalContext
        // throws while it is null.
        FragmentActivity activity = requireActivity();
        this.finalContext = activity;
        this.progressDialog = new ProgressDialog(getFinalContext());
        getProgressDialog().setCancelable(false);
        this.threadHandler = new Handler();
        firstLoad = true;
        // Measured here, after requestOptions was already built in the constructor.
        this.dimenW = (int) getResources().getDimension(R.dimen._17sdp);
        View inflate = inflater.inflate(R.layout.solapps_frag, container, false);
        this.viewFinal = inflate;
        // EventBus rejects registering the same subscriber twice, so the check prevents an
        // exception when the view is recreated.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        View findViewById = getViewFinal().findViewById(R.id.selectAllAp);
        this.selectAll = (ImageView) findViewById;
        // The select-all toggle is wired after selectAll is assigned, since getSelectAll throws on
        // null.
        getSelectAll().setOnClickListener(new SelectToggleListener(this));
        return getViewFinal();
    }

    @Override
    public void onDestroy() {
        // Only clears callbacks and messages posted with this fragment as the token.
        // getThreadHandler throws if onCreateView never ran.
        getThreadHandler().removeCallbacksAndMessages(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the foreground sets the shared flag back to true.
        firstLoad = true;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any Throwable passes through unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(th).
        throw (T) thrown;
    }
}
