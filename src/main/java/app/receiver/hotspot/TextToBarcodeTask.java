/*
 * Builds a QR code bitmap for the receiving hotspot from a shared HotspotConnector and writes the
 * result to that object's qrBitmap. The payload joins the hotspot name, password and MAC with two
 * fixed marker strings. The image is square, with both sides set to the activity's dialogHeightPx.
 * invoke and invokeSuspend do the same work and return "GotResult" whether or not generation
 * succeeded; failures are only logged.
 */
package app.receiver.hotspot;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import android.util.Log;

import com.teldalix.easyfastsharing.anyfiletransfer.share.solRecHotspot.SolReceiverHotspot;

// Generates the hotspot QR code in the background
@DebugMetadata(c = "com.teldalix.easyfastsharing.anyfiletransfer.share.solRecHotspot.SolReceiverHotspot$Companion$TextToBarcodeCoroutine$doInBackground$2", f = "SolReceiverHotspot.kt", l = {}, m = "invokeSuspend")
public final class TextToBarcodeTask extends SuspendLambda implements Function2<Object, Object, Object> {
    
    // Holds both the inputs and the output, so callers read qrBitmap from this object after the
    // task returns.
    public final HotspotConnector state;

    @Override
    public Object invoke(Object scope, Object completion) {
        Continuation continuation = (Continuation) completion;
        if (continuation != null) {
            continuation.getContext();
        }
        // Unit is never a failed Result, so this check always passes and the work runs.
        ResultKt.throwOnFailure(Unit.INSTANCE);
        try {
            // QR payload: hotspot name, password and MAC joined by separators
            String strHotSpotDetail = state.hotspotName + "|Acme|" + state.hotspotPass + "|AcmeMac|" + state.hotspotMac;
            SolReceiverHotspot activity = state.activity;
            // With a dialogHeightPx of 600 the code is 600 by 600 pixels; a null name, password or
            // MAC is joined as the text "null".
            int size = activity.dialogHeightPx;
            state.qrBitmap = SolReceiverHotspot.generateQrCode(activity, strHotSpotDetail, size, size);
        } catch (Exception e2) {
            Log.i("checkHotSpot", "doInBackground: " + e2);
        }
        return "GotResult";
    }
    
    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows the exception if obj is a failed Result, before any work is done.
        ResultKt.throwOnFailure(obj);
        try {
            String strHotSpotDetail = state.hotspotName + "|Acme|" + state.hotspotPass + "|AcmeMac|" + state.hotspotMac;
            SolReceiverHotspot activity = state.activity;
            int size = activity.dialogHeightPx;
            state.qrBitmap = SolReceiverHotspot.generateQrCode(activity, strHotSpotDetail, size, size);
        } catch (Exception e2) {
            Log.i("checkHotSpot", "doInBackground: " + e2);
        }
        return "GotResult";
    }

    public TextToBarcodeTask(HotspotConnector pHState) {
        this(pHState, null);
    }

    // Runs the body directly on the calling thread, with no coroutine dispatch.
    public final Object execute() {
        return invokeSuspend(Unit.INSTANCE);
    }

    public TextToBarcodeTask(HotspotConnector pHState, Continuation<? super TextToBarcodeTask> p1) {

        super(2, (Continuation) p1);
        state = pHState;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Returns a new task bound to the same state and the given completion.
        return (Continuation<Unit>) (Continuation) new TextToBarcodeTask(state, (Continuation) completion);
    }
}
