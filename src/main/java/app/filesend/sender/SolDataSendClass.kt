/*
 * Sends the chosen FileItems one at a time to the stored IP address. startSending launches a
 * StartSendDataCoroutine, which runs SolDataSendCoroutine on IO for the item at currentIndex, then
 * on Main moves to the next item or broadcasts "allFilesDone". The companion flag stopped is
 * shared by every instance: it ends the chain and makes startSending resume instead of restart.
 * isConnected and cancelSending check that sendSocketConnection is initialized before touching it.
 */
package app.filesend.sender

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.transfer.item.FileItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext

class SolDataSendClass {
    /**
     * The very list object passed to startSending, so the clear() in cancelSending empties the
     * caller's list as well.
     */
    lateinit var listGenSelectModel : ArrayList<FileItem>
    lateinit var sendSocketConnection: SocketSender
    var ipAddress : String = ""
    var currentIndex : Int = 0


    @SuppressLint("StaticFieldLeak")
    companion object{
        /**
         * Set by cancelSending, by the last item finishing and by a failed connection.
         */
        var stopped  = false

        /**
         * Each instance handles one item and then builds a fresh instance for the next, so the
         * chain is a series of launches on the main dispatcher, each with its own Job.
         */
        class StartSendDataCoroutine(context: Activity, contextData: SolDataSendClass) : CoroutineScope {
            @JvmField var context: Activity = context
            private val activityReference = WeakReference(context)
            @JvmField val activityReferenceData = WeakReference(contextData)
            @JvmField val activity=activityReference.get()!!
            private var job: Job = Job()
            override val coroutineContext: CoroutineContext
                get() = Dispatchers.Main+job
            fun execute() {
                job = launch {
                    withContext(Dispatchers.IO) { SolDataSendCoroutine(this@StartSendDataCoroutine).execute() }
                    // A failed connection reports the item as not sent ("alreadyFile", as a socket error does)
                    // and ends the chain without "allFilesDone"; a later startSending resumes at this item.
                    val sent = activityReferenceData.get()
                    if (sent != null && !sent.isConnected && sent.currentIndex < sent.listGenSelectModel.size) {
                        stopped = true
                        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("alreadyFile")
                            .putExtra("singleFileProgress", sent.listGenSelectModel[sent.currentIndex].totalBytes)
                            .putExtra("singleFileNumber", sent.currentIndex))
                        return@launch
                    }
                    try {
                        // With a three-item list, finishing index 2 makes this 3, not below size
                        // 3, so the else branch broadcasts allFilesDone with singleFileNumber 3.
                        val index =activityReferenceData.get()?.currentIndex!! + 1
                        activityReferenceData.get()?.currentIndex=index

                        if(activityReferenceData.get()?.currentIndex!!<activityReferenceData.get()?.listGenSelectModel?.size!!){
                            // A cancel made while the current item was sending is seen here, so no
                            // next send is launched.
                            if(!stopped)
                            StartSendDataCoroutine(activity,activityReferenceData.get()!!).execute()
                        }else{
                            stopped=true
                            val intent  = Intent("allFilesDone")
                            intent.putExtra("singleFileNumber",activityReferenceData.get()?.currentIndex!!)
                            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
                        }
                    }catch (_:Exception){
                    }
                }
            }

        }
    }

    fun startSending(ipAddress: String, selectItems: ArrayList<FileItem>, Activity: Activity) {
        try {
            this.ipAddress = ipAddress
            listGenSelectModel = selectItems


            // When not stopped, sending starts from the first item; otherwise the flag is cleared
            // and sending resumes at the currentIndex left behind, such as the item whose
            // connection failed.
            if (!SolDataSendClass.Companion.stopped) {
                currentIndex = 0
                StartSendDataCoroutine(Activity,this).execute()
            } else {

                SolDataSendClass.Companion.stopped = false
                StartSendDataCoroutine(Activity,this).execute()
            }

        } catch (todo: Exception) {
            Log.i("checkHotSpot", "send_file: 1212 connectionData $todo ")
        }
    }

    fun cancelSending()  {
        try {
            stopped = true
            currentIndex=0
            if (this::listGenSelectModel.isInitialized) listGenSelectModel.clear()

            if (this::sendSocketConnection.isInitialized) sendSocketConnection.closeSocket()
            Job().cancel()
        } catch (todo: Exception) {

        }
    }

    /**
     * False when sendSocketConnection was never assigned, its socket is null, or that socket is
     * not connected.
     */
    val isConnected: Boolean
        get() {
            return if (this::sendSocketConnection.isInitialized) {
                sendSocketConnection.socket?.isConnected == true
            } else false
        }
}
