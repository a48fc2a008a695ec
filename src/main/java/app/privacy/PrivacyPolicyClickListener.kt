/*
 * Opens the privacy policy link from the consent screen in whatever app handles web links, after a
 * quick connectivity check. Without a connection it shows a short toast instead.
 */
package app.privacy

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import android.widget.Toast
import com.teldalix.easyfastsharing.anyfiletransfer.share.R
import com.teldalix.easyfastsharing.anyfiletransfer.share.solActivities.SolUserConsent

class PrivacyPolicyClickListener(private val activity: SolUserConsent) : View.OnClickListener {

    override fun onClick(p0: View?) {

        // False only when there is no active network or it is not connected; stays true if the check itself fails.
        var hasInternet = true

        try {
            val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // activeNetworkInfo describes only the default network, and its isConnected alone
            // decides whether the link is tried.
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            hasInternet = activeNetworkInfo != null && activeNetworkInfo.isConnected
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            if (hasInternet) {
                // ACTION_VIEW with the parsed link lets the system choose a viewer; if none can
                // handle it, the ActivityNotFoundException is printed and the user sees nothing.
                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(activity.getString(R.string.privacy_policy_link))
                    )
                )
            } else {
                Toast.makeText(activity.applicationContext, "No internet connection", Toast.LENGTH_SHORT).show()
            }
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }


}
