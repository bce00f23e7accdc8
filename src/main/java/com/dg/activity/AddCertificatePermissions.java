/*
 * Runs AddCertificateActivity's onPermissionAllowed only after storage and camera access are all
 * held. The activity calls withPermissionCheck first. If a prompt is needed, the answer comes back
 * later through onRequestPermissionsResult, which the activity must pass this helper's request
 * code to. The nested PermissionRequest carries the rationale choice back into the same flow.
 */
package com.dg.activity;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionUtils;

final class AddCertificatePermissions {
  /**
   * Tags requests made from here; onRequestPermissionsResult returns early on any other code.
   */
  private static final int requestCode = 0;

  private static final String[] permissions = new String[] {
    "android.permission.WRITE_EXTERNAL_STORAGE",
     "android.permission.READ_EXTERNAL_STORAGE",
    "android.permission.CAMERA"};

  private AddCertificatePermissions() {
  }

  /**
   * A full grant skips any prompt; the rationale branch issues no system request until the
   * activity calls proceed on the PermissionRequest.
   */
  static void withPermissionCheck(@NonNull AddCertificateActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, permissions)) {
      target.onPermissionAllowed();
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, permissions)) {
      target.showRationale(new PermissionRequest(target));
    } else {
      ActivityCompat.requestPermissions(target, permissions, requestCode);
    }
  }

  static void onRequestPermissionsResult(@NonNull AddCertificateActivity target, int requestCode, int[] grantResults) {
    if (requestCode != AddCertificatePermissions.requestCode) {
      return;
    }
    // An empty grantResults, as from an interrupted request, counts as a denial.
    if (PermissionUtils.verifyPermissions(grantResults)) {
      target.onPermissionAllowed();
    } else {
      // Refused with no rationale advised afterwards means the user blocked further prompts.
      if (!PermissionUtils.shouldShowRequestPermissionRationale(target, permissions)) {
        target.onPermissionNeverAskAgain();
      } else {
        target.onPermissionDenied();
      }
    }
  }

  /**
   * Holds the activity weakly so a pending rationale dialog cannot keep a finished activity alive.
   */
  private static final class PermissionRequest implements permissions.dispatcher.PermissionRequest {
    private final WeakReference<AddCertificateActivity> weakTarget;

    private PermissionRequest(@NonNull AddCertificateActivity target) {
      this.weakTarget = new WeakReference<AddCertificateActivity>(target);
    }

    @Override
    public void proceed() {
      AddCertificateActivity target = weakTarget.get();
      if (target == null) { // weak ref clear
        return;
      }
      ActivityCompat.requestPermissions(target, permissions, requestCode);
    }

    @Override
    public void cancel() {
      AddCertificateActivity target = weakTarget.get();
      if (target == null) { // weak ref clear
        return;
      }
      target.onPermissionDenied();
    }
  }
}
