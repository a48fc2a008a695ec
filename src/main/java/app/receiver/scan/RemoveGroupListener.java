/*
 * Reports the outcome of a Wi-Fi P2P removeGroup request to the log under "wifiDirect" and does
 * nothing more.
 */
package app.receiver.scan;

import android.net.wifi.p2p.WifiP2pManager;
import android.util.Log;
import kotlin.jvm.internal.Intrinsics;


public final class RemoveGroupListener implements WifiP2pManager.ActionListener {
    @Override // android.net.wifi.p2p.WifiP2pManager.ActionListener
    public void onFailure(int reason) {
        // Intrinsics.stringPlus appends the numeric reason, so reason 2 is logged as "removeGroup
        // onFailure donee -2".
        Log.i("wifiDirect", Intrinsics.stringPlus("removeGroup onFailure donee -", Integer.valueOf(reason)));
    }

    @Override // android.net.wifi.p2p.WifiP2pManager.ActionListener
    public void onSuccess() {
        Log.i("wifiDirect", "removeGroup onSuccess doneee -");
    }
}
