/*
 * Shows a list of audio files in a RecyclerView and tracks which of them the user has selected,
 * copying each change into an AlbumViewModel that is shared through the host activity. Selection
 * changes come in through onProgress, updateAudioSelection or updateAudioSelectionQuietly. Each of
 * these keeps selectedAudios and unselectedAudios in step by matching the subtitle field, swaps
 * the select-all icon, and posts a follow-up task on threadHandler. onCreate must run before the
 * posted tasks, because they read viewModel, and onCreateView must run before any getter is
 * called, because the getters throw on unset fields. A sticky AudiosPayload event stores its
 * payload and schedules refreshRunnable 100 ms later, and onDestroyView clears all four lists and
 * unregisters from EventBus.
 */
package app.audio.fragment;

import java.util.concurrent.CancellationException;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.audio.adapter.AudiosAdapter;
import app.events.payload.AudiosPayload;
import app.events.sender.AudioSelectionListener2;
import app.filetype.FileUriHelper;
import app.transfer.share.VideoItem;
import app.viewmodel.AlbumViewModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.teldalix.easyfastsharing.anyfiletransfer.share.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Implementing AudioSelectionListener2 lets setupRecyclerView hand this fragment to the adapter as
 * its actionListener.
 */
public final class AudioSelectFragment extends Fragment implements AudioSelectionListener2 {
    /**
     * Static, so it is shared by every instance. onCreateView, onDestroyView and onResume reset it to true, and the posted
     * tasks read it.
     */
    public static boolean isFirstLoad = true;

    /**
     * Inflated from solaudios_frag in onCreateView. setupRecyclerView and the select-all lookup
     * both search inside it.
     */
    public View rootView;

    public RecyclerView recyclerView;

    /**
     * Built over filteredAudios, so the adapter shows whatever that list holds when it is drawn.
     */
    public AudiosAdapter adapter;

    /**
     * Holds the host activity, set in onCreateView. It is used to start the chooser in onError and
     * to build the dialog and layout manager.
     */
    public Context hostContext;

    public boolean isLoadClean;

    /**
     * Stays null until the first accepted payload arrives, which is why onDestroyView checks the
     * field before it calls getDelayHandler.
     */
    public Handler delayHandler;

    /**
     * Its tag always holds the id of the drawable last loaded into it (selected or unselected), so
     * the tag can be read to learn the current state.
     */
    public ImageView selectAllButton;

    /**
     * Set in onCreateView as the _17sdp dimension in pixels, cut down to an int.
     */
    public int thumbnailSize;

    /**
     * Holds a new AudiosPayload wrapping the audios of the last event that eventBusImage accepted.
     */
    public AudiosPayload audioModel;

    /**
     * Taken from the activity-scoped ViewModelProvider in onCreate, so every fragment of the same
     * activity gets the same instance. The posted tasks read this field directly.
     */
    public AlbumViewModel viewModel;

    /**
     * Created in onCreateView with the no-argument constructor, so it is bound to the looper of
     * the thread running that method. Posted tasks run there after the current callback returns.
     */
    public Handler threadHandler;

    public ProgressDialog progressDialog;

    /**
     * Its size is the target for the select-all icon: when selectedAudios reaches the same size,
     * the icon switches to selected. eventBusImage also checks whether it is empty.
     */
    public ArrayList<VideoItem> allAudios = new ArrayList<>();

    public ArrayList<VideoItem> filteredAudios = new ArrayList<>();

    /**
     * Holds at most one entry per subtitle, because each select path returns early when the
     * subtitle is already present.
     */
    public final ArrayList<VideoItem> selectedAudios = new ArrayList<>();

    /**
     * Collects items the user has deselected. Selecting an item again removes its entry, matched
     * by subtitle.
     */
    public final ArrayList<VideoItem> unselectedAudios = new ArrayList<>();

    public final int maxCount;

    public final RequestOptions glideOptions;

    // Runnable for delayed refresh
    public final Runnable refreshRunnable;

