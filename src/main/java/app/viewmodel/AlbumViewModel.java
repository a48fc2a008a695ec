package app.viewmodel;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.transfer.share.VideoItem;

import java.util.ArrayList;

/**
 * Activity-scoped state shared by the sender screen (or the history screen) and its tabs. The tabs
 * publish what they add to and remove from the send list, and the whole selection of their type so
 * the other tab of that type follows; the activity publishes search picks and back requests.
 */
public class AlbumViewModel extends ViewModel {
    // items newly selected in a tab (the activity adds them to the send list)
    public final MutableLiveData<ArrayList<VideoItem>> selectedItems = new MutableLiveData<>();
    // items unselected in a tab (the activity removes them from the send list)
    public final MutableLiveData<ArrayList<VideoItem>> deselectedItems = new MutableLiveData<>();
    // the whole selection of one type, mirrored by every tab showing that type
    public final MutableLiveData<ArrayList<VideoItem>> appsLiveData = new MutableLiveData<>();
    /**
     * Each type has its own LiveData, so a tab follows only the type it shows.
     */
    public final MutableLiveData<ArrayList<VideoItem>> imagesLiveData = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<VideoItem>> videosLiveData = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<VideoItem>> audiosLiveData = new MutableLiveData<>();
    // one item ticked or unticked in the activity's search list, by type
    public final MutableLiveData<VideoItem> appSearch = new MutableLiveData<>();
    public final MutableLiveData<VideoItem> imageSearch = new MutableLiveData<>();
    public final MutableLiveData<VideoItem> videoSearch = new MutableLiveData<>();
    public final MutableLiveData<VideoItem> audioSearch = new MutableLiveData<>();
    public final MutableLiveData<VideoItem> docsSearch = new MutableLiveData<>();
    public final MutableLiveData<VideoItem> ebookSearch = new MutableLiveData<>();
    public final MutableLiveData<VideoItem> archiveSearch = new MutableLiveData<>();
    // the activity's search lists
    public final MutableLiveData<ArrayList<VideoItem>> allFiles = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<VideoItem>> searchResults = new MutableLiveData<>();
    // true = the activity should act as if Back was pressed
    public final MutableLiveData<Boolean> backPressed = new MutableLiveData<>();
    // true = the nested file list should reload its category
    public final MutableLiveData<Boolean> filesLiveData = new MutableLiveData<>();
    // true = a nested list opened from the received history was closed
    public final MutableLiveData<Boolean> fromNested = new MutableLiveData<>();
    // true = a nested list opened from the sent history was closed
    public final MutableLiveData<Boolean> sentFromNested = new MutableLiveData<>();
    // true = the whole selection was cleared
    public final MutableLiveData<Boolean> selectionCleared = new MutableLiveData<>();

    // set on the main thread at once, from any other thread through the main looper
    private static <T> void publish(MutableLiveData<T> data, T value) {
        // setValue is allowed only on the main thread. postValue hands the value to the main
        // looper, and when several posts happen before it runs, only the last value is delivered.
        if (Looper.myLooper() == Looper.getMainLooper()) data.setValue(value);
        else data.postValue(value);
    }

    /**
     * The list is handed to observers as passed. Later changes the caller makes to it are seen by
     * anyone holding it.
     */
    public void addSelectedItems(ArrayList<VideoItem> items) { publish(selectedItems, items); }

    public void removeSelectedItems(ArrayList<VideoItem> items) { publish(deselectedItems, items); }

    public void setSelectedApps(ArrayList<VideoItem> items) { publish(appsLiveData, items); }

    public void setSelectedImages(ArrayList<VideoItem> items) { publish(imagesLiveData, items); }

    public void setSelectedVideos(ArrayList<VideoItem> items) { publish(videosLiveData, items); }

    public void setSelectedAudios(ArrayList<VideoItem> items) { publish(audiosLiveData, items); }

    /**
     * LiveData keeps its last value. An observer attached later receives true again unless false
     * has been published since. Publishing the same value twice notifies observers both times.
     */
    public void setBackPressed(boolean value) { publish(backPressed, value); }

    public void setFromFile(boolean value) { publish(filesLiveData, value); }

    public void setFromNested(boolean value) { publish(fromNested, value); }

    /**
     * Observed by the received-category fragment.
     */
    public void setSentFromNested(boolean value) { publish(sentFromNested, value); }

    public void setSelectionCleared(boolean value) { publish(selectionCleared, value); }
}
