package com.teldalix.easyfastsharing.anyfiletransfer.share.solActivities

import android.Manifest
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.privacy.PrivacyPolicyClickListener
import app.privacy.UserConsentAcceptOnClick
import com.teldalix.easyfastsharing.anyfiletransfer.share.R

/**
 * The launcher: asks once for consent to the terms and privacy policy. Once accepted (pref
 * "firstTimeInside" in "shareAllShared"), later launches go straight to the permission screen or,
 * with every permission held, to the splash.
 */
class SolUserConsent : AppCompatActivity()
{
    companion object
    {
        const val INITIAL_VALUE = 0
    }

    lateinit var preferences: SharedPreferences

    /** The permissions SolPermActivity asks for: storage (read and write) and fine location. */
    fun hasPermissions(): Boolean
    {
        // All three must be granted. If any one is missing, the app goes to SolPermActivity.
        return listOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION)
            .all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        preferences = getSharedPreferences("shareAllShared", MODE_PRIVATE)
        // The default is false, so a first launch, or one after app data is cleared, shows the
        // consent screen.
        if (preferences.getBoolean("firstTimeInside", false))
        {
            startActivity(Intent(this, if (hasPermissions()) SolSplash::class.java else SolPermActivity::class.java))
            // Finishing here keeps this screen out of the back stack, so back from the next screen
            // does not return to it.
            finish()
            return
        }
        setContentView(R.layout.solactivity_consent)
        findViewById<RelativeLayout>(R.id.acceptTerms).setOnClickListener(UserConsentAcceptOnClick(this))
        findViewById<TextView>(R.id.policyLink).setOnClickListener(PrivacyPolicyClickListener(this))
    }
}
