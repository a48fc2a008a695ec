package com.teldalix.easyfastsharing.anyfiletransfer.share.solActivities

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.privacy.SplashBidLoadListener
import app.privacy.SplashNavigateTask
import com.google.android.gms.ads.MobileAds
import com.teldalix.easyfastsharing.anyfiletransfer.share.R

/**
 * Starts the ads SDK (its callback preloads the interstitial), then opens FirstActivity after
 * SPLASH_DELAY_MS. While paused it does not navigate; on return after the delay it navigates at once.
 */
class SolSplash : AppCompatActivity()
{
    companion object
    {
        const val INITIAL_VALUE = 0
        const val SPLASH_DELAY_MS = 3000L
    }

    /** Read by SplashNavigateTask: false while the splash is not in the foreground. */
    @JvmField var canNavigate = true
    private var delayElapsed = false
    private val handler = Handler(Looper.getMainLooper())
    private val navigateTask = SplashNavigateTask(this)

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.solactivity_splash)
        MobileAds.initialize(this, SplashBidLoadListener(this))
        // The flag is set before running, so a navigation skipped while paused is run again by
        // onResume.
        handler.postDelayed({
            delayElapsed = true
            navigateTask.run()
        }, SPLASH_DELAY_MS)
    }

    override fun onPause()
    {
        // While false, SplashNavigateTask does not navigate. onResume sets it back.
        canNavigate = false
        super.onPause()
    }

    override fun onResume()
    {
        super.onResume()
        canNavigate = true
        if (delayElapsed)
        {
            navigateTask.run()
        }
    }

    override fun onDestroy()
    {
        // Passing null removes every pending callback, so the delayed navigation never runs after
        // the activity is destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
