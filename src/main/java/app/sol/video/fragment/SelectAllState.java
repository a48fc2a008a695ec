/*
 * Holds the inputs and results of one select-all pass over a date group: the date rows, the
 * working and full video lists, the fragment, the target selection flag, and the videos selected
 * or deselected along the way. NestedSelectCoroutine reads and updates it, and ViewUpdater passes
 * its results to the fragment's view model. Its coroutine context is the main dispatcher plus its
 * own job.
 */
package app.sol.video.fragment;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;


import app.transfer.share.DateItem;
import app.transfer.share.VideoItem;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class SelectAllState implements CoroutineScope {
    /**
     * Index of the date row whose width sets how many videos a pass handles.
     */
    public int dateIndex;
    /**
     * Advanced before each use, so it holds the position just before the next video to handle.
     */
    public int videoIndex;
    public ArrayList<DateItem> dateList;
    public ArrayList<VideoItem> newVideosList;
    public ArrayList<VideoItem> allVideoList;
    /**
     * True to select the group, false to deselect it.
     */
    public boolean selected;
    public WeakReference<VideosFragment> activityRef;
    public VideosFragment activity;
    public final ArrayList<VideoItem> selectedVideos = new ArrayList<>();
    public ArrayList<VideoItem> deselectedVideos = new ArrayList<>();
    public Job job = JobKt.Job((Job) null);

    @Override
    public CoroutineContext getCoroutineContext() {
        Dispatchers dispatchers = Dispatchers.INSTANCE;
        return Dispatchers.getMain().plus(this.job);
    }

    // The lists below must be assigned before they are read
    public final ArrayList<VideoItem> getAllVideos() {
        ArrayList<VideoItem> allVideoList = this.allVideoList;
        if (allVideoList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("allVideoList");
            throw null;
        }
        return allVideoList;
    }

    public final ArrayList<VideoItem> getNewVideos() {
        ArrayList<VideoItem> newVideosList = this.newVideosList;
        if (newVideosList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("newVideosList");
            throw null;
        }
        return newVideosList;
    }

    /**
     * Reports a missing list under the name "solDateList" rather than the field's name.
     */
    public final ArrayList<DateItem> getDateList() {
        ArrayList<DateItem> dateList = this.dateList;
        if (dateList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("solDateList");
            throw null;
        }
        return dateList;
    }
}
