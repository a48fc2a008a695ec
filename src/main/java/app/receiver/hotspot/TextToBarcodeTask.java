package app.receiver.hotspot;

import android.util.Log;

import com.teldalix.easyfastsharing.anyfiletransfer.share.solRecHotspot.SolReceiverHotspot;

// Generates the hotspot QR code in the background
@f.f.j.a.e_2(c = "com.teldalix.easyfastsharing.anyfiletransfer.share.solRecHotspot.SolReceiverHotspot$Companion$TextToBarcodeCoroutine$doInBackground$2", f = "SolReceiverHotspot.kt", l = {}, m = "invokeSuspend")
public final class TextToBarcodeTask extends f.f.j.a.h_2 implements f.h.a.c_2 {
    
    // Shared state. The name, password and MAC are read from it, and the QR bitmap is written back
    // to it.
    public final HotspotConnector state;

    @Override
    public Object b(Object scope, Object completion) {
        f.f.d_2 continuation = (f.f.d_2) completion;
        if (continuation != null) {
            continuation.getContext();
        }
        e.e.b.c.a.w0(f.d_2.a);
        try {
            // QR payload: hotspot name, password and MAC joined by separators
            String strHotSpotDetail = state.hotspotName + "|Acme|" + state.hotspotPass + "|AcmeMac|" + state.hotspotMac;
            SolReceiverHotspot activity = state.activity;
            // The QR code is square, with both sides equal to the dialog height. For example, a
            // 600 px height gives a 600 by 600 bitmap.
            int size = activity.dialogHeightPx;
            state.qrBitmap = SolReceiverHotspot.generateQrCode(activity, strHotSpotDetail, size, size);
        } catch (Exception e2) {
            // On failure, qrBitmap keeps its earlier value, yet "GotResult" is still returned. The
            // result alone does not signal success.
            Log.i("checkHotSpot", "doInBackground: " + e2);
        }
        return "GotResult";
    }
    
    @Override
    public final Object f(Object obj) {
        e.e.b.c.a.w0(obj);
        try {
            // Repeats the work in b, so the QR code is built whichever entry runs.
            String strHotSpotDetail = state.hotspotName + "|Acme|" + state.hotspotPass + "|AcmeMac|" + state.hotspotMac;
            SolReceiverHotspot activity = state.activity;
            int size = activity.dialogHeightPx;
            state.qrBitmap = SolReceiverHotspot.generateQrCode(activity, strHotSpotDetail, size, size);
        } catch (Exception e2) {
            Log.i("checkHotSpot", "doInBackground: " + e2);
        }
        return "GotResult";
    }

    public TextToBarcodeTask(HotspotConnector pHState, f.f.d_2<? super TextToBarcodeTask> p1) {

        super(2, (f.f.d_2) p1);
        state = pHState;
    }

    @Override
    public final f.f.d_2<f.d_2> c(Object value, f.f.d_2<?> completion) {
        // Each call creates a new task over the same shared state.
        return (f.f.d_2<f.d_2>) (f.f.d_2) new TextToBarcodeTask(state, (f.f.d_2) completion);
    }
}
