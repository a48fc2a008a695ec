/*
 * Binds a list of app items to a RecyclerView. Each item appears either as a row with icon, name,
 * size and selection mark, or, when its title is empty, as a spinner row. getItemViewType picks
 * the type, onCreateViewHolder inflates the matching holder, and onBindViewHolder dispatches on
 * that holder's class. Each bind gives the row two click listeners that read the shared list and
 * the two callback fields when tapped, so taps do nothing until setDeleteListener or
 * setSenderListener has been called. Exceptions during binding are swallowed.
 */
package app.share.history.apps;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldalix.easyfastsharing.anyfiletransfer.share.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;


import app.transfer.share.VideoItem;

import java.io.File;
import java.util.ArrayList;

public final class AppsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the caller's list itself, not a copy. Click listeners index into it by the position
     * captured at bind time, so they act on whatever item sits at that index when the row is
     * tapped.
     */
    public final ArrayList<VideoItem> apps;
    /**
     * Stays null until setDeleteListener is called, and selection taps are ignored while it is
     * null.
     */
    public AppsAdapterCallback deleteListener;
    public final Context context;
    /**
     * Always 1, distinct from the 0 used for app rows.
     */
    public final int loadingViewType;
    public final RequestOptions requestOptions;
    /**
     * Stays null until setSenderListener is called, and preview taps are ignored while it is null.
     */
    public AppsAdapterListener senderListener;
    /**
     * Icon edge in pixels, truncated from the dimension resource; for example, 55.7 px becomes 55.
     */
    public final int thumbSize;

    /**
     * Holds the views of one app row. Each findViewById result is checked for null, so a layout
     * that lacks any of these ids throws here.
     */
    public static final class AppViewHolder extends RecyclerView.ViewHolder {
        public ImageView appIcon;
        public RelativeLayout mainLayout;
        public TextView nameText;
        public ImageView previewIcon;
        public TextView sizeText;
        public ImageView selectedIcon;
        public ImageView unselectedIcon;

        public AppViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            View selectedView = view.findViewById(R.id.selectedApIcon);
            Intrinsics.checkNotNullExpressionValue(selectedView, "view.findViewById(R.id.selectedApIcon)");
            this.selectedIcon = (ImageView) selectedView;
            View unselectedView = view.findViewById(R.id.unSelectedApIcon);
            Intrinsics.checkNotNullExpressionValue(unselectedView, "view.findViewById(R.id.unSelectedApIcon)");
            this.unselectedIcon = (ImageView) unselectedView;
            View iconView = view.findViewById(R.id.appIcon);
            Intrinsics.checkNotNullExpressionValue(iconView, "view.findViewById(R.id.appIcon)");
            this.appIcon = (ImageView) iconView;
            View previewView = view.findViewById(R.id.hisPreviewIcon);
            Intrinsics.checkNotNullExpressionValue(previewView, "view.findViewById(R.id.hisPreviewIcon)");
            this.previewIcon = (ImageView) previewView;
            View nameView = view.findViewById(R.id.appName);
            Intrinsics.checkNotNullExpressionValue(nameView, "view.findViewById(R.id.appName)");
            this.nameText = (TextView) nameView;
            View sizeView = view.findViewById(R.id.appSize);
            Intrinsics.checkNotNullExpressionValue(sizeView, "view.findViewById(R.id.appSize)");
            this.sizeText = (TextView) sizeView;
            View mainView = view.findViewById(R.id.appMainRel);
            Intrinsics.checkNotNullExpressionValue(mainView, "view.findViewById(R.id.appMainRel)");
            this.mainLayout = (RelativeLayout) mainView;
        }
    }

    public static final class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View progressView = itemView.findViewById(R.id.progressBar);
            Intrinsics.checkNotNullExpressionValue(progressView, "itemView.findViewById(R.id.progressBar)");
            this.progressBar = (ProgressBar) progressView;
        }
    }

    public interface AppsAdapterCallback {
        void onSelectionChanged(int position, ArrayList<VideoItem> items, String path, boolean selected);
    }

    public interface AppsAdapterListener {
        void onSendFile(File file, String type);
    }

    public AppsAdapter(ArrayList<VideoItem> appsList, Context context) {
        Intrinsics.checkNotNullParameter(appsList, "appsList");
        Intrinsics.checkNotNullParameter(context, "context");
        this.apps = appsList;
        this.context = context;
        this.thumbSize = (int) context.getResources().getDimension(R.dimen._55sdp);
        // Built once and reused for every icon load. It caches both source and transformed images
        // on disk, shows the placeholder while loading and requests a square of thumbSize pixels.
        RequestOptions placeholder = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.solapp_placehold).override(this.thumbSize, this.thumbSize);
        Intrinsics.checkNotNullExpressionValue(placeholder, "RequestOptions()\n        .diskCacheStrategy(DiskCacheStrategy.ALL)\n        .placeholder(R.drawable.solapp_placehold)\n        .override(dimenW, dimenW)");
        this.requestOptions = placeholder;
        this.loadingViewType = 1;
    }

    @Override
    public int getItemCount() {
        return this.apps.size();
    }

    // Items with an empty title are shown as a loading row
    @Override
    public int getItemViewType(int i) {
        // For example, title "" gives 1 and a spinner row, while title "Maps.apk" gives 0 and an
        // app row.
        return this.apps.get(i).title.length() == 0 ? this.loadingViewType : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Type 0 gets the app row layout; every other value gets the loading layout.
        if (i == 0) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.solhisapps_adapterrow, parent, false);
            Intrinsics.checkNotNullExpressionValue(itemView, "from(parent.context)\n                .inflate(R.layout.solhisapps_adapterrow, parent, false)");
            return new AppViewHolder(itemView);
        }
        View loadingView = LayoutInflater.from(parent.getContext()).inflate(R.layout.solitem_loading, parent, false);
        Intrinsics.checkNotNullExpressionValue(loadingView, "from(parent.context)\n                .inflate(R.layout.solitem_loading, parent, false)");
        return new LoadingViewHolder(loadingView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        try {
            // Dispatches on the holder's class rather than on the view type. onCreateViewHolder
            // chose the class from the type, so the two agree.
            if (holder instanceof AppViewHolder) {
                bindApp((AppViewHolder) holder, i);
            } else if (holder instanceof LoadingViewHolder) {
                ((LoadingViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Fills one app row. The first exception ends the bind, so views after the failing step keep
     * whatever the recycled holder showed before.
     */
    public final void bindApp(AppViewHolder holder, int i) {
        try {
            Glide.with(this.context).load(this.apps.get(i).icon).apply(this.requestOptions).into(holder.appIcon);
            // The enabled flag decides which of the two marks is visible, and exactly one of them
            // is shown.
            if (this.apps.get(i).enabled) {
                holder.selectedIcon.setVisibility(View.VISIBLE);
                holder.unselectedIcon.setVisibility(View.GONE);
            } else {
                holder.selectedIcon.setVisibility(View.GONE);
                holder.unselectedIcon.setVisibility(View.VISIBLE);
            }
            // Removes every case-sensitive ".apk": "Maps.apk" shows as "Maps", but "Maps.APK"
            // stays as it is.
            holder.nameText.setText(StringsKt.replace(this.apps.get(i).title, ".apk", "", false));
            holder.sizeText.setText(this.apps.get(i).summary);
            // New listeners are attached on each bind so they carry this position, replacing the
            // ones left from the holder's previous item.
            holder.previewIcon.setOnClickListener(new AppFileClickListener(this, i));
            holder.mainLayout.setOnClickListener(new AppSelectClickListener(this, i));
        } catch (Exception ignored) {
        }
    }

    /**
     * Replaces any earlier callback. Listeners read this field when tapped, so the change also
     * applies to rows already bound.
     */
    public final void setDeleteListener(AppsAdapterCallback deleteInterface) {
        Intrinsics.checkNotNullParameter(deleteInterface, "deleteInterface");
        this.deleteListener = deleteInterface;
    }

    public final void setSenderListener(AppsAdapterListener senderClickInterface) {
        Intrinsics.checkNotNullParameter(senderClickInterface, "senderClickInterface");
        this.senderListener = senderClickInterface;
    }
}
