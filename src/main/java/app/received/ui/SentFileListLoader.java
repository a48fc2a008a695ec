/*
 * Builds a FileGroup from the scope's list of SenderEntity records and installs it as the only
 * entry of the fragment's categories list. Each record is sorted into one of three item lists by
 * file type. SentFileListScope holds the fragment and the list, and its coroutine context is the
 * main dispatcher plus its own Job. SentFileListLoader reads both fields of the scope whether it
 * runs through execute, invoke or create followed by invokeSuspend. A null fileList ends the run
 * early with a log line and leaves categories unchanged.
 */
package app.received.ui;

import android.os.Build;
import android.util.Log;

import app.filetype.FileTypeChecker;
import app.sender.data.SenderEntity;
import app.transfer.session.FileGroup;
import app.transfer.share.VideoItem;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

@DebugMetadata(c = "com.teldalix.easyfastsharing.anyfiletransfer.share.solFileHistory.solFileFrag.SolSentFileFragm$Companion$SetListAtStartCoroutine$doInBackground$2", f = "SolSentFileFragm.kt", l = {}, m = "invokeSuspend")
public final class SentFileListLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    // Supplies both the input list and the fragment that receives the result. fileList is read
    // again through owner on every step, so replacing it during a run changes what later indices
    // see.
    public final SentFileListScope owner;

    public SentFileListLoader(SentFileListScope sentFileListScope) { this(sentFileListScope, null); }

    // Runs the body directly on the calling thread, passing Unit as the prior result so
    // throwOnFailure lets it through. When it returns, the value is "GotResult".
    public final Object execute() { return invokeSuspend(Unit.INSTANCE); }

    public SentFileListLoader(SentFileListScope sentFileListScope, Continuation<? super SentFileListLoader> completion) {
        // Arity 2 matches the two-argument invoke below. completion is null when the loader is
        // built through the one-argument constructor.
        super(2, (Continuation<Object>) completion);
        this.owner = sentFileListScope;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Only the second argument, the continuation, is used. A fresh loader runs the body, and
        // its result is discarded in favour of the constant string.
        Continuation continuation = (Continuation) obj2;
        SentFileListScope sentFileListScope = this.owner;
        new SentFileListLoader(sentFileListScope, continuation).invokeSuspend(Unit.INSTANCE);
        String str = "GotResult";
        return str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // Binds a fresh loader to the same owner and the given completion; obj is not used.
        SentFileListLoader loader = new SentFileListLoader(this.owner, (Continuation) completion);
        return (Continuation<Unit>) (Continuation) loader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int size;
        // Rethrows if obj carries a failed result; with Unit it passes.
        ResultKt.throwOnFailure(obj);
        try {
            int i = 0;
            FileGroup fileGroup = new FileGroup();
            List<SenderEntity> list = this.owner.fileList;
            // A null list throws here, and the catch below logs it without touching categories.
            Intrinsics.checkNotNull(list);
            // size is the last valid index. For 3 entries it is 2, and the loop visits 0, 1 and 2.
            // For an empty list it is -1, so the loop is skipped and categories becomes a single
            // empty group.
            size = list.size() - 1;
            if (size >= 0) {
                while (true) {
                    int nextIndex = i + 1;
                    List<SenderEntity> list2 = this.owner.fileList;
                    Intrinsics.checkNotNull(list2);
                    SenderEntity senderEntity = (SenderEntity) list2.get(i);
                    // A null entry throws, which abandons the whole run, and the partly built
                    // group is dropped.
                    Intrinsics.checkNotNull(senderEntity);
                    String imagePath = senderEntity.imagePath;
                    VideoItem videoItem = new VideoItem();
                    if (Build.VERSION.SDK_INT >= 30) {
                        if (kotlin.text.StringsKt.startsWith(imagePath, "content://", true)) {
                            // content URIs are classified by the file's name rather than its path
                            if (FileTypeChecker.isDocument(this.owner.fileList.get(i).imageName)) {
                                // Checks run in the order document, ebook, archive, and the first
                                // match wins, so an entry matching two of them lands in one list
                                // only. An entry matching none is left out of the group. Documents
                                // go to pendingItems, ebooks to doneItems and archives to
                                // failedItems.
                                videoItem.setTitle(this.owner.fileList.get(i).imageName);
                                videoItem.setSubtitle(this.owner.fileList.get(i).imagePath);
                                videoItem.enabled = this.owner.fileList.get(i).isImageSelected;
                                videoItem.setSummary(this.owner.fileList.get(i).fileReadSize);
                                // timestamp takes fileSize and summary takes fileReadSize. Every
                                // branch repeats this same five-field copy, so a change to the
                                // mapping must be made in all nine.
                                videoItem.timestamp = this.owner.fileList.get(i).fileSize;
                                fileGroup.pendingItems.add(videoItem);
                            } else if (FileTypeChecker.isEbook(this.owner.fileList.get(i).imageName)) {
                                videoItem.setTitle(this.owner.fileList.get(i).imageName);
                                videoItem.setSubtitle(this.owner.fileList.get(i).imagePath);
                                videoItem.enabled = this.owner.fileList.get(i).isImageSelected;
                                videoItem.setSummary(this.owner.fileList.get(i).fileReadSize);
                                videoItem.timestamp = this.owner.fileList.get(i).fileSize;
                                fileGroup.doneItems.add(videoItem);
                            } else if (FileTypeChecker.isArchive(this.owner.fileList.get(i).imageName)) {
                                videoItem.setTitle(this.owner.fileList.get(i).imageName);
                                videoItem.setSubtitle(this.owner.fileList.get(i).imagePath);
                                videoItem.enabled = this.owner.fileList.get(i).isImageSelected;
                                videoItem.setSummary(this.owner.fileList.get(i).fileReadSize);
                                videoItem.timestamp = this.owner.fileList.get(i).fileSize;
                                fileGroup.failedItems.add(videoItem);
                            }
                        } else if (FileTypeChecker.isDocument(imagePath)) {
                            videoItem.setTitle(this.owner.fileList.get(i).imageName);
                            videoItem.setSubtitle(this.owner.fileList.get(i).imagePath);
                            videoItem.enabled = this.owner.fileList.get(i).isImageSelected;
                            videoItem.setSummary(this.owner.fileList.get(i).fileReadSize);
                            videoItem.timestamp = this.owner.fileList.get(i).fileSize;
                            fileGroup.pendingItems.add(videoItem);
                        } else if (FileTypeChecker.isEbook(imagePath)) {
                            videoItem.setTitle(this.owner.fileList.get(i).imageName);
                            videoItem.setSubtitle(this.owner.fileList.get(i).imagePath);
                            videoItem.enabled = this.owner.fileList.get(i).isImageSelected;
                            videoItem.setSummary(this.owner.fileList.get(i).fileReadSize);
                            videoItem.timestamp = this.owner.fileList.get(i).fileSize;
                            fileGroup.doneItems.add(videoItem);
                        } else if (FileTypeChecker.isArchive(imagePath)) {
                            videoItem.setTitle(this.owner.fileList.get(i).imageName);
                            videoItem.setSubtitle(this.owner.fileList.get(i).imagePath);
                            videoItem.enabled = this.owner.fileList.get(i).isImageSelected;
                            videoItem.setSummary(this.owner.fileList.get(i).fileReadSize);
                            videoItem.timestamp = this.owner.fileList.get(i).fileSize;
                            fileGroup.failedItems.add(videoItem);
                        }
                    } else {
                        if (FileTypeChecker.isDocument(imagePath)) {
                            videoItem.setTitle(this.owner.fileList.get(i).imageName);
                            videoItem.setSubtitle(this.owner.fileList.get(i).imagePath);
                            videoItem.enabled = this.owner.fileList.get(i).isImageSelected;
                            videoItem.setSummary(this.owner.fileList.get(i).fileReadSize);
                            videoItem.timestamp = this.owner.fileList.get(i).fileSize;
                            fileGroup.pendingItems.add(videoItem);
                        } else if (FileTypeChecker.isEbook(imagePath)) {
                            videoItem.setTitle(this.owner.fileList.get(i).imageName);
                            videoItem.setSubtitle(this.owner.fileList.get(i).imagePath);
                            videoItem.enabled = this.owner.fileList.get(i).isImageSelected;
                            videoItem.setSummary(this.owner.fileList.get(i).fileReadSize);
                            videoItem.timestamp = this.owner.fileList.get(i).fileSize;
                            fileGroup.doneItems.add(videoItem);
                        } else if (FileTypeChecker.isArchive(imagePath)) {
                            videoItem.setTitle(this.owner.fileList.get(i).imageName);
                            videoItem.setSubtitle(this.owner.fileList.get(i).imagePath);
                            videoItem.enabled = this.owner.fileList.get(i).isImageSelected;
                            videoItem.setSummary(this.owner.fileList.get(i).fileReadSize);
                            videoItem.timestamp = this.owner.fileList.get(i).fileSize;
                            fileGroup.failedItems.add(videoItem);
                        }
                    }
                    // The comparison runs before i advances, so i stops at the last index and
                    // never reaches list.size().
                    if (i == size) {
                        break;
                    }
                    i = nextIndex;
                }
            }
            // The new group replaces the previous one, so group 0 has the latest counts. It is reached
            // only when the whole list was scanned without an exception.
            this.owner.activity.categories.clear();
            this.owner.activity.categories.add(fileGroup);

            return "GotResult";
        } catch (Exception e) {
            // Any Exception is logged and reported with the same string as success, so the return
            // value doesn't tell the two outcomes apart.
            Log.i("exceptionImageAdapter", Intrinsics.stringPlus("doInBackground: ", e));
            return "GotResult";
        }
    }
}
