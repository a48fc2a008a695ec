/*
 * Holds the sent-file lists for a screen and forwards writes to SenderRepository. init must run
 * first; until then repository is null, so insert and deleteByPath do nothing and loadOthers
 * leaves othersItems null. Of the five LiveData fields, this class assigns only videosItems (in
 * init) and othersItems (in loadOthers). Writes run as background tasks and reach observers later
 * through the LiveData.
 */
package app.sender.data;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.util.List;


public final class SenderViewModel extends AndroidViewModel {
    public LiveData<List<SenderEntity>> appsItems;
    public LiveData<List<SenderEntity>> audiosItems;
    public SenderRepository repository;
    public LiveData<List<SenderEntity>> videosItems;
    public LiveData<List<SenderEntity>> imagesItems;
    public LiveData<List<SenderEntity>> othersItems;

    public SenderViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    public final void insert(SenderEntity entity) {
        SenderRepository repository = this.repository;
        if (repository == null) {
            return;
        }
        new SenderRepository.InsertTask(repository.dao).execute(entity);
    }

    public final void loadOthers() {
        SenderDao senderDao;
        SenderRepository repository = this.repository;
        LiveData<List<SenderEntity>> liveData = null;
        // othersItems becomes null when either the repository or its DAO is missing.
        if (repository != null && (senderDao = repository.dao) != null) {
            liveData = senderDao.getOthers();
        }
        this.othersItems = liveData;
    }

    /**
     * Opens the history database and loads the sent videos into videosItems.
     */
    public final void init() {
        // Each call creates a new repository and a new videosItems object; observers of an earlier
        // videosItems are not moved over.
        this.repository = new SenderRepository(getApplication());
        SenderDao senderDao = this.repository.dao;
        this.videosItems = senderDao == null ? null : senderDao.getVideos();
    }

    public final void deleteByPath(String imagePath) {
        Intrinsics.checkNotNullParameter(imagePath, "imagePath");
        SenderRepository repository = this.repository;
        if (repository == null) {
            return;
        }
        Intrinsics.checkNotNullParameter(imagePath, "imagePath");
        // The delete finishes later on a background thread, and callers see its effect only
        // through the observed lists.
        new SenderRepository.DeleteTask(repository.dao).execute(imagePath);
    }
}
