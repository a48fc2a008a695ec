package app.sender.data;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

import androidx.lifecycle.LiveData;

import java.util.List;


/**
 * Exposes the sender table to the UI; repository starts null and must be assigned before anything
 * happens.
 */
public final class SenderViewModel extends d.p.a {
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

    /**
     * Silently does nothing while no repository is set.
     */
    public final void insert(SenderEntity entity) {
        SenderRepository repository = this.repository;
        if (repository == null) {
            return;
        }
        new SenderRepository.InsertTask(repository.dao).execute(entity);
    }

    /**
     * Replaces othersItems each time, so observers of the old LiveData are not moved over and the
     * field may become null.
     */
    public final void loadOthers() {
        SenderDao senderDao;
        SenderRepository repository = this.repository;
        LiveData<List<SenderEntity>> liveData = null;
        if (repository != null && (senderDao = repository.dao) != null) {
            liveData = senderDao.getOthers();
        }
        this.othersItems = liveData;
    }

    /**
     * Rejects a null path before anything else; without a repository the call is dropped.
     */
    public final void deleteByPath(String imagePath) {
        Intrinsics.checkNotNullParameter(imagePath, "imagePath");
        SenderRepository repository = this.repository;
        if (repository == null) {
            return;
        }
        Intrinsics.checkNotNullParameter(imagePath, "imagePath");
        new SenderRepository.DeleteTask(repository.dao).execute(imagePath);
    }
}
