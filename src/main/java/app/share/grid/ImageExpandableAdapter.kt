/*
 * Shows image album buckets in an expandable list. Each group row holds a bucket's name, item
 * count and a select icon. Each child row is a RecyclerView laid out on a four-column grid and
 * backed by an ImageGridAdapter for that row's slice of items. Row count and column count are
 * worked out from the bucket size in groups of four. Checks from the grid adapters come back
 * through onProgress, which updates the bucket's selected count and flag, forwards each change to
 * callback and calls notifyDataSetChanged when the flag flips, so the group icon is redrawn.
 */
package app.share.grid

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
import app.events.receiver.ImageSelectionCallback
import app.events.receiver.ImageSelectionListener
import app.events.receiver.ImageSelectionSource
import app.transfer.share.VideoItem

// AlbumItem keeps the bucket's images in items, its size in index and the selected count in count
private val AlbumItem.bucketImageList get() = items
private val AlbumItem.totalCount get() = index
private var AlbumItem.selectedCount
    get() = count
    set(value) { count = value }

class ImageExpandableAdapter(
    private val bucketList: ArrayList<AlbumItem>,
    private val context: Context
) : BaseExpandableListAdapter(), ImageSelectionListener {
    /**
     * Shared by both icon loads in getGroupView; DiskCacheStrategy.ALL keeps the loaded icons in
     * the disk cache.
     */
    private val requestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
    /**
     * Reassigned on each group bind, so it refers to the last bound row's holder only.
     */
    lateinit var holder: GroupHolder
    lateinit var childHolder: ChildHolder
    /**
     * A single pool serves every child row's grid, which lets the rows share recycled item views.
     */
    private val recycledViewPool = RecyclerView.RecycledViewPool()
    // the Java click listeners (ItemCheckClick, SelectToggleClick) read the list as buckets
    @JvmField val buckets = bucketList

    /**
     * Calls go through the safe-call operator, so nothing is forwarded while this is null.
     */
    @JvmField var callback: ImageSelectionCallback? = null
    @JvmField var selectionSource: ImageSelectionSource? = null

    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return bucketList[groupPosition].bucketImageList[childPosition]
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        view: View?,
        parent: ViewGroup?
    ): View? {

        var convertView: View? = view
        // A new row caches its RecyclerView in the view tag, and a reused row reads it back from
        // there.
        if (convertView == null) {
            val inflater = LayoutInflater.from(parent?.context)
            convertView = inflater.inflate(R.layout.solimg_groupitemrow, null)
            childHolder = ChildHolder()
            childHolder.gridRecyclerView =
                convertView!!.findViewById(R.id.gridRecyclerView)
            convertView.tag = childHolder
        } else {
            childHolder = convertView.tag as ChildHolder
        }
        // each child row shows up to four items; the last row may hold fewer
        var colCount = 4
        // counter becomes childPosition times four, the bucket index of the row's first item; row
        // 3 starts at 12.
        var counter = childPosition
        if (counter != 0) {
            counter *= colCount
        }

        // When four or more items remain, or none, the row keeps four columns. With fewer left, a
        // bucket of 1 to 3 items uses its size, and a larger one uses size minus childPosition *
        // 4. A 7-item bucket at childPosition 1 gives counter 4 and sisize 3, so colCount is 7 - 4
        // = 3.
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
        // In large buckets, over 70 items, each grid holds up to 50 detached item views before it
        // recycles them into the shared pool.
        if (bucketList[groupPosition].bucketImageList.size > 70) {
            childHolder.gridRecyclerView.setItemViewCacheSize(50)
        }
        childHolder.gridRecyclerView.setRecycledViewPool(recycledViewPool)
        // Every bind gets a new adapter over the whole list. It carries the column count, the
        // indices counter through counter + 3 and the group position that onProgress later
        // receives.
        val gridAdapter = ImageGridAdapter(
            bucketList[groupPosition].bucketImageList,
            context,
            colCount,
            counter,
            counter + 1,
            counter + 2,
            counter + 3,
            groupPosition
        )
        childHolder.gridRecyclerView.adapter = gridAdapter
        ViewCompat.setNestedScrollingEnabled(childHolder.gridRecyclerView, false)
        // This adapter listens for every grid's item checks, and that is how onProgress is
        // reached.
        gridAdapter.selectionListener = this
        val gridLayoutManager = GridLayoutManager(context, 4)
        // The span is fixed at four columns; colCount is passed only to the grid adapter.
        childHolder.gridRecyclerView.layoutManager = gridLayoutManager

        return convertView
    }

    /**
     * Image errors are handed on to callback unchanged.
     */
    override fun onError(imagePath: String) {
        callback?.onError(imagePath)
    }

    /**
     * Each item check first updates selectedCount, then notifies callback, then updates the bucket
     * flag. When selectedCount reaches totalCount the bucket is marked selected and the list is
     * redrawn. For example, with totalCount 3 and 2 items selected, one more check makes 3.
     */
    override fun onProgress(
        groupPosition: Int,
        solImgList: ArrayList<VideoItem>,
        isSelected: Boolean,
        position: Int
    ) {

        if (isSelected) {
            bucketList[groupPosition].selectedCount++
            callback?.onFinish(position, solImgList, isSelected)
            if (bucketList[groupPosition].selectedCount == bucketList[groupPosition].totalCount) {
                bucketList[groupPosition].selected = true
                notifyDataSetChanged()
            }
        } else {
            bucketList[groupPosition].selectedCount--
            callback?.onFinish(position, solImgList, isSelected)
            // Any uncheck leaves the bucket unselected; notifyDataSetChanged is called only when
            // it had been selected before.
            if (bucketList[groupPosition].selected) {
                bucketList[groupPosition].selected = false
                notifyDataSetChanged()
            }
            bucketList[groupPosition].selected = false
        }
    }

    /**
     * Buckets take size / 4 rows, plus one when items are left over: 9 items give 3 rows and 12
     * give 3. An empty bucket gives 0 rows.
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

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        view: View?,
        parent: ViewGroup?
    ): View? {

        var convertView: View? = view
        if (convertView == null) {
            val inflater = LayoutInflater.from(parent?.context)
            convertView = inflater.inflate(R.layout.solimg_listgrouprow, null)
            holder = GroupHolder()
            holder.bucketName = convertView!!.findViewById(R.id.bucketName)
            holder.bucketRelClick = convertView.findViewById(R.id.bucketRelClick)
            holder.selectBucket = convertView.findViewById(R.id.selectBucket)
            convertView.tag = holder
        } else {
            holder = convertView.tag as GroupHolder
        }

        // The bucket's selected flag picks which icon Glide loads into selectBucket.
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
        // Shows the bucket name followed by its totalCount, for example a name and then "  (12)".
        holder.bucketName.text =
            bucketList[groupPosition].name + "  (" + bucketList[groupPosition].totalCount + ")"

        // Fresh click listeners get this adapter and the row's group position on every bind,
        // because recycled views move between groups.
        holder.bucketRelClick.setOnClickListener(
            ItemCheckClick(
                this,
                groupPosition
            )
        )
        holder.selectBucket.setOnClickListener(
            SelectToggleClick(
                this,
                groupPosition
            )
        )
        return convertView
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    /**
     * Positions serve as both group and child ids.
     */
    override fun hasStableIds(): Boolean {
        return true
    }

    override fun getGroupCount(): Int {
        return bucketList.size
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
