/*
 * Shows the files being sent as RecyclerView rows, each with a name, a size, a progress or action
 * label, a type label and a thumbnail. bindRow chooses a branch from the item's app flag, its
 * progress string and a MIME type guessed from the file extension. It then loads the thumbnail
 * through Glide with one of six option sets that differ only in placeholder. App icons and
 * embedded audio art are extracted off the main thread by two AsyncTasks, which write the result
 * into the shared FileItem list and then ask the adapter to rebind that position. Most steps catch
 * exceptions and log or drop them, so a failure in one step still lets the rest of the row be
 * filled.
 */
package app.sender.adapter;

import kotlin.text.StringsKt;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldalix.easyfastsharing.anyfiletransfer.share.R;

import app.data.model.FileItem;
import app.filetype.FileTypeChecker;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class SenderFileAdapter extends RecyclerView.Adapter {

    /**
     * Single shared instance of the holder class for the two loader tasks.
     */
    public static final Companion Companion = new Companion();

    /**
     * The constructor stores the caller's list itself, so the caller and the loader tasks, which
     * write appIcon and audioThumb into its elements by index, all see the same items.
     */
    public final ArrayList<FileItem> items;
    /**
     * Edge length in pixels that every option set passes to override, so thumbnails are decoded at
     * thumbSize by thumbSize.
     */
    public final int thumbSize;
    public final Context context;


    /**
     * True when the last item's progress is exactly "100". It is recomputed on every bind,
     * whichever position is being bound.
     */
    public boolean lastItemComplete;
    public final RequestOptions imageOptions;
    public final RequestOptions videoOptions;
    public final RequestOptions audioOptions;
    public final RequestOptions appOptions;
    public final RequestOptions zipOptions;
    public final RequestOptions fileOptions;


    public OnFileSelectedListener listener;

    public interface OnFileSelectedListener {
        void onFileSelected(File file, String str);
    }

    public SenderFileAdapter(ArrayList<FileItem> receiverList, Context context) {

        items = receiverList;
        this.context = context;
        // getDimension returns pixels for the current density as a float, and the cast drops the
        // fraction.
        thumbSize = (int) context.getResources().getDimension(R.dimen._35sdp);

        // Each option set caches on disk, fits the image inside the square and shows its own
        // placeholder while loading.
        imageOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.solimg_placehold).fitCenter().override(thumbSize, thumbSize);


        videoOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.solvideo_placehold).fitCenter().override(thumbSize, thumbSize);


        audioOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.solaudio_placehold).fitCenter().override(thumbSize, thumbSize);


        appOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.solapp_placehold).fitCenter().override(thumbSize, thumbSize);


        zipOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.solzip_placehold).fitCenter().override(thumbSize, thumbSize);


        fileOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.solfile_placehold).fitCenter().override(thumbSize, thumbSize);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated without attaching it, because RecyclerView attaches row views
        // itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.solsender_adapterrow, parent, false);
        return new SenderRowHolder(view);
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

        // The cast holds because onCreateViewHolder only ever creates SenderRowHolder.
        SenderRowHolder holder = (SenderRowHolder) viewHolder;


        // Any exception that escapes bindRow, such as one from the name, size or listener steps
        // outside its own try, is dropped here, and the row keeps whatever was already set.
        try {
            bindRow(holder, i);
        } catch (Exception ex) {
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final void bindRow(SenderRowHolder holder, int position) {

        try {

            // Reads the last element of the list, not the element at position.
            lastItemComplete = StringsKt.equals(items.get(items.size() - 1).progress, "100", false);

            // An empty progress string means the transfer has not started. For example, progress
            // "45" shows "45". Finished items overwrite this text below with an action word.
            if (items.get(position).progress.length() == 0) {
                TextView textView = holder.progressText;
                StringBuilder sb = new StringBuilder();
                sb.append("Pending");
                textView.setText(sb.toString());
            } else {
                TextView textView2 = holder.progressText;
                StringBuilder sb2 = new StringBuilder();
                sb2.append("");
                sb2.append(items.get(position).progress);
                textView2.setText(sb2.toString());
            }
            // isApp is a string compared ignoring case, so "TRUE" also counts as an app.
            if (StringsKt.equals(items.get(position).isApp, "true", true)) {
                try {
                    // Only a finished app gets its real icon and the "Install" label. An
                    // unfinished one keeps the progress text and shows the app placeholder.
                    if (StringsKt.equals(items.get(position).progress, "100", true)) {
                        holder.typeText.setText("app");
                        if (items.get(position).appIcon != null) {
                            Glide.with(context).load(items.get(position).appIcon).apply(appOptions).into(holder.icon);
                            Log.i("miRedCrash", "getBitmapFromDrawable: getting Nott Icon ");
                        } else {
                            Log.i("miRedCrash", "getBitmapFromDrawable: getting Icon ");
                            // When no icon has been extracted yet, the task stores one in appIcon
                            // and calls notifyItemChanged, so the next bind of this position takes
                            // the Glide branch above.
                            new Companion.AppIconLoadTask(this, items.get(position).filePath, position).execute(new Void[0]);
                        }
                        holder.progressText.setText("Install");
                        holder.progressText.setEnabled(true);
                        holder.progressText.setTextColor(context.getResources().getColor(R.color.colorPrimary));

                    } else {
                        Glide.with(context).load(R.drawable.solapp_placehold).apply(appOptions).into(holder.icon);
                    }
                } catch (Exception e) {
                    Log.i("miCrash", "getBitmapFromDrawable: check 23234   " + e + " ");

                }
            } else {
                // MIME classification runs only for finished non-app items, and getMimeType is
                // called again for each prefix test.
                if (StringsKt.equals(items.get(position).progress, "100", true)) {
                    try {
                        // Example: "clip.mp4" gives "video/mp4". An unknown extension yields "" or
                        // "null", and since neither matches any prefix, such files fall through to
                        // the archive or other branch.
                        if (StringsKt.startsWith(getMimeType(items.get(position).filePath), "video/", false)) {
                            holder.typeText.setText("video");
                            holder.progressText.setText("Play");
                            holder.progressText.setEnabled(true);
                            holder.progressText.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                            // Glide is given the file path itself, with a half-size thumbnail
                            // request and the video option set.
                            RequestBuilder videoRequest = Glide.with(context).load(items.get(position).filePath);
                            videoRequest.thumbnail(0.5f);
                            videoRequest.apply(videoOptions).into(holder.icon);
                        } else if (StringsKt.startsWith(getMimeType(items.get(position).filePath), "audio/", false)) {
                            holder.typeText.setText("audio");
                            holder.progressText.setText("Play");
                            holder.progressText.setEnabled(true);
                            holder.progressText.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                            // A thumbnail already extracted by AudioThumbLoadTask is reused from
                            // the item instead of reading the file again.
                            if (items.get(position).audioThumb != null) {
                                // the cached thumbnail becomes the request's model, loaded without disk caching
                                RequestBuilder bitmapRequest = Glide.with(context).asBitmap();
                                bitmapRequest.load(items.get(position).audioThumb).apply(audioOptions).into(holder.icon);
                            } else {
                                // The flag is set before the task starts, so later binds, whether
                                // the task is still running or has found no art, take the
                                // placeholder branch instead of starting another task.
                                if (!items.get(position).audioThumbRequested) {

                                    Log.i("isAudioInside", "populateItemRows: inside Audio ");
                                    items.get(position).audioThumbRequested = true;
                                    new Companion.AudioThumbLoadTask(this, items.get(position).filePath, position).execute(new Void[0]);
                                } else {
                                    Log.i("isAudioInside", "populateItemRows: outSide Audio ");
                                    // audioThumb stays null when the file has no embedded picture,
                                    // so such rows keep the audio placeholder.
                                    if (items.get(position).audioThumb == null) {
                                        Glide.with(context).asBitmap().load(R.drawable.solaudio_placehold).apply(audioOptions).into(holder.icon);
                                    }

                                }
                            }

                        } else if (StringsKt.startsWith(getMimeType(items.get(position).filePath), "image/", false)) {
                            holder.typeText.setText("image");
                            holder.progressText.setText("Preview");
                            holder.progressText.setEnabled(true);
                            holder.progressText.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                            RequestBuilder imageRequest = Glide.with(context).load(items.get(position).filePath);
                            imageRequest.thumbnail(0.5f);
                            imageRequest.apply(imageOptions).into(holder.icon);
                        } else {
                            // FileTypeChecker decides between the archive look and the generic
                            // file look for any type that is not video, audio or image.
                            if (FileTypeChecker.isArchive(items.get(position).filePath)) {
                                holder.typeText.setText("zip");
                                holder.progressText.setText("Open");
                                holder.progressText.setEnabled(true);
                                holder.progressText.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                                Glide.with(context).load(R.drawable.solzip_placehold).apply(zipOptions).into(holder.icon);
                            } else {
                                holder.typeText.setText("other");
                                holder.progressText.setText("Open");
                                holder.progressText.setEnabled(true);
                                holder.progressText.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                                Glide.with(context).load(R.drawable.solfile_placehold).apply(fileOptions).into(holder.icon);
                            }

                        }
                    } catch (Exception e2) {

                    }
                } else {
                    // An unfinished non-app item shows the generic file placeholder, and its label
                    // keeps the progress text set above.
                    Glide.with(context).load(R.drawable.solfile_placehold).apply(fileOptions).into(holder.icon);
                }
            }
        } catch (Exception e3) {
            Log.i("checkReceiveAdapter", "parsingHead: ImagePath exception === " + e3);
        }
        // These steps run even when the branches above threw, so the name and size are refreshed
        // on every bind.
        holder.nameView.setText(items.get(position).fileName);
        holder.sizeView.setText(items.get(position).fileSize);

        // Each bind installs a new listener capturing this position and holder, replacing the
        // previous one.
        holder.progressText.setOnClickListener(new FileItemClickListener(this, position, holder));



    }

    /**
     * Draws the drawable into a new ARGB_8888 bitmap and returns it. It returns null if creating
     * the bitmap throws, or a partly drawn bitmap if drawing throws.
     */
    public final Bitmap toBitmap(Drawable drawable) {
        Bitmap bitmap = null;
        try {
            // Drawables with no intrinsic size report -1, so the max with 1 keeps the bitmap at
            // least 1 pixel. Both sides are taken from the intrinsic width.
            bitmap = Bitmap.createBitmap(Math.max(drawable.getIntrinsicWidth(), 1), Math.max(drawable.getIntrinsicWidth(), 1), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Setting the bounds to the whole canvas makes the drawable scale to fill the bitmap.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        } catch (Exception e) {
            Log.i("miCrash", "getBitmapFromDrawable: check   " + e + " ");

        }
        return bitmap;
    }

    /**
     * Returns the app placeholder unless the path ends in ".apk" and the archive parses. In that
     * case it returns the archive's icon redrawn at 150 by 150. Exceptions are logged and the
     * placeholder is returned.
     */
    public static final Drawable getApkIcon(SenderFileAdapter adapter, String apkPath) {

        Drawable drawable = adapter.context.getResources().getDrawable(R.drawable.solapp_placehold);
        try {
            // The suffix test is case-sensitive, so a path ending in ".APK" keeps the placeholder.
            if (StringsKt.endsWith(apkPath, ".apk", false)) {
                PackageInfo packageInfo = adapter.context.getPackageManager().getPackageArchiveInfo(apkPath, 1);
                if (packageInfo != null) {

                    ApplicationInfo mApk = packageInfo.applicationInfo;
                    // An archive parsed from a file carries no source paths. Pointing both at the
                    // file lets loadIcon read the icon from the archive's own resources.
                    mApk.sourceDir = apkPath;
                    mApk.publicSourceDir = apkPath;

                    Drawable icon = mApk.loadIcon(adapter.context.getPackageManager());

                    Bitmap bitmap = adapter.toBitmap(icon);

                    // The icon is used only when both the drawn and the scaled bitmap have
                    // positive size, and the placeholder remains otherwise.
                    if (bitmap != null && bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
                        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, 150, 150, true);

                        if (scaledBitmap != null && scaledBitmap.getWidth() > 0 && scaledBitmap.getHeight() > 0) {
                            drawable = new BitmapDrawable(adapter.context.getResources(), scaledBitmap);
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.i("miCrash", "getBitmapFromDrawable: check 111   " + e + " ");

        }
        return drawable;
    }

    /**
     * Guesses a MIME type from the text after the last dot. It returns "" when uri is empty or has
     * no dot, or when an exception is caught, and "null" when the extension is unknown, because
     * String.valueOf of null gives "null". Example: "song.mp3" gives extension "mp3" and
     * "audio/mpeg".
     */
    public final String getMimeType(String uri) {
        try {
            if ((uri.length() > 0 ? 1 : 0) != 0 && uri.lastIndexOf(".") != -1) {

                String str = uri.substring(uri.lastIndexOf(".") + 1);
                MimeTypeMap singleton = MimeTypeMap.getSingleton();
                String type = singleton.getMimeTypeFromExtension(str);
                return String.valueOf(type);
            }
        } catch (Exception e) {
            Log.i("mimeOthersExcept", "getFileMimeType:");
        }
        return "";
    }

    /**
     * Holds the row's child views, looked up once per inflated row.
     */
    public static final class SenderRowHolder extends RecyclerView.ViewHolder {

        public TextView progressText;
        public TextView typeText;
        public TextView nameView;
        public TextView sizeView;
        public ImageView icon;


        public SenderRowHolder(View view) {
            super(view);

            View iconView = view.findViewById(R.id.senderFileIcon);

            icon = (ImageView) iconView;


            View nameTextView = view.findViewById(R.id.senderFileName);


            nameView = (TextView) nameTextView;




            View sizeTextView = view.findViewById(R.id.senderFileSize);

            sizeView = (TextView) sizeTextView;


            View progressTextView = view.findViewById(R.id.senderFileProgress);
            progressText = (TextView) progressTextView;


            View typeTextView = view.findViewById(R.id.fileTypeText);

            typeText = (TextView) typeTextView;

            View rowView = view.findViewById(R.id.senderFilesRowRel);

            RelativeLayout rel = (RelativeLayout) rowView;


        }
    }


    /**
     * Both loader tasks are static nested classes, so they reach the adapter only through a
     * WeakReference.
     */
    public static final class Companion {

        /**
         * Extracts an app icon from the archive at appPath on a background thread, stores it in
         * the item at position, then notifies that position on the main thread.
         */
        public static final class AppIconLoadTask extends AsyncTask<Void, Void, Void> {
            /**
             * position is fixed when the task is created, so the result goes to whichever item is
             * at that index when the task finishes.
             */
            public int position;
            public String appPath = "";

            /**
             * If the adapter is collected while the task runs, both phases find null and skip
             * their work.
             */
            public final WeakReference<SenderFileAdapter> adapterRef;

            public AppIconLoadTask(SenderFileAdapter contextAdapter, String appPath, int _position) {

                adapterRef = new WeakReference(contextAdapter);
                this.appPath = appPath;
                this.position = _position;
            }

            @Override
            public void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            public Void doInBackground(Void... voids) {
                try {
                    if (adapterRef.get() != null) {
                        // The reference is read several times, and an exception from any of these
                        // reads is caught and printed below.
                        SenderFileAdapter best = (SenderFileAdapter) adapterRef.get();

                        Drawable mIcon = best == null ? null : SenderFileAdapter.getApkIcon(best, appPath);

                        SenderFileAdapter best1 = adapterRef.get();
                        // Written on the background thread and read by bindRow on the main thread
                        // after the notify in onPostExecute.
                        best1.items.get(position).appIcon = mIcon;


                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute((Void) result);
                try {
                    if (adapterRef.get() != null) {
                        RecyclerView.Adapter adapter = adapterRef.get();
                        if (adapter != null) {
                            // Rebinding this position now finds appIcon set and loads it with
                            // Glide.
                            adapter.notifyItemChanged(position);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Reads embedded cover art from the audio file on a background thread, scales it to 150 by
         * 150, stores it in audioThumb, then notifies that position.
         */
        public static final class AudioThumbLoadTask extends AsyncTask<Void, Void, Void> {
            public int position;
            public String audioPath = "";

            public final WeakReference<SenderFileAdapter> adapterRef;

            public AudioThumbLoadTask(SenderFileAdapter contextAdapter, String audioPath, int _position) {

                adapterRef = new WeakReference(contextAdapter);
                this.audioPath = audioPath;
                this.position = _position;
            }

            @Override
            public void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            public Void doInBackground(Void... voids) {
                try {
                    if (adapterRef.get() != null) {
                        File checkFile = new File(audioPath);
                        // When the file is missing, audioThumb stays null, and because the request
                        // flag is already set, the rebind shows the placeholder.
                        if (checkFile.exists()) {

                            Uri uri = Uri.fromFile(checkFile);

                            SenderFileAdapter best = adapterRef.get();
                            Context context = best.context;
                            MediaMetadataRetriever retriever = new MediaMetadataRetriever();

                            Bitmap bmp = null;
                            try {
                                try {
                                    BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
                                    if (uri.getPath() != null) {
                                        // getEmbeddedPicture returns null when the file has no
                                        // art, which leaves bmp null.
                                        retriever.setDataSource(context.getApplicationContext(), uri);
                                        byte[] art = retriever.getEmbeddedPicture();
                                        if (art != null) {
                                            bmp = BitmapFactory.decodeByteArray(art, 0, art.length, bitmapOptions);
                                        }


                                    }
                                } catch (Exception e) {
                                    Log.i("exceptionAudio", "loadAudioThumbnail: check it why audio thumb = " + e + " ");
                                }

                            } finally {
                                // Releasing in finally frees the retriever even when setDataSource
                                // or decoding throws.
                                retriever.release();

                            }
                            // Only a decoded, non-empty bitmap is scaled and stored, and any other
                            // outcome leaves audioThumb null.
                            if (bmp != null && bmp.getWidth() > 0 && bmp.getHeight() > 0) {

                                Bitmap scaledBitmap = Bitmap.createScaledBitmap(bmp, 150, 150, true);
                                SenderFileAdapter best2 = adapterRef.get();
                                best2.items.get(position).audioThumb = scaledBitmap;
                            }


                        }


                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute((Void) result);
                try {
                    if (adapterRef.get() != null) {
                        RecyclerView.Adapter adapter = adapterRef.get();
                        if (adapter != null) {
                            // The rebind loads audioThumb if it was set. Otherwise the request
                            // flag sends the row to the placeholder branch.
                            adapter.notifyItemChanged(position);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


}
