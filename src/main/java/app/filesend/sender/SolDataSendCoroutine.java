/*
 * Sets up one file send as a coroutine body. It installs a fresh SocketSender on the session
 * behind the holder's weak reference and connects it to the session's IP address. If the session's
 * current index still falls inside its file list, it hands a FileSendCallback to
 * provideOutputStream so that file's header and body are written. Otherwise it sets the
 * companion's stopped flag. Exceptions inside the main block are logged and swallowed, and the
 * same marker string is returned either way.
 */
package app.filesend.sender;

import kotlin.ResultKt;

import android.util.Log;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(f = "SolDataSendClass.kt", l = {}, m = "invokeSuspend", c = "com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.conNSend.SolDataSendClass$Companion$StartSendDataCoroutine$doInBackground$2")
public final class SolDataSendCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final SolDataSendClass.Companion.StartSendDataCoroutine sendHolder;

  public SolDataSendCoroutine(SolDataSendClass.Companion.StartSendDataCoroutine holder, Continuation continuation) {
    super(2, continuation);
    sendHolder = holder;
  }

  // Builds an instance with no continuation, for running the body directly through execute.
  public SolDataSendCoroutine(SolDataSendClass.Companion.StartSendDataCoroutine holder) { this(holder, null); }

  // Runs the body at once on the calling thread, passing Unit as the resumed result, so nothing
  // suspends.
  public final Object execute() { return invokeSuspend(Unit.INSTANCE); }

  @Override
  public Object invoke(Object scope, Object continuation) {
    CoroutineScope coroutineScope = (CoroutineScope) scope;
    Continuation completion = (Continuation) continuation;
    new SolDataSendCoroutine(sendHolder, completion).invokeSuspend(Unit.INSTANCE);
    return "GotResult";
  }

  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
    return (Continuation<Unit>) (Continuation) new SolDataSendCoroutine(sendHolder, (Continuation) continuation);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    // Rethrows if the resumed result is a failure; Unit passes through.
    ResultKt.throwOnFailure(result);
    try {
      WeakReference<SolDataSendClass> weakReference = sendHolder.activityReferenceData;
      if (weakReference == null) {
        Intrinsics.throwUninitializedPropertyAccessException("activityReferenceData");
        weakReference = null;
      }
      SolDataSendClass sendSession = weakReference.get();
      if (sendSession != null) {
        // A new sender is installed for every run, since the callback closes the previous one's
        // socket at the end of each file.
        SocketSender newFileSender = new SocketSender();
        Intrinsics.checkNotNullParameter(newFileSender, "<set-?>");
        sendSession.sendSocketConnection = newFileSender;
      }
      WeakReference<SolDataSendClass> weakReference2 = sendHolder.activityReferenceData;
      if (weakReference2 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("activityReferenceData");
        weakReference2 = null;
      }
      SolDataSendClass sendSession2 = weakReference2.get();
      // A collected session yields null here, and the check throws into the catch below, so no
      // connection is attempted.
      SocketSender fileSender = sendSession2 == null ? null : sendSession2.getSendSocketConnection();
      Intrinsics.checkNotNull(fileSender);
      WeakReference<SolDataSendClass> weakReference3 = sendHolder.activityReferenceData;
      if (weakReference3 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("activityReferenceData");
        weakReference3 = null;
      }
      SolDataSendClass sendSession3 = weakReference3.get();
      String peerAddress = sendSession3 == null ? null : sendSession3.getIpAddress();
      Intrinsics.checkNotNull(peerAddress);
      fileSender.connect(peerAddress);
      WeakReference<SolDataSendClass> weakReference4 = sendHolder.activityReferenceData;
      if (weakReference4 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("activityReferenceData");
        weakReference4 = null;
      }
      SolDataSendClass sendSession4 = weakReference4.get();
      Integer itemNumber = sendSession4 == null ? null : Integer.valueOf(sendSession4.getCurrentIndex());
      Intrinsics.checkNotNull(itemNumber);
      int intValue = itemNumber;
      WeakReference<SolDataSendClass> weakReference5 = sendHolder.activityReferenceData;
      if (weakReference5 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("activityReferenceData");
        weakReference5 = null;
      }
      SolDataSendClass sendSession5 = weakReference5.get();
      Integer fileCount = sendSession5 == null ? null : Integer.valueOf(sendSession5.getListGenSelectModel().size());
      Intrinsics.checkNotNull(fileCount);
      // With three files in the list, indexes 0, 1 and 2 send a file, while index 3 sets stopped
      // instead.
      if (intValue < fileCount.intValue()) {
        Log.i("sendCoroInside", "doInBackground: coroutine inside yes ");
        WeakReference<SolDataSendClass> weakReference6 = sendHolder.activityReferenceData;
        if (weakReference6 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("activityReferenceData");
          weakReference6 = null;
        }
        SolDataSendClass sendSession6 = weakReference6.get();
        if (sendSession6 != null) {
          // The callback receives the holder, not the session, so it reads the session and current
          // index again on its own.
          sendSession6.getSendSocketConnection().provideOutputStream(new FileSendCallback(sendHolder));
        }
      } else {
        SolDataSendClass.Companion.setStopped(true);
      }
    } catch (Exception e) {
      // Connection and send failures end here with only a log entry; the stopped flag is not set.
      Log.i("exceptionImageAdapter", "doInBackground: sender " + e);
    }
    return "GotResult";
  }
}
