/*
 * Opens FirstActivity and closes the splash, but only if the splash is still alive and its
 * canNavigate flag is true.
 */
package app.privacy;

import android.content.Intent;

import com.teldalix.easyfastsharing.anyfiletransfer.share.solActivities.FirstActivity;
import com.teldalix.easyfastsharing.anyfiletransfer.share.solActivities.SolSplash;

    public final class SplashNavigateTask implements Runnable {
        public final  SolSplash splash;

        public SplashNavigateTask(SolSplash solSplash) {
            this.splash = solSplash;
        }

        @Override // java.lang.Runnable
        public final void run() {
            SolSplash splash = this.splash;
            int initialValue = SolSplash.INITIAL_VALUE;
            // If either check fails, the task does nothing and the splash stays where it is.
            if (!splash.isFinishing() && splash.canNavigate) {
                splash.startActivity(new Intent(splash, FirstActivity.class));
                splash.finish();
            }
        }
    }
