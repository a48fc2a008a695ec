/*
 * Asks for storage and location permissions and moves on to SolSplash once both are granted. Taps
 * on the two allow texts go to listener objects that hold this activity. Results come back through
 * onRequestPermissionsResult, where request codes 112 and 113 pick which row to update. onResume
 * repeats the same check every time the activity comes to the foreground. A permission the system
 * will no longer prompt for opens a dialog whose cross and allow buttons get their own listeners.
 */
package com.teldalix.easyfastsharing.anyfiletransfer.share.solActivities

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.teldalix.easyfastsharing.anyfiletransfer.share.R
import app.privacy.AppSettingsOnClick
import app.privacy.LocationPermissionOnClick
import app.privacy.PermDialogDismissOnClick
import app.privacy.StoragePermissionOnClick

class SolPermActivity : AppCompatActivity()
{
    companion object
    {
        const val INITIAL_VALUE= 0
    }

    lateinit var permDialog: AlertDialog
    /**
     * onRequestPermissionsResult compares requestCode with these two values, so any request must
     * use the same numbers for its row to update.
     */
    @JvmField val storageRequestCode = 112
    @JvmField val locationRequestCode = 113

    fun hasStoragePermission(): Boolean
    {
        // 0 equals PackageManager.PERMISSION_GRANTED, and both read and write must be granted for
        // this to return true.
        return (ContextCompat.checkSelfPermission(applicationContext, "android.permission.READ_EXTERNAL_STORAGE") == 0)
                && (ContextCompat.checkSelfPermission(applicationContext, "android.permission.WRITE_EXTERNAL_STORAGE") == 0)
    }

    fun hasLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(applicationContext, "android.permission.ACCESS_FINE_LOCATION") == 0
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.solactivity_perm)

        val storageText = findViewById<TextView>(R.id.storageAllow)
        storageText.setOnClickListener(StoragePermissionOnClick(this))

        val locationText = findViewById<TextView>(R.id.locAllow)
        locationText.setOnClickListener(LocationPermissionOnClick(this))
    }

    override fun onDestroy()
    {
        // The dialog exists only after showNeverDialog has run, so reading it earlier would throw.
        if (::permDialog.isInitialized)
        {
            if (permDialog.isShowing)
            {
                permDialog.dismiss()
            }
        }

        super.onDestroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int,permissions:Array<String>,grantResults: IntArray)
    {
        super.onRequestPermissionsResult(requestCode,permissions,grantResults)

        // Checks the live permission state rather than grantResults, so a grant obtained any other
        // way also advances.
        if((hasStoragePermission())&&(hasLocationPermission()))
        {
            val toActivity = Intent(this, SolSplash::class.java)
            startActivity(toActivity)
            // Finishing means Back from SolSplash does not return to this screen.
            finish()
        }
        else
        {

            // shouldShowRequestPermissionRationale and runtime permissions start at API 23 (M).
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M)
            {
                if (requestCode == storageRequestCode) {
                    if (hasStoragePermission()) {
                        val storageAllow = findViewById<TextView>(R.id.storageAllow)
                        storageAllow.text = "Allowed"
                        storageAllow.isEnabled = false
                    } else
                        if (!shouldShowRequestPermissionRationale("android.permission.READ_EXTERNAL_STORAGE")) {
                            val textFromXml: String =
                                this.getResources().getString(R.string.never_storage_text)
                            showNeverDialog(textFromXml)
                        }
                } else
                    if (requestCode == locationRequestCode) {
                        if (hasLocationPermission()) {
                            val locAllow = findViewById<TextView>(R.id.locAllow)
                            locAllow.text = "Allowed"
                            locAllow.isEnabled = false
                        } else if (!shouldShowRequestPermissionRationale("android.permission.ACCESS_FINE_LOCATION")) {
                            val textFromXml: String =
                                this.getResources().getString(R.string.never_location_text)
                            showNeverDialog(textFromXml)
                        }
                    }
            }
        }
    }

    fun showNeverDialog(text: String)
    {
        try
        {
            val xml = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

            val layout = xml.inflate(R.layout.never_perm_dialog, null)
            val builder = AlertDialog.Builder(this)

            builder.setCancelable(false)

            // If inflation gives null, the method returns without showing anything.
            if (layout != null) {
                builder.setView(layout)

                // Each call replaces permDialog, so onDestroy dismisses only the most recent
                // dialog.
                permDialog = builder.create()
                if (permDialog.window != null) {
                    // A transparent window background leaves only the inflated layout visible.
                    permDialog.window!!.setBackgroundDrawable(ColorDrawable(0))
                }

                val neverText = layout.findViewById<TextView>(R.id.neverPermText)
                val neverCross = layout.findViewById<ImageView>(R.id.neverCross)
                val neverAllow = layout.findViewById<Button>(R.id.neverAllow)
                neverText.text = text
                neverCross.setOnClickListener(PermDialogDismissOnClick(this))
                neverAllow.setOnClickListener(AppSettingsOnClick(this))
                permDialog.show()
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
    }

    override fun onResume()
    {
        super.onResume()

        // onResume also runs right after onCreate, so rows are marked and disabled for permissions
        // that were already granted.
        if(hasLocationPermission())
        {
            findViewById<TextView>(R.id.locAllow).text = "Allowed"
            findViewById<TextView>(R.id.locAllow).isEnabled = false
        }

        if(hasStoragePermission())
        {
            findViewById<TextView>(R.id.storageAllow).text = "Allowed"
            findViewById<TextView>(R.id.storageAllow).isEnabled = false
        }
        // When both are already granted, for example on a later launch, the activity goes straight
        // to SolSplash without any request.
        if((hasStoragePermission())&&(hasLocationPermission()))
        {
            val toActivity = Intent(this, SolSplash::class.java)
            startActivity(toActivity)
            finish()
        }
    }
}
