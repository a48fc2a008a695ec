/*
 * Data access contract for the sent-file table. It offers five per-type lists observed as
 * LiveData, plus insert and delete by path.
 */
package app.sender.data;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface SenderDao {
    LiveData<List<SenderEntity>> getApps();

    LiveData<List<SenderEntity>> getAudios();

    LiveData<List<SenderEntity>> getImages();

    LiveData<List<SenderEntity>> getOthers();

    LiveData<List<SenderEntity>> getVideos();

    void insert(SenderEntity entity);

    void deleteByPath(String imagePath);
}
