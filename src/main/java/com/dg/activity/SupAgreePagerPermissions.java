/*
 * Lets SupAgreePagerActivity proceed in onPermissionGranted once write storage, read storage and
 * camera access are held. withPermissionCheck is called first and may pass a PermissionRequest to
 * showRationaleDialog rather than prompting at once. The system's answer must be forwarded to
 * onRequestPermissionsResult, which gives either the grant callback or one of two refusal
 * callbacks.
 */
package com.dg.activity;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionUtils;

final class SupAgreePagerPermissions {
  /**
   * Code 15; onRequestPermissionsResult returns early for any other code.
   */
  private static final int requestCode = 15;

  private static final String[] permissions = new String[] {
    "android.permission.WRITE_EXTERNAL_STORAGE",
     "android.permission.READ_EXTERNAL_STORAGE",
    "android.permission.CAMERA"};

  private SupAgreePagerPermissions() {
  }

  /**
   * Granted permissions skip all dialogs; an advised rationale comes before the system prompt.
   */
  static void withPermissionCheck(@NonNull SupAgreePagerActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, permissions)) {
      target.onPermissionGranted();
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, permissions)) {
      target.showRationaleDialog(new PermissionRequest(target));
    } else {
      ActivityCompat.requestPermissions(target, permissions, requestCode);
    }
  }

  static void onRequestPermissionsResult(@NonNull SupAgreePagerActivity target, int requestCode, int[] grantResults) {
    if (requestCode != SupAgreePagerPermissions.requestCode) {
      return;
    }
    // Requires a non-empty grantResults with every entry granted; {granted, granted, denied}
    // fails.
    if (PermissionUtils.verifyPermissions(grantResults)) {
      target.onPermissionGranted();
    } else {
      // With no rationale advised after a refusal, future prompts are blocked.
      if (!PermissionUtils.shouldShowRequestPermissionRationale(target, permissions)) {
        target.onPermissionNeverAskAgain();
      } else {
        target.onPermissionDenied();
      }
    }
  }

  /**
   * Held weakly so the activity can be collected while this request waits on a dialog.
   */
  private static final class PermissionRequest implements permissions.dispatcher.PermissionRequest {
    private final WeakReference<SupAgreePagerActivity> weakTarget;

    private PermissionRequest(@NonNull SupAgreePagerActivity target) {
      this.weakTarget = new WeakReference<SupAgreePagerActivity>(target);
    }

    @Override
    public void proceed() {
      SupAgreePagerActivity target = weakTarget.get();
      if (target == null) { // weak ref clear
        return;
      }
      ActivityCompat.requestPermissions(target, permissions, requestCode);
    }

    @Override
    public void cancel() {
      SupAgreePagerActivity target = weakTarget.get();
      if (target == null) { // weak ref clear
        return;
      }
      // Declining the rationale is treated as a plain denial.
      target.onPermissionDenied();
    }
  }
}
