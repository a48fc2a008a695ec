/*
 * Runnable that starts the initial list load. It wraps the fragment and its audioModel payload in
 * a ListLoadScope, launches SetListAtStartCoroutine there and stores the returned job on that
 * scope.
 */
package app.audio.fragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.events.payload.AudiosPayload;
import kotlin.jvm.internal.Intrinsics;

public final class StartCoroutineTask implements Runnable {
    public final AudioSelectFragment fragment;

    void startLoading() {
        AudioSelectFragment fragment = this.fragment;
        AudiosPayload audiosPayload = fragment.audioModel;
        if (audiosPayload == null) {
            // Throws when audioModel has not been assigned, so the load starts only once the
            // fragment holds its payload.
            Intrinsics.throwUninitializedPropertyAccessException("defList");
            audiosPayload = null;
        }
        ListLoadScope listLoadScope = new ListLoadScope(fragment, audiosPayload);
        listLoadScope.job = new SetListAtStartCoroutine(listLoadScope, null).launch();
    }

    public StartCoroutineTask(AudioSelectFragment audioSelectFragment) {
        this.fragment = audioSelectFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        startLoading();
    }
}
