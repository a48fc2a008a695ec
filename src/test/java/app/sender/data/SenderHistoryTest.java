/*
 * Checks the sent-items history stored in Room. It inserts one image and one video through
 * SenderViewModel, reads each type through LiveData queries, deletes the image by its path and
 * reads again. Room writes on background threads, so every read goes through await(), which polls
 * and idles the main looper. closeDb() drops the Room singleton after each test.
 */
package app.sender.data;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.roomDatabase.SolSendRoomDb;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SenderHistoryTest {
    @After
    public void closeDb() {
        if (SolSendRoomDb.instance != null) SolSendRoomDb.instance.close();
        SolSendRoomDb.instance = null;
    }

    // the paths a history query shows once it has caught up with the background writes
    private static List<String> await(LiveData<List<SenderEntity>> data, List<String> expected) throws Exception {
        // Observing makes the LiveData active, so Room runs the query and keeps its value up to
        // date.
        data.observeForever(list -> { });
        List<String> paths = null;
        // paths starts as null, so the loop body runs at least once. It stops after 250 rounds of
        // 20 ms or when paths equals expected, and it returns the last paths it read, so a failed
        // assertion shows the actual list.
        for (int i = 0; i < 250 && !expected.equals(paths); i++) {
            Thread.sleep(20);
            // Runs the main-thread posts through which Room delivers new query results.
            shadowOf(Looper.getMainLooper()).idle();
            if (data.getValue() == null) continue;
            paths = new ArrayList<>();
            for (SenderEntity e : data.getValue()) paths.add(e.imagePath);
        }
        return paths;
    }

    @Test
    public void sentItemsAreListedByTypeAndDeletedByPath() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SenderViewModel viewModel = new SenderViewModel(app);
        viewModel.init();
        viewModel.insert(new SenderEntity("a.jpg", "/sdcard/a.jpg", "images", "1 KB", false, false, false, 1024, "default"));
        // 2097152 bytes is 2 × 1024 × 1024, which matches the "2 MB" label, just as 1024 matches
        // "1 KB".
        viewModel.insert(new SenderEntity("b.mp4", "/sdcard/b.mp4", "videos", "2 MB", false, false, false, 2097152, "default"));
        SenderDao dao = viewModel.repository.dao;

        assertEquals(Arrays.asList("/sdcard/b.mp4"), await(viewModel.videosItems, Arrays.asList("/sdcard/b.mp4")));
        assertEquals(Arrays.asList("/sdcard/a.jpg"), await(dao.getImages(), Arrays.asList("/sdcard/a.jpg")));
        // No app was inserted, so the apps query settles on an empty list.
        assertEquals(Arrays.asList(), await(dao.getApps(), Arrays.asList()));

        // The delete removes only the entry with this path. The video list is unchanged
        // afterwards.
        viewModel.deleteByPath("/sdcard/a.jpg");
        assertEquals(Arrays.asList(), await(dao.getImages(), Arrays.asList()));
        assertEquals(Arrays.asList("/sdcard/b.mp4"), await(viewModel.videosItems, Arrays.asList("/sdcard/b.mp4")));
    }
}
