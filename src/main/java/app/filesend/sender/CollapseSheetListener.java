/*
 * Click handler that collapses the scan activity's bottom sheet, reading the sheet behavior from
 * the activity each time the view is tapped.
 */
package app.filesend.sender;

import android.view.View;

import com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.conNSend.SolScanActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class CollapseSheetListener
  implements View.OnClickListener
{
  public final SolScanActivity activity;
  
  public CollapseSheetListener(SolScanActivity scanActivity)
  {
    this.activity = scanActivity;
  }
  
  @Override
  public final void onClick(View view)
  {
    SolScanActivity scanActivity = this.activity;
    try
    {
      // Because the behavior is read at click time, one assigned after this listener was built is
      // still used. A null behavior makes the click do nothing.
      BottomSheetBehavior behavior = scanActivity.bottomSheetBehavior;
      if (behavior != null) {
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
      }
      return;
    }
    catch (Exception e) {}
  }
}
