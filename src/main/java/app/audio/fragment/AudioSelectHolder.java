package app.audio.fragment;

import b.a.u0;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.transfer.share.VideoItem;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/**
 * Scope that owns the selection lists edited by RefreshAudioSelectCoroutine. Its context includes
 * this holder's job.
 */
public final class AudioSelectHolder implements CoroutineScope {
    public WeakReference<AudioSelectFragment> activityRef;
    public ArrayList<VideoItem> pendingItems;
    public ArrayList<VideoItem> selectedItems = new ArrayList();
    public ArrayList<VideoItem> checkedItems = new ArrayList();
    public u0 job = e.e.b.c.a.b(null, 1, null);
    public AudioSelectFragment activity;

    @Override
    public CoroutineContext getCoroutineContext() {
        b.a.f0 dispatcher = b.a.f0.c;
        return b.a.a.m.b.plus(this.job);
    }

    /**
     * Returns the activity field, not activityRef. A null result makes the refresh throw and stop.
     */
    public static final AudioSelectFragment getActivity(AudioSelectHolder audioSelectHolder) {
        return audioSelectHolder.activity;
    }

    /**
     * Returns the live list, not a copy.
     */
    public final ArrayList<VideoItem> getSelectedItems() {
        return this.selectedItems;
    }

    /**
     * Returns the live list, so the refresh's adds and removes land here.
     */
    public final ArrayList<VideoItem> getCheckedItems() {
        return this.checkedItems;
    }
}
