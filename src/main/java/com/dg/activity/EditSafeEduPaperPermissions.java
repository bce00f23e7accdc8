/*
 * Calls EditSafeEduPaperActivity's requestPermissions method only after write storage, read
 * storage and camera access are all granted. withPermissionCheck either calls it straight away,
 * passes a PermissionRequest to showRationaleDialog, or prompts the system.
 * onRequestPermissionsResult receives the prompt's answer and repeats the success call or reports
 * the refusal type.
 */
package com.dg.activity;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionUtils;

final class EditSafeEduPaperPermissions {
  /**
   * Code 9; results tagged with any other code are ignored.
   */
  private static final int requestCode = 9;

  private static final String[] permissions = new String[] {
    "android.permission.WRITE_EXTERNAL_STORAGE",
     "android.permission.READ_EXTERNAL_STORAGE",
    "android.permission.CAMERA"};

  private EditSafeEduPaperPermissions() {
  }

  /**
   * Only the no-argument requestPermissions of the activity is called here; the system prompt is
   * issued through ActivityCompat.
   */
  static void withPermissionCheck(@NonNull EditSafeEduPaperActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, permissions)) {
      target.requestPermissions();
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, permissions)) {
      target.showRationaleDialog(new PermissionRequest(target));
    } else {
      ActivityCompat.requestPermissions(target, permissions, requestCode);
    }
  }

  static void onRequestPermissionsResult(@NonNull EditSafeEduPaperActivity target, int requestCode, int[] grantResults) {
    if (requestCode != EditSafeEduPaperPermissions.requestCode) {
      return;
    }
    // Passes only for a non-empty grantResults where every entry is granted.
    if (PermissionUtils.verifyPermissions(grantResults)) {
      target.requestPermissions();
    } else {
      // After a refusal, a missing rationale signals that prompts are now blocked.
      if (!PermissionUtils.shouldShowRequestPermissionRationale(target, permissions)) {
        target.onPermissionNeverAskAgain();
      } else {
        target.onPermissionDenied();
      }
    }
  }

  /**
   * Stores the activity weakly so it can be collected while a rationale is pending.
   */
  private static final class PermissionRequest implements permissions.dispatcher.PermissionRequest {
    private final WeakReference<EditSafeEduPaperActivity> weakTarget;

    private PermissionRequest(@NonNull EditSafeEduPaperActivity target) {
      this.weakTarget = new WeakReference<EditSafeEduPaperActivity>(target);
    }

    @Override
    public void proceed() {
      EditSafeEduPaperActivity target = weakTarget.get();
      if (target == null) { // weak ref clear
        return;
      }
      // Same code as the direct prompt keeps both paths on one result handler.
      ActivityCompat.requestPermissions(target, permissions, requestCode);
    }

    @Override
    public void cancel() {
      EditSafeEduPaperActivity target = weakTarget.get();
      if (target == null) { // weak ref clear
        return;
      }
      target.onPermissionDenied();
    }
  }
}
