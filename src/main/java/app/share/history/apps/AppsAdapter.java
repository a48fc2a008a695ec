package app.share.history.apps;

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

import e.c.a.b_2;
import e.c.a.l.u.k;
import e.c.a.p.e_2;

import f.h.b.d_2;

import app.transfer.share.VideoItem;

import java.io.File;
import java.util.ArrayList;

/**
 * Adapter over a list passed in by the caller. It never adds or removes items, so the caller makes
 * list changes and the matching notify calls.
 */
public final class AppsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<VideoItem> apps;
    public AppsAdapterCallback deleteListener;
    public final Context context;
    /**
     * View type 1 marks a loading row and 0 a normal app row.
     */
    public final int loadingViewType;
    public final e_2 requestOptions;
    public AppsAdapterListener senderListener;
    public final int thumbSize;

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
            d_2.d(view, "view");
            View selectedView = view.findViewById(R.id.selectedApIcon);
            d_2.c(selectedView, "view.findViewById(R.id.selectedApIcon)");
            this.selectedIcon = (ImageView) selectedView;
            View unselectedView = view.findViewById(R.id.unSelectedApIcon);
            d_2.c(unselectedView, "view.findViewById(R.id.unSelectedApIcon)");
            this.unselectedIcon = (ImageView) unselectedView;
            View iconView = view.findViewById(R.id.appIcon);
            d_2.c(iconView, "view.findViewById(R.id.appIcon)");
            this.appIcon = (ImageView) iconView;
            View previewView = view.findViewById(R.id.hisPreviewIcon);
            d_2.c(previewView, "view.findViewById(R.id.hisPreviewIcon)");
            this.previewIcon = (ImageView) previewView;
            View nameView = view.findViewById(R.id.appName);
            d_2.c(nameView, "view.findViewById(R.id.appName)");
            this.nameText = (TextView) nameView;
            View sizeView = view.findViewById(R.id.appSize);
            d_2.c(sizeView, "view.findViewById(R.id.appSize)");
            this.sizeText = (TextView) sizeView;
            View mainView = view.findViewById(R.id.appMainRel);
            d_2.c(mainView, "view.findViewById(R.id.appMainRel)");
            this.mainLayout = (RelativeLayout) mainView;
        }
    }

    public static final class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            d_2.d(itemView, "itemView");
            View progressView = itemView.findViewById(R.id.progressBar);
            d_2.c(progressView, "itemView.findViewById(R.id.progressBar)");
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
        d_2.d(appsList, "appsList");
        d_2.d(context, "context");
        this.apps = appsList;
        this.context = context;
        // getDimension returns pixels as a float and the cast truncates, so 55.7 becomes 55. The
        // same value is passed twice below.
        this.thumbSize = (int) context.getResources().getDimension(R.dimen._55sdp);
        e.c.a.p.a placeholder = ((e_2) new e_2().e(k.a_3).j(R.drawable.solapp_placehold)).i(this.thumbSize, this.thumbSize);
        d_2.c(placeholder, "RequestOptions()\n        .diskCacheStrategy(DiskCacheStrategy.ALL)\n        .placeholder(R.drawable.solapp_placehold)\n        .override(dimenW, dimenW)");
        this.requestOptions = (e_2) placeholder;
        this.loadingViewType = 1;
    }

    @Override
    public int getItemCount() {
        return this.apps.size();
    }

    // Items with an empty title are shown as a loading row
    @Override
    public int getItemViewType(int i) {
        // A null title throws here, outside any try, so every item needs a non-null title. An
        // empty title marks a loading placeholder.
        return this.apps.get(i).title.length() == 0 ? this.loadingViewType : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        d_2.d(parent, "parent");
        // Only type 0 gets the app layout; any other type gets the loading layout.
        if (i == 0) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.solhisapps_adapterrow, parent, false);
            d_2.c(itemView, "from(parent.context)\n                .inflate(R.layout.solhisapps_adapterrow, parent, false)");
            return new AppViewHolder(itemView);
        }
        View loadingView = LayoutInflater.from(parent.getContext()).inflate(R.layout.solitem_loading, parent, false);
        d_2.c(loadingView, "from(parent.context)\n                .inflate(R.layout.solitem_loading, parent, false)");
        return new LoadingViewHolder(loadingView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        d_2.d(holder, "holder");
        // Binding errors are ignored, and the recycled row keeps whatever it showed before.
        try {
            if (holder instanceof AppViewHolder) {
                bindApp((AppViewHolder) holder, i);
            } else if (holder instanceof LoadingViewHolder) {
                ((LoadingViewHolder) holder).progressBar.setVisibility(0);
            }
        } catch (Exception ignored) {
        }
    }

    public final void bindApp(AppViewHolder holder, int i) {
        try {
            b_2.e(this.context).l(this.apps.get(i).icon).a(this.requestOptions).y(holder.appIcon);
            // enabled is the selection flag: exactly one of the two icons is VISIBLE (0) and the
            // other GONE (8), so a recycled row never shows both.
            if (this.apps.get(i).enabled) {
                holder.selectedIcon.setVisibility(0);
                holder.unselectedIcon.setVisibility(8);
            } else {
                holder.selectedIcon.setVisibility(8);
                holder.unselectedIcon.setVisibility(0);
            }
            holder.nameText.setText(e.e.b.c.a.e0(this.apps.get(i).title, ".apk", "", false, 4));
            holder.sizeText.setText(this.apps.get(i).summary);
            // New listeners capture the position at bind time and read apps.get(i) on click, so
            // the list must still match that position then.
            holder.previewIcon.setOnClickListener(new AppFileClickListener(this, i));
            holder.mainLayout.setOnClickListener(new AppSelectClickListener(this, i));
        } catch (Exception ignored) {
        }
    }

    /**
     * Replaces any earlier listener; selection clicks do nothing until one is set.
     */
    public final void setDeleteListener(AppsAdapterCallback deleteInterface) {
        d_2.d(deleteInterface, "deleteInterface");
        this.deleteListener = deleteInterface;
    }

    /**
     * Replaces any earlier listener; preview clicks send nothing until one is set.
     */
    public final void setSenderListener(AppsAdapterListener senderClickInterface) {
        d_2.d(senderClickInterface, "senderClickInterface");
        this.senderListener = senderClickInterface;
    }
}
