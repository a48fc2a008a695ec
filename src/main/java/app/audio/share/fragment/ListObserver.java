/*
 * LiveData observer that fills an AudioFragment's audio list from the first SenderEntity list it
 * receives. It counts deliveries on the fragment and launches SetListAtStartCoroutine only for the
 * first one.
 */
package app.audio.share.fragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.List;

import app.sender.data.SenderEntity;

public final class ListObserver implements androidx.lifecycle.Observer {
    public final AudioFragment fragment;

    @Override
    public final void onChanged(Object o) {

        AudioFragment fragment = this.fragment;
        // Unchecked cast: the observed value is assumed to be a List of SenderEntity, and another
        // element type only fails when an element is used.
        List<SenderEntity> list = (List<SenderEntity>) o;
        int i = AudioFragment.START_POSITION;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // resultCount lives on the fragment, so with count 1 the list is loaded and with 2, 3 and
        // so on later deliveries are ignored.
        fragment.resultCount++;
        final int count = fragment.resultCount;
        if (count == 1) {
            SetListAtStartScope setListAtStartScope = new SetListAtStartScope(fragment, list);
            setListAtStartScope.job = new SetListAtStartCoroutine(setListAtStartScope, null).launch();
        }
    }

    public ListObserver(AudioFragment audioFragment) {
        this.fragment = audioFragment;
    }
}
