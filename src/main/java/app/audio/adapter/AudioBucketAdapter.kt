/*
 * Presents audio buckets in an expandable list where each group row shows a bucket's name, size
 * and check icon, and each child row hosts a small RecyclerView showing up to four of the bucket's
 * audios through an AudioListAdapter. The adapter registers itself as each row adapter's
 * AudioSelectionListener, so item toggles come back through onProgress. onProgress keeps the
 * bucket's selected count, forwards the change to bucketSelectionCallback and sets or clears the
 * bucket's check flag. All child RecyclerViews share one recycled view pool, and bucket fields are
 * read through the private extension properties at the end.
 */
package app.audio.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.events.sender.AudioListenerHolder
import app.events.sender.AudioSelectionCallback
import app.events.sender.AudioSelectionListener
import app.events.bucket.AlbumItem
import app.transfer.share.VideoItem
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.teldalix.easyfastsharing.anyfiletransfer.share.R
import androidx.core.view.ViewCompat
import java.text.SimpleDateFormat

class AudioBucketAdapter(@JvmField val buckets: ArrayList<AlbumItem>, val context: Context) : BaseExpandableListAdapter(),
    AudioSelectionListener {
    /**
     * Shared by every getGroupView call and reassigned on each one, so it only refers to the row
     * currently being bound; childHolder works the same way for child rows.
     */
    private lateinit var groupHolder: BucketViewHolder
    private lateinit var childHolder: ChildViewHolder
    @JvmField var bucketItemListener: AudioListenerHolder? = null
    /**
     * Receives every item toggle and error reported by the child rows; when it is null, counts and
     * check flags still update but nothing is forwarded.
     */
    @JvmField var bucketSelectionCallback: AudioSelectionCallback? = null
    /**
     * Disk-caches the check icon drawables that getGroupView loads for every group row.
     */
    private val requestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
    private val recycledViewPool: RecyclerView.RecycledViewPool

    init {
        // One pool shared by all child RecyclerViews, so item views can move between rows instead
        // of each row keeping its own.
        recycledViewPool = RecyclerView.RecycledViewPool()
        SimpleDateFormat.getDateInstance()
    }

    /**
     * position indexes buckets, while bucketPos is only passed on to the callback. A selection
     * raises the count and checks the bucket once the count equals the bucket size, e.g. on the
     * 5th pick in a 5-item bucket; a deselection lowers the count and clears the check flag.
     */
    override fun onProgress(
        position: Int,
        selectedImagesList: ArrayList<VideoItem>,
        isSelected: Boolean,
        bucketPos: Int
    ) {
        if (isSelected) {
            buckets[position].selectedCount += 1
            Log.i(
                "selectedDaBucket",
                "bucketItemClicked: dataBucketSelected=    " + buckets[position].selectedCount + " "
            )
            bucketSelectionCallback?.onAudioSelectionChanged(bucketPos,selectedImagesList, true)
            // Only a full match refreshes the list, so the group icon switches to the selected
            // drawable without a redraw on every pick.
            if (buckets[position].selectedCount == buckets[position].totalCount) {
                buckets[position].isSelected = true
                notifyDataSetChanged()
            }
        } else {
            buckets[position].selectedCount -= 1
            Log.i(
                "selectedDaBucket",
                "bucketItemClicked: dataBucketSelected=    " + buckets[position].selectedCount + " "
            )
            bucketSelectionCallback?.onAudioSelectionChanged(bucketPos,selectedImagesList, false)
            // Refresh only when the flag actually changes, so a deselection in a partly chosen
            // bucket redraws nothing.
            if (buckets[position].isSelected) {
                buckets[position].isSelected = false
                notifyDataSetChanged()
            }
            buckets[position].isSelected = false
        }
    }

    override fun getGroup(groupPosition: Int): Any {
        return buckets[groupPosition]
    }
    override fun getGroupCount(): Int {
        return buckets.size
    }
    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }
    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return buckets[groupPosition].bucketImageList[childPosition]
    }
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }
    /**
     * Ids are plain positions from getGroupId and getChildId, so they stay stable only while the
     * bucket list and item counts do not change.
     */
    override fun hasStableIds(): Boolean {
        return true
    }
    override fun getGroupView(i: Int, isExpanded: Boolean, view: View?, viewGroup: ViewGroup?): View {

        var convertView = view
        if (convertView == null) {

            convertView = LayoutInflater.from(viewGroup?.context).inflate(R.layout.solaudio_listgrouprow, null)

            groupHolder = BucketViewHolder()
            groupHolder.nameView = convertView!!.findViewById(R.id.bucketName)
            groupHolder.clickArea = convertView.findViewById<View>(R.id.bucketRelClick) as RelativeLayout
            groupHolder.selectIcon = convertView.findViewById<View>(R.id.selectBucket) as ImageView
            convertView.tag = groupHolder
        } else {
            // A recycled row carries its holder in its tag, so its views are not looked up again.
            groupHolder =
                convertView.tag as BucketViewHolder
        }

        // The icon follows the bucket's check flag, which onProgress keeps in step with the
        // selected count.
        if (buckets[i].isSelected) {
            Glide.with(context).load(R.drawable.solselected_ico).apply(requestOptions)
                .into(groupHolder.selectIcon)
        } else {
            Glide.with(context).load(R.drawable.solunselected_ico).apply(requestOptions)
                .into(groupHolder.selectIcon)
        }
        // Shows the name followed by the bucket size, e.g. "Music  (12)".
        groupHolder.nameView.text = buckets[i].name + "  (" + buckets[i].totalCount + ")"
        // The click area and the icon get new listeners built from the group index and this
        // adapter, replacing any left on a recycled row.
        groupHolder.clickArea.setOnClickListener(
            BucketCheckClickListener(
                i,
                this
            )
        )
        groupHolder.selectIcon.setOnClickListener(
            BucketSelectClickListener(
                i,
                this
            )
        )
        return convertView
    }
    override fun getChildView(
        i: Int,
        i1: Int,
        b: Boolean,
        view: View?,
        viewGroup: ViewGroup?
    ): View? {
        var convertView = view

        try {
            if (convertView == null) {

                convertView =
                    LayoutInflater.from(viewGroup?.context).inflate(R.layout.solaudio_groupitemrow, null)


                childHolder = ChildViewHolder()
                childHolder.gridView = convertView.findViewById(R.id.gridRecyclerView)

                convertView.tag = childHolder
            } else {
                childHolder =
                    convertView.tag as ChildViewHolder
            }

            // Each child row shows up to four items; the last row of a group may hold fewer
            var j = if (i1 != 0) i1 * 4 else i1
            // j is the first item index of this row, i1 * 4 in both branches, e.g. row 2 starts at
            // item 8.
            val sizeGroup = buckets[i].bucketImageList.size
            var remsize = 4

            // remsize drops below four only when fewer than four items remain: with 10 items and
            // row 2, 10 - 8 = 2 is in range and the else branch gives 10 - 2 * 4 = 2; a remainder
            // of exactly four keeps the default.
            if (sizeGroup - j <= 4 && sizeGroup - j != 0 && sizeGroup - j != 4) {
                remsize = when (sizeGroup) {
                    1 -> 1
                    2 -> 2
                    3 -> 3
                    else -> sizeGroup - i1 * 4
                }
            }



            childHolder.gridView.isDrawingCacheEnabled = true

            // Buckets with more than 70 items keep up to 50 offscreen item views cached in each
            // row's RecyclerView.
            if (buckets[i].bucketImageList.size > 70) {
                childHolder.gridView.setItemViewCacheSize(50)
            }

            childHolder.gridView.setRecycledViewPool(recycledViewPool)

            // The four postfix increments pass j, j+1, j+2 and j+3 as the row's item indices, e.g.
            // 8, 9, 10, 11 for row 2, along with remsize and the group index.
            val gridViewAdapter = AudioListAdapter(
                buckets[i].bucketImageList,
                context,
                remsize,
                j++,
                j++,
                j++,
                j++,
                i
            )

            childHolder.gridView.adapter = gridViewAdapter
            // Turns off nested scrolling for the row so it does not take part in scrolling with
            // the enclosing list.
            ViewCompat.setNestedScrollingEnabled(childHolder.gridView, false)
            // Routes this row's selection events and errors back to onProgress and onError of this
            // adapter.
            gridViewAdapter.audioSelectionListener = this
            val layoutManager = LinearLayoutManager(context)
            childHolder.gridView.layoutManager = layoutManager
        } catch (ignored: Exception) {
        }

        return convertView
    }

    override fun isChildSelectable(i: Int, i1: Int): Boolean {
        return true
    }
    // Populating Number Of Sub Items of Each Group Depending upon List Item size
    override fun getChildrenCount(i: Int): Int {
        // One child row per four items, rounded up: 10 items give 10 / 4 = 2 plus one for the
        // remainder, so 3 rows; an empty bucket gives 0.
        var childSize = buckets[i].bucketImageList.size / 4

        if (buckets[i].bucketImageList.size % 4 != 0) {
            childSize += 1
        }
        return childSize
    }

    // ViewHolder Class
    private class ChildViewHolder {
        lateinit var gridView: RecyclerView
    }

    private class BucketViewHolder {
        lateinit var nameView: TextView
        lateinit var clickArea: RelativeLayout

        lateinit var selectIcon: ImageView

    }

    /**
     * Passes the failing audio path straight on to the callback, if one is set.
     */
    override fun onError(audioPath: String) {

        bucketSelectionCallback?.onError(audioPath)    }


}

// AlbumItem keeps the selected count in count, the bucket size in index, its audios in items and
// its check flag in selected.
private var AlbumItem.selectedCount
    get() = count
    set(value) { count = value }
private val AlbumItem.totalCount get() = index
private val AlbumItem.bucketImageList get() = items
private var AlbumItem.isSelected
    get() = selected
    set(value) { selected = value }
/**
 * Maps onto the callback's onFinish, with all three arguments passed through unchanged.
 */
private fun AudioSelectionCallback.onAudioSelectionChanged(position: Int, items: ArrayList<VideoItem>, show: Boolean) =
    onFinish(position, items, show)
/**
 * Backed by AudioListAdapter's listener field, which getChildView sets to this adapter.
 */
private var AudioListAdapter.audioSelectionListener
    get() = listener
    set(value) { listener = value }
