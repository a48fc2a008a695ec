/*
 * Reacts to a non-null list of VideoItem by running SelectCounterCoroutine with selecting set to
 * false, so the sender screen updates after unselecting all.
 */
package app.sender.listeners

import androidx.lifecycle.Observer
import app.transfer.share.VideoItem
import com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.SolSenderActivity

class UnselectAllObserver(private val activity: SolSenderActivity) : Observer<Any?>{
    @Suppress("Unchecked_cast")
    override fun onChanged(t: Any?) {
        if(t!=null){
            val imagesModel =t as List<VideoItem>
           try {
               // The value must be an ArrayList; any failure here is ignored.
               SelectCounterCoroutine(activity,((imagesModel as ArrayList<VideoItem>)),false).execute()
           }catch (_:Exception){}
        }
    }

}
