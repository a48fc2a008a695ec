/*
 * Holds the shared state for an audio selection refresh: the fragment being worked on, the
 * selected and checked item lists, and a Job that ties coroutines to the main dispatcher.
 * RefreshAudioSelectCoroutine reads the fragment through the static getActivity and changes
 * checkedItems in place, so setActivity must run before a refresh starts.
 */
package app.audio.fragment;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;


import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.transfer.share.VideoItem;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class AudioSelectHolder implements CoroutineScope {
    public WeakReference<AudioSelectFragment> activityRef;
    public ArrayList<VideoItem> pendingItems;
    public ArrayList<VideoItem> selectedItems = new ArrayList();
    public ArrayList<VideoItem> checkedItems = new ArrayList();
    /**
     * A root Job with no parent; getCoroutineContext reads this field on every call, so a Job
     * installed through setJob applies only to coroutines launched afterwards.
     */
    public Job job = JobKt.Job((Job) null);
    public AudioSelectFragment activity;

    @Override
    public CoroutineContext getCoroutineContext() {
        Dispatchers dispatcher = Dispatchers.INSTANCE;
        return Dispatchers.getMain().plus(this.job);
    }

    public static final AudioSelectFragment getActivity(AudioSelectHolder audioSelectHolder) {
        return audioSelectHolder.activity;
    }

    public final ArrayList<VideoItem> getSelectedItems() {
        return this.selectedItems;
    }

    public final ArrayList<VideoItem> getCheckedItems() {
        return this.checkedItems;
    }

    // Accessors used by ImageListObserver (Kotlin property style).
    public final AudioSelectFragment getActivity() {
        return this.activity;
    }

    public final void setActivity(AudioSelectFragment activity) {
        this.activity = activity;
    }

    public final void setActivityRef(WeakReference<AudioSelectFragment> activityRef) {
        this.activityRef = activityRef;
    }

    public final void setPendingItems(ArrayList<VideoItem> pendingItems) {
        this.pendingItems = pendingItems;
    }

    public final void setJob(Job job) {
        this.job = job;
    }
}
