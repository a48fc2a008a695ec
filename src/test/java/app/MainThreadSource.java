package app;

import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.util.ReflectionHelpers;

/**
 * A paged list's full source that notes a read made off the main thread: the next page is copied from it into the
 * list its adapter reads, which must happen on the main thread.
 */
public class MainThreadSource<T> extends ArrayList<T> {
    public volatile boolean readOffMain;

    /** Puts a copy of {@code owner}'s list {@code field} in its place and returns it. */
    public static <T> MainThreadSource<T> watch(Object owner, String field) {
        MainThreadSource<T> source = new MainThreadSource<>();
        source.addAll(ReflectionHelpers.<List<T>>getField(owner, field));
        ReflectionHelpers.setField(owner, field, source);
        return source;
    }

    @Override
    public T get(int index) {
        if (Looper.myLooper() != Looper.getMainLooper()) readOffMain = true;
        return super.get(index);
    }
}
