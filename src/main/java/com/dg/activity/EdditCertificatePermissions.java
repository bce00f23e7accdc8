/*
 * Holds back EdditCertificateActivity's onPermissionGranted until write storage, read storage and
 * camera permissions are granted. withPermissionCheck starts the check. It can hand a
 * PermissionRequest to showRationaleDialog, whose proceed triggers the system prompt. The prompt's
 * result must be forwarded to onRequestPermissionsResult, which reports either a grant or one of
 * two kinds of refusal.
 */
package com.dg.activity;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionUtils;

final class EdditCertificatePermissions {
  /**
   * Code 8 identifies this helper's requests; other codes are ignored.
   */
  private static final int requestCode = 8;

  private static final String[] permissions = new String[] {
    "android.permission.WRITE_EXTERNAL_STORAGE",
     "android.permission.READ_EXTERNAL_STORAGE",
    "android.permission.CAMERA"};

  private EdditCertificatePermissions() {
  }

  /**
   * Decision order: already granted, rationale advised, or prompt directly.
   */
  static void withPermissionCheck(@NonNull EdditCertificateActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, permissions)) {
      target.onPermissionGranted();
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, permissions)) {
      target.showRationaleDialog(new PermissionRequest(target));
    } else {
      ActivityCompat.requestPermissions(target, permissions, requestCode);
    }
  }

  static void onRequestPermissionsResult(@NonNull EdditCertificateActivity target, int requestCode, int[] grantResults) {
    if (requestCode != EdditCertificatePermissions.requestCode) {
      return;
    }
    // Example: {granted, denied, granted} fails, as does an empty array from an interrupted
    // request.
    if (PermissionUtils.verifyPermissions(grantResults)) {
      target.onPermissionGranted();
    } else {
      // No rationale advised after a refusal means the user has disabled further prompts.
      if (!PermissionUtils.shouldShowRequestPermissionRationale(target, permissions)) {
        target.onPermissionNeverAskAgain();
      } else {
        target.onPermissionDenied();
      }
    }
  }

  /**
   * Weak reference so the dialog holding this object does not keep a destroyed activity in memory.
   */
  private static final class PermissionRequest implements permissions.dispatcher.PermissionRequest {
    private final WeakReference<EdditCertificateActivity> weakTarget;

    private PermissionRequest(@NonNull EdditCertificateActivity target) {
      this.weakTarget = new WeakReference<EdditCertificateActivity>(target);
    }

    @Override
    public void proceed() {
      EdditCertificateActivity target = weakTarget.get();
      if (target == null) { // weak ref clear
        return;
      }
      ActivityCompat.requestPermissions(target, permissions, requestCode);
    }

    @Override
    public void cancel() {
      EdditCertificateActivity target = weakTarget.get();
      if (target == null) { // weak ref clear
        return;
      }
      // Backing out of the rationale counts as a normal denial.
      target.onPermissionDenied();
    }
  }
}
