/*
 * Fragment that shows per-category counts from a sticky OtherFilesPayload and switches between its
 * main list and a frame for child fragments. onCreate must run first, because it sets the
 * activity-scoped AlbumViewModel that onCreateView then observes through three search LiveData
 * fields. onCreateView also inflates the layout and registers with the default EventBus.
 * eventBusImage stores each payload and posts updateRunnable 100 ms later, and onDestroyView
 * unregisters and removes that pending post. bindCategoryViews fills the counters, sets the click
 * listeners and registers the back stack listener that drives onBackStackChanged.
 */
package app.ui.nested;

import java.util.concurrent.CancellationException;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

import com.teldalix.easyfastsharing.anyfiletransfer.share.R;
import app.events.payload.OtherFilesPayload;
import app.transfer.session.FileGroup;
import app.viewmodel.AlbumViewModel;

/**
 * Shows counts for three item lists of the first group in the latest OtherFilesPayload, with a
 * click listener per category. It switches between a main list and a frame layout depending on
 * whether getChildFragmentManager().getBackStackEntryCount() is above zero.
 */
public final class NestedFilesFragment2 extends Fragment implements FragmentManager.OnBackStackChangedListener {
    /**
     * Set in onCreateView and returned from it.
     */
    public View rootView;

    public static final int tabIndex = 0;
    /**
     * isPending and isRefreshing are both reset to false in onResume and onDestroyView.
     */
    public boolean isPending;
    public boolean isRefreshing;
    /**
     * Scoped to the hosting activity through its ViewModelProvider and set in onCreate.
     */
    public AlbumViewModel viewModel;
    /**
     * Latest payload built in eventBusImage and read through getOtherFiles.
     */
    public OtherFilesPayload otherFiles;
    public Handler threadHandler;
    /**
     * Null until the first event arrives, which is why onDestroyView checks it before removing
     * callbacks.
     */
    public Handler delayHandler;
    /**
     * The hosting activity, stored in onCreateView and read through getFinalContext.
     */
    public Context context;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // requireActivity throws when the fragment is detached, so context is set once
        // onCreateView returns.
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        Intrinsics.checkNotNullParameter(activity, "<set-?>");
        this.context = activity;
        // attachToRoot is false, so the container adds the view itself after onCreateView returns.
        View inflate = layoutInflater.inflate(R.layout.solglobal_files_frag, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layout.solglobal_files_frag, container, false)");
        Intrinsics.checkNotNullParameter(inflate, "<set-?>");
        this.rootView = inflate;
        // The isRegistered check avoids the error EventBus raises on a second register when the
        // view is created again. Registering also delivers any stored sticky OtherFilesPayload.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Log.i("clearFiles", "onCreateView: runnnn ");
        this.fileItems.clear();
        // new Handler() binds to the current thread's looper, which is the main thread during
        // onCreateView.
        Handler handler = new Handler();
        Intrinsics.checkNotNullParameter(handler, "<set-?>");
        this.threadHandler = handler;
        // Three observers are attached with getViewLifecycleOwner() as owner. Any Exception here, including an unset
        // viewModel, is caught, so the view is still returned, possibly without observers.
        try {
            AlbumViewModel albumViewModel = this.viewModel;
            if (albumViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            } else if (albumViewModel != null) {
                albumViewModel.docsSearch.observe(getViewLifecycleOwner(), new FileSelectionObserver(this));
                AlbumViewModel albumViewModel2 = this.viewModel;
                if (albumViewModel2 != null) {
                    albumViewModel2.ebookSearch.observe(getViewLifecycleOwner(), new SelectionObserver(this));
                    AlbumViewModel albumViewModel3 = this.viewModel;
                    if (albumViewModel3 != null) {
                        albumViewModel3.archiveSearch.observe(getViewLifecycleOwner(), new FolderSelectionObserver(this));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        } catch (Exception ignored) {
        }
        View view = this.rootView;
        if (view != null) {
            return view;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewFinal");
        throw null;
    }


    public ArrayList<FileGroup> fileItems = new ArrayList<>();
    /**
     * One instance is kept so that onDestroyView can remove the same callback that eventBusImage posted.
     */
    public final Runnable updateRunnable = new StartLoadRunner(this);

    @Override
    public void onDestroyView() {
        this.isPending = false;
        this.isRefreshing = false;
        try {
            EventBus.getDefault().unregister(this);
            // The argument is the fragment itself, so a stored sticky OtherFilesPayload is left in
            // place and is delivered again when the view is recreated.
            EventBus.getDefault().removeStickyEvent(this);
            JobKt.Job((Job) null).cancel((CancellationException) null);
            Handler handler = this.delayHandler;
            if (handler != null) {
                // Drops the pending 100 ms post so updateRunnable does not run after the view is
                // destroyed.
                handler.removeCallbacks(this.updateRunnable);
            }
        } catch (Exception ignored) {
        }
        // Called outside the try, so the superclass cleanup runs even if a step above throws.
        super.onDestroyView();
    }

    /**
     * Runs for child fragment manager changes once bindCategoryViews has registered this fragment.
     * With entries on the back stack, the frame is shown and the main list is hidden; with none,
     * the reverse. Example: pushing the first child makes the count 1, so mainFilesLin goes GONE
     * and filesFrameLayout VISIBLE.
     */
    @Override
    public void onBackStackChanged() {
        Activity activity = getActivity();
        Boolean isFinishing;
        if (activity == null) {
            isFinishing = null;
        } else {
            isFinishing = activity.isFinishing();
        }
        // With no activity, isFinishing stays null and checkNotNull throws, so a detached fragment
        // fails here instead of skipping the update.
        Intrinsics.checkNotNull(isFinishing);
        if (!isFinishing) {
            if (getChildFragmentManager().getBackStackEntryCount() > 0) {
                View view2 = getView();
                ((LinearLayout) (view2 == null ? null : view2.findViewById(R.id.mainFilesLin))).setVisibility(View.GONE);
                View view3 = getView();
                ((FrameLayout) (view3 != null ? view3.findViewById(R.id.filesFrameLayout) : null)).setVisibility(View.VISIBLE);
            } else {
                View view4 = getView();
                ((LinearLayout) (view4 == null ? null : view4.findViewById(R.id.mainFilesLin))).setVisibility(View.VISIBLE);
                View view5 = getView();
                ((FrameLayout) (view5 != null ? view5.findViewById(R.id.filesFrameLayout) : null)).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onResume() {
        // Unlike onDestroyView, this leaves a posted updateRunnable in place.
        super.onResume();
        this.isPending = false;
        this.isRefreshing = false;
    }

    /**
     * Sticky and MAIN mode: the last posted payload is delivered on registration, and every
     * delivery runs on the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public final void eventBusImage(OtherFilesPayload otherFilesPayload) {
        Intrinsics.checkNotNullParameter(otherFilesPayload, "eventBusOtherFiles");
        Log.i("clearFiles", "onCreateView: runnnn event ");
        Activity u = getActivity();
        Boolean bool;
        if (u == null) {
            bool = null;
        } else {
            bool = u.isFinishing();
        }
        Intrinsics.checkNotNull(bool);
        if (!bool) {
            try {
                // Reads group 0, so an empty otherFiles list throws here. The catch swallows it,
                // and nothing is stored or posted.
                Log.i("inoDone", "doInBackground: 4564576 " + otherFilesPayload.otherFiles.get(0).pendingItems.size() + " ");
                Log.i("insideNested", "eventBusImage: globalll eventBus ");
                OtherFilesPayload otherFilesPayload2 = new OtherFilesPayload(otherFilesPayload.otherFiles);
                Intrinsics.checkNotNullParameter(otherFilesPayload2, "<set-?>");
                this.otherFiles = otherFilesPayload2;
                // Each payload gets a new handler. onDestroyView removes callbacks only through the most
                // recent one. updateRunnable runs 100 ms after posting.
                Handler handler = new Handler();
                Intrinsics.checkNotNullParameter(handler, "<set-?>");
                this.delayHandler = handler;
                handler.postDelayed(this.updateRunnable, 100L);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Throws until eventBusImage has stored a first payload.
     */
    public final OtherFilesPayload getOtherFiles() {
        OtherFilesPayload otherFilesPayload = this.otherFiles;
        if (otherFilesPayload != null) {
            return otherFilesPayload;
        }
        Intrinsics.throwUninitializedPropertyAccessException("defList");
        throw null;
    }

    /**
     * Throws until onCreateView has stored the activity.
     */
    public final Context getFinalContext() {
        Context context2 = this.context;
        if (context2 != null) {
            return context2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("finalContext");
        throw null;
    }

    /**
     * Fails until onCreateView has run.
     */
    public final Handler getThreadHandler() {
        Handler handler = this.threadHandler;
        if (handler != null) {
            return handler;
        }
        Intrinsics.throwUninitializedPropertyAccessException("threadHandler");
        throw null;
    }

    // Fills in the category counters, wires their click listeners and listens for back stack changes.
    public static final void bindCategoryViews(NestedFilesFragment2 nestedFilesFragment2) {
        // Every view is found through getView. If the view is gone or getOtherFiles throws, the
        // exception is caught and the remaining steps, including back stack registration, are
        // skipped.
        try {
            // The three counters show the sizes of group 0's pendingItems, doneItems and
            // failedItems in brackets. Example: 5 pending items shows "(5)".
            View view = nestedFilesFragment2.getView();
            ((TextView) (view == null ? null : view.findViewById(R.id.docSize)))
                    .setText("(" + nestedFilesFragment2.getOtherFiles().otherFiles.get(0).pendingItems.size() + ")");
            View view3 = nestedFilesFragment2.getView();
            ((TextView) (view3 == null ? null : view3.findViewById(R.id.ebookSize)))
                    .setText("(" + nestedFilesFragment2.getOtherFiles().otherFiles.get(0).doneItems.size() + ")");
            View view4 = nestedFilesFragment2.getView();
            ((TextView) (view4 == null ? null : view4.findViewById(R.id.archiveSize)))
                    .setText("(" + nestedFilesFragment2.getOtherFiles().otherFiles.get(0).failedItems.size() + ")");
            View view5 = nestedFilesFragment2.getView();
            ((RelativeLayout) (view5 == null ? null : view5.findViewById(R.id.docRel)))
                    .setOnClickListener(new DocsFolderClickListener(nestedFilesFragment2));
            View view6 = nestedFilesFragment2.getView();
            ((RelativeLayout) (view6 == null ? null : view6.findViewById(R.id.ebookRel)))
                    .setOnClickListener(new OpenFolderClickListener(nestedFilesFragment2));
            View view7 = nestedFilesFragment2.getView();
            ((RelativeLayout) (view7 != null ? view7.findViewById(R.id.archiveRel) : null))
                    .setOnClickListener(new ArchivesFolderClickListener(nestedFilesFragment2));
            // onBackStackChanged runs for child fragment transactions only after this
            // registration.
            nestedFilesFragment2.getChildFragmentManager().addOnBackStackChangedListener(nestedFilesFragment2);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        AlbumViewModel albumViewModel;
        try {
            super.onCreate(bundle);
            // The view model is obtained from the activity getActivity(), not from this fragment. Without an
            // activity, viewModel stays unset and the exception goes out through sneakyThrow.
            FragmentActivity u = getActivity();
            if (u == null) {
                albumViewModel = null;
            } else {
                albumViewModel = new ViewModelProvider(u).get(AlbumViewModel.class);
            }
            if (albumViewModel != null) {
                this.viewModel = albumViewModel;
                return;
            }
            // Reached only when there is no activity; the catch rethrows this exception unchanged.
            throw new Exception("Invalid Call");
        } catch (Throwable th) {
            // sneakyThrow always throws, so this throw statement is never reached; it only lets
            // the method end without a return.
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type variable T is unchecked, so any Throwable leaves unwrapped.
        throw (T) thrown;
    }
}
