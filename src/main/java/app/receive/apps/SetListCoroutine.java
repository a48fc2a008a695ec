/*
 * Coroutine body that turns the SenderEntity rows held by a ListScope into VideoItem entries and
 * appends them, in order, to the fragment's allApps list. Each row fills a title, subtitle,
 * enabled flag, summary and timestamp, plus an icon loaded from the row's path. There are no
 * suspension points, so one invokeSuspend call processes the whole list on the calling thread. Any
 * exception stops the copy and is only logged.
 */
package app.receive.apps;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

import app.sender.data.SenderEntity;

import app.transfer.share.VideoItem;


import java.util.List;

public final class SetListCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ListScope scope;

    public SetListCoroutine(ListScope listScope) { this(listScope, null); }

    /**
     * Runs the body directly on the caller's thread rather than through the scope's dispatcher.
     */
    public final Object execute() { return invokeSuspend(Unit.INSTANCE); }

    public SetListCoroutine(ListScope listScope, Continuation<? super SetListCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.scope = listScope;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SetListCoroutine(this.scope, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Runs a fresh instance bound to the given continuation and returns the marker string
        // whatever the outcome.
        new SetListCoroutine(this.scope, (Continuation) obj2).invokeSuspend(Unit.INSTANCE);
        return "GotResult";
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        try {
            List<SenderEntity> list = this.scope.items;
            // A null item list makes this check throw, which the catch below logs, leaving allApps
            // unchanged.
            Intrinsics.checkNotNull(list);
            // lastIndex is -1 for an empty list, so nothing is appended. For three rows it is 2,
            // and the loop handles indices 0, 1 and 2.
            int lastIndex = list.size() - 1;
            if (lastIndex >= 0) {
                int index = 0;
                while (true) {
                    int nextIndex = index + 1;
                    VideoItem videoItem = new VideoItem();
                    List<SenderEntity> nameSource = this.scope.items;
                    Intrinsics.checkNotNull(nameSource);
                    SenderEntity nameEntity = nameSource.get(index);
                    // A null row throws here; rows before it stay appended and later rows are
                    // skipped.
                    Intrinsics.checkNotNull(nameEntity);
                    videoItem.setTitle(nameEntity.imageName);
                    List<SenderEntity> pathSource = this.scope.items;
                    Intrinsics.checkNotNull(pathSource);
                    SenderEntity pathEntity = pathSource.get(index);
                    Intrinsics.checkNotNull(pathEntity);
                    videoItem.setSubtitle(pathEntity.imagePath);
                    List<SenderEntity> selectionSource = this.scope.items;
                    Intrinsics.checkNotNull(selectionSource);
                    SenderEntity selectionEntity = selectionSource.get(index);
                    Intrinsics.checkNotNull(selectionEntity);
                    videoItem.enabled = selectionEntity.isImageSelected;
                    List<SenderEntity> readSizeSource = this.scope.items;
                    Intrinsics.checkNotNull(readSizeSource);
                    SenderEntity readSizeEntity = readSizeSource.get(index);
                    Intrinsics.checkNotNull(readSizeEntity);
                    videoItem.setSummary(readSizeEntity.fileReadSize);
                    List<SenderEntity> sizeSource = this.scope.items;
                    Intrinsics.checkNotNull(sizeSource);
                    SenderEntity sizeEntity = sizeSource.get(index);
                    Intrinsics.checkNotNull(sizeEntity);
                    // The timestamp takes the row's fileSize, while the summary above takes
                    // fileReadSize.
                    videoItem.timestamp = sizeEntity.fileSize;
                    ListScope listScope = this.scope;
                    SentAppsFragment sentAppsFragment = listScope.activity;
                    if (sentAppsFragment != null) {
                        List<SenderEntity> iconSource = listScope.items;
                        Intrinsics.checkNotNull(iconSource);
                        SenderEntity iconEntity = iconSource.get(index);
                        Intrinsics.checkNotNull(iconEntity);
                        // The icon is resolved from imagePath, the same value used as the
                        // subtitle.
                        videoItem.icon = SentAppsFragment.loadAppIcon(sentAppsFragment, iconEntity.imagePath);
                        SentAppsFragment targetActivity = this.scope.activity;
                        if (targetActivity != null) {
                            // Appends without clearing allApps, so earlier entries stay ahead of
                            // these.
                            targetActivity.allApps.add(videoItem);
                            if (index == lastIndex) {
                                // The loop ends by returning after the last index rather than
                                // through a loop condition.
                                return "GotResult";
                            }
                            index = nextIndex;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                }
            }
        } catch (Exception exception) {
            Log.i("exceptionImageAdapter", Intrinsics.stringPlus("doInBackground: ", exception));
        }
        return "GotResult";
    }
}
