/*
 * Home screen activity that loads a native ad and wires the start, history and privacy views to
 * listener objects that each receive this activity. It can also show a privacy dialog that cannot
 * be cancelled. A PrivacyTextLoader fills the dialog text on a separate thread while the dialog is
 * created and shown. Both lateinit fields may never be set, since template is not assigned in this
 * class and alertPrivacy is set only by showPrivacyDialog, so onDestroy checks isInitialized
 * before releasing them.
 */
package com.teldalix.easyfastsharing.anyfiletransfer.share.solActivities

import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.teldalix.easyfastsharing.anyfiletransfer.share.R
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import app.privacy.FirstActivityDismissListener
import app.privacy.FirstActivityOpenHistoryListener
import app.privacy.FirstActivityOpenSenderListener
import app.privacy.FirstActivityRetryOnClick
import app.privacy.FirstActivityWrapper
import app.privacy.PrivacyTextLoader

class FirstActivity : AppCompatActivity()
{
    companion object
    {
        const val INITIAL_VALUE = 0
    }
    lateinit var alertPrivacy : AlertDialog
    lateinit var template : TemplateView

    override fun onBackPressed()
    {
        // Back press simply finishes this activity.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_first)

        // If any step throws, the steps after it are skipped and the catch discards the exception,
        // so later views may be left without listeners.
        try
        {
            loadNativeAd()

            val startButton = findViewById<RelativeLayout>(R.id.startApp)
            startButton.setOnClickListener(FirstActivityOpenSenderListener(this))

            val startHistory = findViewById<RelativeLayout>(R.id.startHistory)
            startHistory.setOnClickListener(FirstActivityOpenHistoryListener(this))

            val privacy = findViewById<ImageView>(R.id.privacyIcon)
            privacy.setOnClickListener(FirstActivityRetryOnClick(this))
        }
        catch(e: Exception)
        {

        }
    }

    /**
     * retry is an alias for showPrivacyDialog.
     */
    fun retry() = showPrivacyDialog()

    fun showPrivacyDialog()
    {
        try
        {
            val activity = this

            val alertDialog = AlertDialog.Builder(this)
            val inflater = activity.layoutInflater
            val layout = inflater.inflate(R.layout.solprivacy_dialog, null)
            alertDialog.setView(layout)
            // Back presses and outside taps cannot close the dialog, so it stays open until code
            // dismisses it, such as the privacy button's listener.
            alertDialog.setCancelable(false)
            val privacyData = layout.findViewById<TextView>(R.id.privacyData)
            val builder = StringBuilder()

            // The loader gets the StringBuilder and the TextView and runs on its own thread, so
            // the dialog is shown without waiting for the text.
            val ref = PrivacyTextLoader(activity,builder,privacyData)
            Thread(ref).start()

            try {
                // If create throws, alertPrivacy keeps its earlier value or stays uninitialized,
                // and show below may then throw, which the outer catch handles.
                val tf_alert: AlertDialog = alertDialog.create()
                alertPrivacy = tf_alert
                val window: Window? = alertPrivacy.window
                if (window != null) {
                    // ColorDrawable(0) is a fully transparent colour, so only the inflated
                    // layout's own background is visible.
                    window.setBackgroundDrawable(ColorDrawable(0))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            val privacyButton = layout.findViewById<TextView>(R.id.privacyButton)
            privacyButton.setOnClickListener(FirstActivityDismissListener(this))

            alertPrivacy.show()
        }
        catch(e: Exception)
        {
            e.printStackTrace()
        }
    }

    override fun onDestroy()
    {
        try
        {
            // Reading an uninitialized lateinit throws, so the ad view is destroyed only if
            // something stored one.
            if (::template.isInitialized)
            {
                template.destroyNativeAd()
            }
            if (::alertPrivacy.isInitialized)
            {
                if (alertPrivacy.isShowing)
                {
                    alertPrivacy.dismiss()
                }
            }
        }catch(e: Exception)
        {

        }

        // Kept outside the try so the superclass is always called, as Android requires, even if
        // cleanup throws.
        super.onDestroy()
    }

    fun loadNativeAd()
    {
        try {
            val activity = this

            // Only Resources.NotFoundException is caught here, and other exceptions reach the
            // catch in onCreate.
            val adID = activity.getResources().getString(R.string.admob_native_ad)

            val builder = AdLoader.Builder(activity, adID)
            val ref1 = FirstActivityWrapper(activity)
            // FirstActivityWrapper receives each native ad that this loader delivers.
            builder.forNativeAd(ref1)

            val adLoader = builder.build()

            val adRequest = AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build()
            adLoader.loadAd(adRequest)
        } catch (e: Resources.NotFoundException) {
            e.printStackTrace()
        }
    }
}
