/*
 * Shows video album buckets in an expandable list. Each group row is a bucket with its name, item
 * count and a select icon. Each child row is a four-column RecyclerView grid that covers up to
 * four of the bucket's videos. getChildrenCount splits a bucket into rows of four, and
 * getChildView builds a new VideoGridAdapter for each row and registers this adapter as its
 * VideoSelectListener. Item checks come back through onProgress, which keeps the bucket's selected
 * count and flag in step, forwards each change to callback and redraws the list when the flag
 * flips.
 */
package app.gallery.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.teldalix.easyfastsharing.anyfiletransfer.share.R
import app.events.bucket.AlbumItem
import app.events.notifier.VideoSelectListener
import app.events.notifier.VideoSelectionCallback
import app.events.notifier.VideoSelectionSource
import app.transfer.share.VideoItem

// AlbumItem keeps the bucket's videos in items, its size in index and the selected count in count
private val AlbumItem.bucketImageList get() = items
private val AlbumItem.totalCount get() = index
private var AlbumItem.selectedCount
    get() = count
    set(value) { count = value }

class VideoExpandableAdapter(private val bucketList: ArrayList<AlbumItem>, private val context: Context) :
    BaseExpandableListAdapter(), VideoSelectListener {
    @JvmField var selectionSource: VideoSelectionSource? = null
    /**
     * Receives the errors and selection changes forwarded by onError and onProgress; while it is
     * null those are dropped.
     */
    @JvmField var callback: VideoSelectionCallback? = null
    // the Java click listeners (CheckClickListener, SelectClickListener) read the list as buckets
    @JvmField val buckets = bucketList
    /**
     * Built once and applied to every select-icon load in getGroupView, so both icons are cached
     * on disk and not only in memory.
     */
    private val requestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
    /**
     * Reassigned on every group bind, so it always points at the holder of the most recently bound
     * group row rather than at any fixed row.
     */
    lateinit var holder: GroupHolder
    lateinit var childHolder: ChildHolder
    /**
     * One pool is shared by the grids of all child rows, so item views that scroll out of one row
     * can be reused in another.
     */
    private val recycledViewPool = RecyclerView.RecycledViewPool()


    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return bucketList[groupPosition].bucketImageList[childPosition]
    }

    /**
     * The id is just the position, and hasStableIds reports these ids as stable.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun getChildView(
        groupPosition: Int, childPosition: Int, isLastChild: Boolean, view: View?,
        parent: ViewGroup?
    ): View? {
        var convertView: View? = view
        // The first time a row is needed it is inflated and its RecyclerView is cached in the tag;
        // a recycled view reuses that cached holder.
        if (convertView == null) {
            val inflater = LayoutInflater.from(parent?.context)
            convertView = inflater.inflate(R.layout.solvid_groupitemrow, null)
            childHolder = ChildHolder()
            childHolder.gridRecyclerView =
                convertView!!.findViewById(R.id.gridRecyclerView)
            convertView.tag = childHolder
        } else {
            childHolder = convertView.tag as ChildHolder
        }
        // each child row shows up to four items; the last row may hold fewer
        var colCount = 4
        // counter is the bucket index of this row's first item, so childPosition 2 gives 8. The
        // check is not needed for 0, because 0 times 4 is also 0.
        var counter = childPosition
        if (counter != 0) {
            counter *= colCount
        }

        // sisize counts the items from this row to the end of the bucket. Four or more, or none,
        // keep four columns. Otherwise a bucket of 1 to 3 items uses its own size, and a larger
        // bucket uses size minus childPosition * 4. For a 10-item bucket at childPosition 2,
        // counter is 8 and sisize is 2, so colCount is 2.
        val sisize = bucketList[groupPosition].bucketImageList.size - counter
        if (sisize > 4 || sisize == 0 || sisize == 4) {
            colCount = 4
        } else {
            when (bucketList[groupPosition].bucketImageList.size) {
                1 -> colCount = 1
                2 -> colCount = 2
                3 -> colCount = 3
                else -> colCount = bucketList[groupPosition].bucketImageList.size - childPosition * 4
            }
        }
        childHolder.gridRecyclerView.isDrawingCacheEnabled = true
        // In buckets of more than 70 items, each grid keeps up to 50 off-screen item views before
        // it hands them to the shared pool.
        if (bucketList[groupPosition].bucketImageList.size > 70) {
            childHolder.gridRecyclerView.setItemViewCacheSize(50)
        }
        childHolder.gridRecyclerView.setRecycledViewPool(recycledViewPool)
        // Every bind builds a new grid adapter. It gets the whole bucket list, the column count,
        // the four indices this row covers and the group position.
        val gridAdapter = VideoGridAdapter(
            bucketList[groupPosition].bucketImageList,
            context,
            colCount,
            counter,
            counter + 1,
            counter + 2,
            counter + 3,
            groupPosition
        )
        childHolder.gridRecyclerView.setAdapter(gridAdapter)
        // Turning nested scrolling off leaves scrolling to the outer expandable list instead of
        // the row's grid.
        ViewCompat.setNestedScrollingEnabled(childHolder.gridRecyclerView, false)
        gridAdapter.setVideoSelectListener(this)
        // The layout always spans four columns whatever colCount is; colCount only reaches the
        // grid adapter.
        val gridLayoutManager = GridLayoutManager(context, 4)
        childHolder.gridRecyclerView.setLayoutManager(gridLayoutManager)
        return convertView
    }

    /**
     * Errors from a grid adapter pass straight on to callback.
     */
    override fun onError(videoPath: String) {
        callback?.onError(videoPath)

    }

    /**
     * A grid adapter calls this when one item is checked or unchecked. The callback hears every
     * change before the bucket flag is updated, and notifyDataSetChanged runs only when the flag
     * changes. For example, with totalCount 5 and 4 items already checked, a fifth check makes
     * selectedCount 5, sets selected and redraws the list.
     */
    override fun onProgress(
        groupPosition: Int,
        videosList: ArrayList<VideoItem>,
        isChecked: Boolean,
        childPosition: Int
    ) {
        if (isChecked) {
            bucketList[groupPosition].selectedCount++
            callback?.onVideoSelectionChanged(childPosition,videosList,isChecked)
            if (bucketList[groupPosition].selectedCount == bucketList[groupPosition].totalCount) {
                bucketList[groupPosition].selected = true
                notifyDataSetChanged()
            }
        } else {
            bucketList[groupPosition].selectedCount--
            callback?.onVideoSelectionChanged(childPosition,videosList,isChecked)
            // Unchecking any item clears the bucket's selected flag, but the list is redrawn only
            // when the flag had been set.
            if (bucketList[groupPosition].selected) {
                bucketList[groupPosition].selected = false
                notifyDataSetChanged()
            }
            bucketList[groupPosition].selected = false
        }
    }

    /**
     * Rounds the item count up to whole rows of four: 10 items give 2 plus 1, so 3 rows; 8 items
     * give 2 rows; an empty bucket gives 0.
     */
    override fun getChildrenCount(groupPosition: Int): Int {
        val size = bucketList[groupPosition].bucketImageList.size / 4
        return if (bucketList[groupPosition].bucketImageList.size % 4 != 0) {
            size + 1
        } else size
    }

    override fun getGroup(groupPosition: Int): Any {
        return bucketList[groupPosition]
    }

    override fun getGroupCount(): Int {
        return bucketList.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupView(
        groupPosition: Int, isExpanded: Boolean, view: View?,
        parent: ViewGroup?
    ): View? {
        var convertView: View? = view
        if (convertView == null) {
            val inflater = LayoutInflater.from(parent?.context)
            convertView = inflater.inflate(R.layout.solvid_listgrouprow, null)
            holder = GroupHolder()
            holder.bucketName = convertView!!.findViewById(R.id.bucketName)
            holder.bucketRelClick = convertView.findViewById(R.id.bucketRelClick)
            holder.selectBucket = convertView.findViewById(R.id.selectBucket)
            convertView.tag = holder
        } else {
            holder = convertView.tag as GroupHolder
        }


        // The icon follows the selected flag that onProgress maintains.
        if (bucketList[groupPosition].selected) {
            Glide.with(context)
                .load(R.drawable.solselected_ico)
                .apply(requestOptions)
                .into(holder.selectBucket)
        } else {
            Glide.with(context)
                .load(R.drawable.solunselected_ico)
                .apply(requestOptions)
                .into(holder.selectBucket)
        }
        // The label is the bucket name, two spaces, then totalCount in parentheses.
        holder.bucketName.setText(bucketList[groupPosition].name + "  (" + bucketList[groupPosition].totalCount + ")")

        // New listeners are built on each bind, so each carries this row's current group position
        // together with this adapter.
        holder.bucketRelClick.setOnClickListener(CheckClickListener(groupPosition,this))
        holder.selectBucket.setOnClickListener(SelectClickListener(groupPosition,this))
        return convertView
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {

        return true
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    class GroupHolder {
        lateinit var selectBucket: ImageView
        lateinit var bucketName: TextView
        lateinit var bucketRelClick: RelativeLayout
    }

    class ChildHolder {
        lateinit var gridRecyclerView: RecyclerView
    }

}

// VideoGridAdapter takes its listener as a field; the callback reports a selection change as onFinish.
private fun VideoGridAdapter.setVideoSelectListener(listener: VideoSelectListener) { videoSelectListener = listener }
private fun VideoSelectionCallback.onVideoSelectionChanged(position: Int, items: ArrayList<VideoItem>, show: Boolean) =
    onFinish(position, items, show)