    /**
     * Binds the audio list to the RecyclerView of the root view
     */
    public static final void setupRecyclerView(AudioSelectFragment fragment) {
        // getRootView and getHostContext throw while their fields are unset, so this must run
        // after onCreateView. Any failure leaves recyclerView and adapter as they were, because the
        // exception is swallowed.
        try {
            View view = fragment.getRootView().findViewById(R.id.audiosRecyclerView);
            fragment.recyclerView = (RecyclerView) view;
            fragment.adapter = new AudiosAdapter(fragment.filteredAudios, fragment.getHostContext());
            // Ties the adapter to this fragment, so the adapter's listener calls reach onProgress
            // and onError here.
            fragment.getRecyclerView().setDrawingCacheEnabled(true);
            fragment.getRecyclerView().setAdapter(fragment.getAdapter());
            fragment.getAdapter().actionListener = fragment;
            // Orientation 1 is LinearLayoutManager.VERTICAL, and false means the list is not
            // reversed.
            fragment.getRecyclerView().setLayoutManager(new LinearLayoutManager(fragment.getHostContext(), 1, false));
        } catch (Exception e) {
        }
    }

    /**
     * Interface implementation for audio selection
     */
    @Override
    public void onProgress(int position, ArrayList<VideoItem> audiosList, boolean select) {
        // Example of the select path: when the item's subtitle is "x" and no entry in
        // selectedAudios has "x", the item is added, any "x" entry is dropped from
        // unselectedAudios, and SendSelectionTask2 is posted. Subtitles are compared with
        // Objects.equals, so two null subtitles count as a match.
        if (select) {
            // The flag is set before the duplicate check, so an item that is already selected
            // still ends with enabled true, but no notify and no task follow.
            audiosList.get(position).enabled = select;
            // Only handle items that were not selected before
            for (VideoItem item : selectedAudios) {
                if (Objects.equals(item.subtitle, audiosList.get(position).subtitle)) {
                    return;
                }
            }
            selectedAudios.add(audiosList.get(position));
            // Example: with 5 items in allAudios, the fifth distinct selection makes the sizes
            // equal and the icon switches to selected.
            if (selectedAudios.size() == allAudios.size()) {
                Glide.with(this).load(R.drawable.solselected_ico).apply(glideOptions).into(getSelectAllButton());
                getSelectAllButton().setTag(Integer.valueOf(R.drawable.solselected_ico));
            }
            getAdapter().notifyItemChanged(position);

            // Linear search for the first entry in unselectedAudios with the same subtitle. The
            // index ends as -1 when there is none.
            int index = 0;
            Iterator<VideoItem> iterator = unselectedAudios.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    index = -1;
                    break;
                }
                if (Objects.equals(iterator.next().subtitle, audiosList.get(position).subtitle)) {
                    break;
                }
                ++index;
            }
            if (index != -1) {
                // remove(int) is used here, so the entry is removed by its position.
                unselectedAudios.remove(index);
            }
            // A list holding just the newly selected item, handed to SendSelectionTask2 together
            // with this fragment.
            ArrayList selectListToSend = new ArrayList();
            selectListToSend.add(audiosList.get(position));

