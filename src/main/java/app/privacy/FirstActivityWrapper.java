package app.privacy;

import com.teldalix.easyfastsharing.anyfiletransfer.share.solActivities.FirstActivity;

    /**
     * Holds a FirstActivity for the e.e.b.b.a.z.b_2.c_2 interface. It declares no methods of its
     * own.
     */
    public final class FirstActivityWrapper implements e.e.b.b.a.z.b_2.c_2 {
        public final FirstActivity activity;

        public FirstActivityWrapper(FirstActivity firstActivity) {
            this.activity = firstActivity;
        }

    }
