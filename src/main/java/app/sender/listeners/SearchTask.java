package app.sender.listeners;

import b.a.u0;

import app.transfer.share.VideoItem;

import com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.SolSenderActivity;

import f.h.b.d_2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class SearchTask implements b.a.y {
    public SolSenderActivity activity;
    public WeakReference<SolSenderActivity> activityRef;
    public ArrayList<VideoItem> allPhoneList;
    public String searchText = "";
    public u0 scope;

    @Override
    public f.f.f_2 c() {
        b.a.f0 dispatchers = b.a.f0.c;
        return b.a.a.m.b.plus(this.scope);
    }

    public SearchTask(SolSenderActivity context, ArrayList<VideoItem> allPhoneList, String searchText) {
        d_2.d(context, "context");
        d_2.d(allPhoneList, "allPhoneList");
        d_2.d(searchText, "searchText");
        this.scope = e.e.b.c.a.b(null, 1, null);
        d_2.d(context, "<set-?>");
        d_2.d(allPhoneList, "<set-?>");
        this.allPhoneList = allPhoneList;
        this.searchText = searchText;
        this.activityRef = new WeakReference<>(context);
        context = this.activityRef.get();
        d_2.b(context);
        this.activity = context;
    }

    public final ArrayList<VideoItem> getAllPhoneList() {
        ArrayList<VideoItem> allPhoneList = this.allPhoneList;
        if (allPhoneList == null) {
            d_2.h("allPhoneList");
            throw null;
        }
        return allPhoneList;
    }
}