            // Perform selection task async
            getThreadHandler().post(new SendSelectionTask2(this, selectListToSend));
        } else {
            // User unselect the item
            int index = 0;
            // Deselect path: finds the position of this subtitle in selectedAudios, or -1 when it
            // is absent.
            Iterator<VideoItem> iterator = selectedAudios.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    index = -1;
                    break;
                }
                if (Objects.equals(iterator.next().subtitle, audiosList.get(position).subtitle)) {
                    break;
                }
                ++index;
            }
            // Unknown subtitle: nothing to deselect, as in updateAudioSelection.
            if (index == -1) {
                return;
            }

            // Removes by object rather than by index, so the list's equals method decides which
            // entry goes.
            selectedAudios.remove(selectedAudios.get(index));

            int unselectedIndex = 0;
            Iterator<VideoItem> unselectedIterator = unselectedAudios.iterator();
            while (true) {
                if (!unselectedIterator.hasNext()) {
                    unselectedIndex = -1;
                    break;
                }
                if (Objects.equals(unselectedIterator.next().subtitle, audiosList.get(position).subtitle)) {
                    break;
                }
                ++unselectedIndex;
            }

            // An existing entry only has its flag cleared. Otherwise the item itself is appended,
            // so repeated deselects of one subtitle leave a single entry.
            if (unselectedIndex != -1) {
                unselectedAudios.get(unselectedIndex).enabled = false;
            } else {
                unselectedAudios.add(audiosList.get(position));
            }

            audiosList.get(position).enabled = select;
            // Any deselection means not everything is selected, so the icon returns to unselected
            // without a count check.
            Glide.with(this).load(R.drawable.solunselected_ico).apply(glideOptions).into(getSelectAllButton());
            getSelectAllButton().setTag(Integer.valueOf(R.drawable.solunselected_ico));
            getAdapter().notifyItemChanged(position);

            // Perform deselection task async
            getThreadHandler().post(new ReloadAudiosTask(this));
        }
    }

    /**
     * Opens the file at audioPath in another app through a chooser. It does nothing when the file
     * does not exist.
     */
    @Override
    public void onError(String audioPath) {
        File file = new File(audioPath);
        if (file.exists()) {
            Context context = getHostContext();

            try {
                Intent intent = new Intent("android.intent.action.VIEW");
                // Flag value 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving
                // app read the URI.
                intent.setFlags(1);
                Uri uri = Uri.fromFile(file);
                if (Build.VERSION.SDK_INT >= 24) {
                    uri = FileUriHelper.getUriForFile(context, file);
                }

                intent.setDataAndType(uri, "audio/*");
                if (intent.resolveActivityInfo(context.getPackageManager(), 0) != null) {
                    context.startActivity(Intent.createChooser(intent, "Open With"));
                } else {
                    Toast.makeText(context.getApplicationContext(), "No app found in this device to view this file", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                // Any failure while building or starting the intent is only printed.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Every Throwable from the body, including the checked "Invalid Call" exception, passes
        // through sneakyThrow and is rethrown unchanged.
        try {
            super.onCreate(savedInstanceState);

            // Initialize ViewModel for shared data between fragments
            FragmentActivity activity = getActivity();
            // With no host from getActivity(), vmodel stays null, and the "Invalid Call" exception below
            // reaches the outer catch, which rethrows it.
            AlbumViewModel vmodel = activity == null ? null : new ViewModelProvider(activity).get(AlbumViewModel.class);

            if (vmodel == null) {
                throw new Exception("Invalid Call");
            }
            viewModel = vmodel;

            // Check if any previously selected items
            selectedAudios.clear();

            AlbumViewModel currentModel = this.viewModel;
            if (currentModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            List<VideoItem> list = currentModel.audiosLiveData.getValue();

            // Observing with this fragment as owner means LiveData stops delivering once the
            // fragment is destroyed.
            currentModel.audiosLiveData.observe(this, new ImageListObserver(this));

            // A failure while registering the search observer is swallowed, so onCreate still
            // completes.
            try {
                AlbumViewModel observedModel = this.viewModel;
                if (observedModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }

                // Observe viewModel LiveData
                observedModel.audioSearch.observe(this, new SelectionObserver(this));
            } catch (Exception e) {
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Works step by step like onProgress. The position must be a valid index into list, or get
     * throws IndexOutOfBoundsException.
     */
    public final void updateAudioSelection(int position, ArrayList<VideoItem> list, boolean select) {
        if (select) {
            list.get(position).enabled = select;
            // Only handle items that were not selected before
            for (VideoItem item : selectedAudios) {
                // Example: selecting "x" again while "x" is already selected sets enabled and
                // returns, with no notify, no icon change and no task.
                if (Objects.equals(item.subtitle, list.get(position).subtitle)) {
                    return;
                }
            }
            selectedAudios.add(list.get(position));
            if (selectedAudios.size() == allAudios.size()) {
                Glide.with(this).load(R.drawable.solselected_ico).apply(glideOptions).into(getSelectAllButton());
                getSelectAllButton().setTag(Integer.valueOf(R.drawable.solselected_ico));
            }
            getAdapter().notifyItemChanged(position);

            int index = 0;
            Iterator<VideoItem> iterator = unselectedAudios.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    index = -1;
                    break;
                }
                if (Objects.equals(iterator.next().subtitle, list.get(position).subtitle)) {
                    break;
                }
                ++index;
            }
            if (index != -1) {
                unselectedAudios.remove(index);
            }
            ArrayList selectListToSend = new ArrayList();
            selectListToSend.add(list.get(position));

            // Posted instead of run inline, so the view model updates after this call and the
            // adapter notify have finished.
            getThreadHandler().post(new SendSelectionTask2(this, selectListToSend));
        } else {
            int index = 0;
            Iterator<VideoItem> iterator = selectedAudios.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    index = -1;
                    break;
                }
                if (Objects.equals(iterator.next().subtitle, list.get(position).subtitle)) {
                    break;
                }
                ++index;
            }
            if (index == -1) {
                return;
            }

            selectedAudios.remove(selectedAudios.get(index));

            int unselectedIndex = 0;
            Iterator<VideoItem> unselectedIterator = unselectedAudios.iterator();
            while (true) {
                if (!unselectedIterator.hasNext()) {
                    unselectedIndex = -1;
                    break;
                }
                if (Objects.equals(unselectedIterator.next().subtitle, list.get(position).subtitle)) {
                    break;
                }
                ++unselectedIndex;
            }

            if (unselectedIndex != -1) {
                unselectedAudios.get(unselectedIndex).enabled = false;
            } else {
                unselectedAudios.add(list.get(position));
            }

            list.get(position).enabled = select;
            Glide.with(this).load(R.drawable.solunselected_ico).apply(glideOptions).into(getSelectAllButton());
            getSelectAllButton().setTag(Integer.valueOf(R.drawable.solunselected_ico));
            getAdapter().notifyItemChanged(position);

            getThreadHandler().post(new ReloadAudiosTask(this));
        }
    }

    /**
     * Same as updateAudioSelection, but without notifying the adapter
     */
    public final void updateAudioSelectionQuietly(int position, ArrayList<VideoItem> list, boolean select) {
        // SelectionObserver passes -1 for a path in neither list.
        if (position == -1) return;
        // Same updates as updateAudioSelection, including the icon swaps, but it never calls
        // notifyItemChanged.
        if (select) {
            list.get(position).enabled = select;
            // Only handle items that were not selected before
            for (VideoItem item : selectedAudios) {
                if (Objects.equals(item.subtitle, list.get(position).subtitle)) {
                    return;
                }
            }
            selectedAudios.add(list.get(position));
            if (selectedAudios.size() == allAudios.size()) {
                Glide.with(this).load(R.drawable.solselected_ico).apply(glideOptions).into(getSelectAllButton());
                getSelectAllButton().setTag(Integer.valueOf(R.drawable.solselected_ico));
            }

            int index = 0;
            Iterator<VideoItem> iterator = unselectedAudios.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    index = -1;
                    break;
                }
                if (Objects.equals(iterator.next().subtitle, list.get(position).subtitle)) {
                    break;
                }
                ++index;
            }
            if (index != -1) {
                unselectedAudios.remove(index);
            }
            ArrayList selectListToSend = new ArrayList();
            selectListToSend.add(list.get(position));

            // The selected item still reaches the view model through SendSelectionTask2, just as
            // in the other two paths.
            getThreadHandler().post(new SendSelectionTask2(this, selectListToSend));
        } else {
            int index = 0;
            Iterator<VideoItem> iterator = selectedAudios.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    index = -1;
                    break;
                }
                if (Objects.equals(iterator.next().subtitle, list.get(position).subtitle)) {
                    break;
                }
                ++index;
            }
            if (index == -1) {
                return;
            }

            selectedAudios.remove(selectedAudios.get(index));

            int unselectedIndex = 0;
            Iterator<VideoItem> unselectedIterator = unselectedAudios.iterator();
            while (true) {
                if (!unselectedIterator.hasNext()) {
                    unselectedIndex = -1;
                    break;
                }
                if (Objects.equals(unselectedIterator.next().subtitle, list.get(position).subtitle)) {
                    break;
                }
                ++unselectedIndex;
            }

            if (unselectedIndex != -1) {
                unselectedAudios.get(unselectedIndex).enabled = false;
            } else {
                unselectedAudios.add(list.get(position));
            }

            list.get(position).enabled = select;
            Glide.with(this).load(R.drawable.solunselected_ico).apply(glideOptions).into(getSelectAllButton());
            getSelectAllButton().setTag(Integer.valueOf(R.drawable.solunselected_ico));

            // Deselection posts ReloadAudiosTask here as well.
            getThreadHandler().post(new ReloadAudiosTask(this));
        }
    }

    /**
     * Because the subscription is sticky, the last posted AudiosPayload is delivered again on
     * registration in onCreateView. MAIN mode runs this on the main thread.
     */
    @Subscribe(
            sticky = true,
            threadMode = ThreadMode.MAIN
    )
    public final void eventBusImage(AudiosPayload audiosModel) {
        // Only process while the host activity is not finishing
        if (!this.requireParentFragment().requireActivity().isFinishing()) {
            // requireParentFragment above sits outside this try, so when this fragment is not
            // nested in another one it throws IllegalStateException to the caller.
            try {
                Handler handler;
                Log.i("installRedmi", "eventBusImage: entereddddddd ");

                // Three cases: when allAudios is empty, the payload is stored and a refresh is
                // scheduled. When it is non-empty and something is selected, the same happens.
                // When it is non-empty with nothing selected, the payload is ignored.
                if (allAudios.size() > 0) {
                    if (selectedAudios.size() > 0) {
                        // Processing logic with selected items
                        audioModel = new AudiosPayload(audiosModel.audios);
                        // Each payload replaces delayHandler. onDestroyView cancels refreshRunnable only on
                        // the latest handler.
                        handler = new Handler();
                        delayHandler = handler;
                        // refreshRunnable runs 100 ms later on the main thread, because the new
                        // Handler is created inside this MAIN-mode callback.
                        getDelayHandler().postDelayed(refreshRunnable, 100L);
                    }
                } else {
                    // Store new audios data
                    audioModel = new AudiosPayload(audiosModel.audios);
                    handler = new Handler();
                    delayHandler = handler;
                    getDelayHandler().postDelayed(refreshRunnable, 100L);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Creates and returns the view hierarchy
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireActivity throws when the fragment is not attached, so hostContext is never set to
        // null here.
        FragmentActivity activity = requireActivity();
        hostContext = activity;
        this.progressDialog = new ProgressDialog(getHostContext());
        getProgressDialog().setCancelable(false);
        // Handlers are created here, before any selection method can post to them.
        this.threadHandler = new Handler();
        isFirstLoad = true;
        // getDimension returns pixels as a float, and the cast drops the fraction.
        thumbnailSize = (int) this.getResources().getDimension(R.dimen._17sdp);
        View view = inflater.inflate(R.layout.solaudios_frag, container, false);
        rootView = view;
        // Guarded, so calling onCreateView again does not register this twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            // From this point, sticky AudiosPayload events can reach eventBusImage.
            EventBus.getDefault().register(this);
        }

        // Initialize UI components
        view = getRootView().findViewById(R.id.selectAllAd);
        this.selectAllButton = (ImageView) view;

        // Setup select all button click listener
        getSelectAllButton().setOnClickListener(new SelectToggleListener(this));

        // setupRecyclerView is not called here, so recyclerView and adapter stay unset until it
        // runs.
        return getRootView();
    }

    @Override
    public void onDestroy() {
        // Removes only the callbacks and messages that were posted with this fragment as their
        // token.
        this.getThreadHandler().removeCallbacksAndMessages(this);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        try {
            // Everything up to the catch shares one try, so a failure skips the remaining cleanup.
            // super.onDestroyView still runs because it sits after the catch.
            isFirstLoad = true;
            // Clear all lists and selections
            this.selectedAudios.clear();
            this.unselectedAudios.clear();
            this.allAudios.clear();
            this.filteredAudios.clear();

            // Pairs with the registration in onCreateView, so no payload arrives while the view is
            // gone.
            EventBus.getDefault().unregister(this);
            EventBus.getDefault().removeStickyEvent(this);

            JobKt.Job((Job) null).cancel((CancellationException) null);
            new ArrayList<>();
            new ArrayList<>();
            JobKt.Job((Job) null).cancel((CancellationException) null);
            JobKt.Job((Job) null).cancel((CancellationException) null);
            new ArrayList<>();
            new ArrayList<>();
            JobKt.Job((Job) null).cancel((CancellationException) null);

            // Cancel pending callbacks
            if (delayHandler != null) {
                // Only the latest delayHandler is reached, as the comment in eventBusImage notes.
                getDelayHandler().removeCallbacks(refreshRunnable);
            }

            // Dismiss progress dialog if shown
            if (progressDialog != null && getProgressDialog().isShowing()) {
                // isShowing is checked first, so a dialog that was never shown is left alone.
                getProgressDialog().dismiss();
            }
        } catch (Exception e) {
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        isFirstLoad = true;
    }

    public AudioSelectFragment() {
        super();
        this.maxCount = 100;
        // Built in the constructor from thumbnailSize's value at that time. onCreateView assigns that field
        // later.
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).override(this.thumbnailSize, this.thumbnailSize);
        this.glideOptions = options;
        // Initialize refresh runnable
        this.refreshRunnable = new StartCoroutineTask(this);
    }

    // Getter methods for properties
    public final ArrayList<VideoItem> getAllAudios() {
        // Returns the live list itself, so callers change the fragment's state directly.
        return this.allAudios;
    }

    /**
     * The getters below never return null. An unset field sends its name to Intrinsics.throwUninitializedPropertyAccessException and then
     * throws.
     */
    public final Handler getDelayHandler() {
        Handler handler = this.delayHandler;
        if (handler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("delayHandler");
            throw null;
        }
        return handler;
    }

    public final Context getHostContext() {
        Context context = this.hostContext;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("finalContext");
            throw null;
        }
        return context;
    }

    public final ArrayList<VideoItem> getFilteredAudios() {
        return this.filteredAudios;
    }

    public final ProgressDialog getProgressDialog() {
        ProgressDialog dialog = this.progressDialog;
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
            throw null;
        }
        return dialog;
    }

    public final RecyclerView getRecyclerView() {
        RecyclerView view = this.recyclerView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }
        return view;
    }

    public final ImageView getSelectAllButton() {
        ImageView button = this.selectAllButton;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectAll");
            throw null;
        }
        return button;
    }

    public final AudiosAdapter getAdapter() {
        AudiosAdapter audiosAdapter = this.adapter;
        if (audiosAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("solAudioAdapt");
            throw null;
        }
        return audiosAdapter;
    }

    public final Handler getThreadHandler() {
        Handler handler = this.threadHandler;
        if (handler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("threadHandler");
            throw null;
        }
        return handler;
    }

    public final View getRootView() {
        View view = this.rootView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewFinal");
            throw null;
        }
        return view;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable is thrown without wrapping. The
        // RuntimeException return type only lets callers write throw sneakyThrow(x).
        throw (T) thrown;
    }
}
