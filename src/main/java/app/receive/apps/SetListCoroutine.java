package app.receive.apps;

import android.util.Log;

import app.sender.data.SenderEntity;

import app.transfer.share.VideoItem;

import f.h.b.d_2;

import java.util.List;

public final class SetListCoroutine extends f.f.j.a.h_2 implements f.h.a.c_2 {
    public final ListScope scope;

    public SetListCoroutine(ListScope listScope, f.f.d_2<? super SetListCoroutine> continuation) {
        super(2, (f.f.d_2) continuation);
        this.scope = listScope;
    }

    @Override
    public final f.f.d_2<f.d_2> c(Object obj, f.f.d_2<?> continuation) {
        return (f.f.d_2<f.d_2>) (f.f.d_2) new SetListCoroutine(this.scope, (f.f.d_2) continuation);
    }

    @Override
    public Object b(Object obj, Object obj2) {
        new SetListCoroutine(this.scope, (f.f.d_2) obj2).f(f.d_2.a);
        return "GotResult";
    }

    @Override
    public final Object f(Object obj) {
        e.e.b.c.a.w0(obj);
        try {
            List<SenderEntity> list = this.scope.items;
            d_2.b(list);
            // An empty list gives lastIndex -1, so nothing is added.
            int lastIndex = list.size() - 1;
            if (lastIndex >= 0) {
                int index = 0;
                while (true) {
                    int nextIndex = index + 1;
                    // One item per entity, in list order. imageName becomes the title, imagePath
                    // the subtitle, fileReadSize the summary and fileSize the timestamp.
                    VideoItem videoItem = new VideoItem();
                    List<SenderEntity> nameSource = this.scope.items;
                    d_2.b(nameSource);
                    SenderEntity nameEntity = nameSource.get(index);
                    d_2.b(nameEntity);
                    videoItem.setTitle(nameEntity.imageName);
                    List<SenderEntity> pathSource = this.scope.items;
                    d_2.b(pathSource);
                    SenderEntity pathEntity = pathSource.get(index);
                    d_2.b(pathEntity);
                    videoItem.setSubtitle(pathEntity.imagePath);
                    List<SenderEntity> selectionSource = this.scope.items;
                    d_2.b(selectionSource);
                    SenderEntity selectionEntity = selectionSource.get(index);
                    d_2.b(selectionEntity);
                    videoItem.selected = selectionEntity.isImageSelected;
                    List<SenderEntity> readSizeSource = this.scope.items;
                    d_2.b(readSizeSource);
                    SenderEntity readSizeEntity = readSizeSource.get(index);
                    d_2.b(readSizeEntity);
                    videoItem.setSummary(readSizeEntity.fileReadSize);
                    List<SenderEntity> sizeSource = this.scope.items;
                    d_2.b(sizeSource);
                    SenderEntity sizeEntity = sizeSource.get(index);
                    d_2.b(sizeEntity);
                    videoItem.timestamp = sizeEntity.fileSize;
                    ListScope listScope = this.scope;
                    SentAppsFragment sentAppsFragment = listScope.activity;
                    if (sentAppsFragment != null) {
                        List<SenderEntity> iconSource = listScope.items;
                        d_2.b(iconSource);
                        SenderEntity iconEntity = iconSource.get(index);
                        d_2.b(iconEntity);
                        // The icon is looked up from the entity's imagePath.
                        videoItem.icon = SentAppsFragment.loadAppIcon(sentAppsFragment, iconEntity.imagePath);
                        SentAppsFragment targetActivity = this.scope.activity;
                        if (targetActivity != null) {
                            // allApps is appended to, never cleared. ListObserver's first-emission
                            // check keeps it from being filled twice.
                            targetActivity.allApps.add(videoItem);
                            // Stops after the last index. With three entities it adds indexes 0, 1
                            // and 2.
                            if (index == lastIndex) {
                                return "GotResult";
                            }
                            index = nextIndex;
                        } else {
                            d_2.h("activity");
                            throw null;
                        }
                    } else {
                        d_2.h("activity");
                        throw null;
                    }
                }
            }
        } catch (Exception exception) {
            // Any exception stops the fill part-way. Items already in allApps stay, and the error
            // is only logged.
            Log.i("exceptionImageAdapter", d_2.g("doInBackground: ", exception));
        }
        return "GotResult";
    }
}
