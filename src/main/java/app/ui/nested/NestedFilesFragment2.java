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

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

import com.teldalix.easyfastsharing.anyfiletransfer.share.R;
import app.events.payload.OtherFilesPayload;
import app.transfer.session.FileGroup;
import e.d.a.a.a.o.AlbumViewModel;

/**
 * Shows counts for three item lists of the first group in the latest OtherFilesPayload, with a
 * click listener per category. It switches between a main list and a frame layout depending on
 * whether w().K() is above zero.
 */
public final class NestedFilesFragment2 extends d.n.b.m implements d.n.b.c0.l {
    public View rootView;

    public static final int tabIndex = 0;
    public boolean isPending;
    public boolean isRefreshing;
    public AlbumViewModel viewModel;
    public OtherFilesPayload otherFiles;
    public Handler threadHandler;
    public Handler delayHandler;
    public Context context;

    @Override
    public View f0(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        d.n.b.p activity = B0();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        Intrinsics.checkNotNullParameter(activity, "<set-?>");
        // getContext() fails until this assignment has run.
        this.context = activity;
        View inflate = layoutInflater.inflate(R.layout.solglobal_files_frag, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layout.solglobal_files_frag, container, false)");
        Intrinsics.checkNotNullParameter(inflate, "<set-?>");
        this.rootView = inflate;
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Log.i("clearFiles", "onCreateView: runnnn ");
        // Entries from an earlier view are dropped, so a recreated view starts from an empty list.
        this.fileItems.clear();
        Handler handler = new Handler();
        Intrinsics.checkNotNullParameter(handler, "<set-?>");
        this.threadHandler = handler;
        // Three observers are attached with Q() as owner. Any Exception here, including an unset
        // viewModel, is caught, so the view is still returned, possibly without observers.
        try {
            AlbumViewModel albumViewModel = this.viewModel;
            if (albumViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            } else if (albumViewModel != null) {
                albumViewModel.r.e(Q(), new FileSelectionObserver(this));
                AlbumViewModel albumViewModel2 = this.viewModel;
                if (albumViewModel2 != null) {
                    albumViewModel2.s.e(Q(), new SelectionObserver(this));
                    AlbumViewModel albumViewModel3 = this.viewModel;
                    if (albumViewModel3 != null) {
                        albumViewModel3.t.e(Q(), new FolderSelectionObserver(this));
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
     * One instance is kept so that h0 can remove the same callback that eventBusImage posted.
     */
    public final Runnable updateRunnable = new StartLoadRunner(this);

    @Override
    public void h0() {
        // Resets both flags and removes a pending updateRunnable. Exceptions are caught, so J is
        // still set when a step fails.
        this.isPending = false;
        this.isRefreshing = false;
        try {
            EventBus.getDefault().unregister(this);
            EventBus.getDefault().removeStickyEvent(this);
            JobKt.Job((Job) null).cancel((CancellationException) null);
            // delayHandler stays null until the first payload reaches eventBusImage.
            Handler handler = this.delayHandler;
            if (handler != null) {
                handler.removeCallbacks(this.updateRunnable);
            }
        } catch (Exception ignored) {
        }
        super.J = true;
    }

    @Override
    public void o() {
        Activity activity = u();
        Boolean isFinishing;
        if (activity == null) {
            isFinishing = null;
        } else {
            isFinishing = activity.isFinishing();
        }
        Intrinsics.checkNotNull(isFinishing);
        if (!isFinishing) {
            if (w().K() > 0) {
                View view2 = this.L;
                ((LinearLayout) (view2 == null ? null : view2.findViewById(R.id.mainFilesLin))).setVisibility(8);
                View view3 = this.L;
                ((FrameLayout) (view3 != null ? view3.findViewById(R.id.filesFrameLayout) : null)).setVisibility(0);
            } else {
                View view4 = this.L;
                ((LinearLayout) (view4 == null ? null : view4.findViewById(R.id.mainFilesLin))).setVisibility(0);
                View view5 = this.L;
                ((FrameLayout) (view5 != null ? view5.findViewById(R.id.filesFrameLayout) : null)).setVisibility(8);
            }
        }
    }

    @Override
    public void r0() {
        // Unlike h0, this leaves a posted updateRunnable in place.
        this.J = true;
        this.isPending = false;
        this.isRefreshing = false;
    }

    /**
     * Delivered on the main thread, which the no-argument Handler below needs, since it binds to
     * the calling thread's Looper.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public final void eventBusImage(OtherFilesPayload otherFilesPayload) {
        Intrinsics.checkNotNullParameter(otherFilesPayload, "eventBusOtherFiles");
        Log.i("clearFiles", "onCreateView: runnnn event ");
        Activity u = u();
        Boolean bool;
        if (u == null) {
            bool = null;
        } else {
            bool = u.isFinishing();
        }
        Intrinsics.checkNotNull(bool);
        if (!bool) {
            try {
                // An empty otherFiles list makes get(0) throw here, so the payload is not stored
                // and no update is scheduled.
                Log.i("inoDone", "doInBackground: 4564576 " + otherFilesPayload.otherFiles.get(0).pendingItems.size() + " ");
                Log.i("insideNested", "eventBusImage: globalll eventBus ");
                OtherFilesPayload otherFilesPayload2 = new OtherFilesPayload(otherFilesPayload.otherFiles);
                Intrinsics.checkNotNullParameter(otherFilesPayload2, "<set-?>");
                this.otherFiles = otherFilesPayload2;
                // Each payload gets a new handler. h0 removes callbacks only through the most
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
     * Fails until eventBusImage has stored a payload.
     */
    public final OtherFilesPayload getOtherFiles() {
        OtherFilesPayload otherFilesPayload = this.otherFiles;
        if (otherFilesPayload != null) {
            return otherFilesPayload;
        }
        Intrinsics.throwUninitializedPropertyAccessException("defList");
        throw null;
    }

    public final Context getContext() {
        Context context2 = this.context;
        if (context2 != null) {
            return context2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("finalContext");
        throw null;
    }

    /**
     * Fails until f0 has run.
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
        try {
            // Counts come only from the first group: pendingItems goes to docSize, doneItems to
            // ebookSize and failedItems to archiveSize. A missing payload, empty group list or
            // missing view stops binding at that point, and the catch skips the rest.
            View view = nestedFilesFragment2.L;
            ((TextView) (view == null ? null : view.findViewById(R.id.docSize)))
                    .setText("(" + nestedFilesFragment2.getOtherFiles().otherFiles.get(0).pendingItems.size() + ")");
            View view3 = nestedFilesFragment2.L;
            ((TextView) (view3 == null ? null : view3.findViewById(R.id.ebookSize)))
                    .setText("(" + nestedFilesFragment2.getOtherFiles().otherFiles.get(0).doneItems.size() + ")");
            View view4 = nestedFilesFragment2.L;
            ((TextView) (view4 == null ? null : view4.findViewById(R.id.archiveSize)))
                    .setText("(" + nestedFilesFragment2.getOtherFiles().otherFiles.get(0).failedItems.size() + ")");
            View view5 = nestedFilesFragment2.L;
            ((RelativeLayout) (view5 == null ? null : view5.findViewById(R.id.docRel)))
                    .setOnClickListener(new DocsFolderClickListener(nestedFilesFragment2));
            View view6 = nestedFilesFragment2.L;
            ((RelativeLayout) (view6 == null ? null : view6.findViewById(R.id.ebookRel)))
                    .setOnClickListener(new OpenFolderClickListener(nestedFilesFragment2));
            View view7 = nestedFilesFragment2.L;
            ((RelativeLayout) (view7 != null ? view7.findViewById(R.id.archiveRel) : null))
                    .setOnClickListener(new ArchivesFolderClickListener(nestedFilesFragment2));
            // Runs last, so it is skipped whenever any binding above fails.
            nestedFilesFragment2.w().b(nestedFilesFragment2);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void c0(Bundle bundle) {
        AlbumViewModel albumViewModel;
        try {
            super.c0(bundle);
            // The view model is obtained from the activity u(), not from this fragment. Without an
            // activity, viewModel stays unset and the exception goes out through sneakyThrow.
            d.n.b.p u = u();
            if (u == null) {
                albumViewModel = null;
            } else {
                albumViewModel = new d.p.a0(u).a(AlbumViewModel.class);
            }
            if (albumViewModel != null) {
                this.viewModel = albumViewModel;
                return;
            }
            throw new Exception("Invalid Call");
        } catch (Throwable th) {
            // Written as a throw so that the compiler treats this path as ending. sneakyThrow
            // never returns.
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast never fails and the original throwable propagates unchanged.
        throw (T) thrown;
    }
}
