/*
 * Guards ComplaintActivity's onPermissionGranted behind write storage, read storage and camera
 * permissions. The activity calls withPermissionCheck, which grants immediately, defers to
 * showRationale, or prompts. Prompt results must be routed into onRequestPermissionsResult. That
 * method calls onPermissionGranted on a full grant and otherwise calls onNeverAskAgain or
 * onPermissionDenied.
 */
package com.dg.activity;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionUtils;

final class ComplaintPermissions {
  /**
   * Code 4 marks this helper's requests so foreign results are ignored.
   */
  private static final int requestCode = 4;

  private static final String[] permissions = new String[] {
    "android.permission.WRITE_EXTERNAL_STORAGE",
     "android.permission.READ_EXTERNAL_STORAGE",
    "android.permission.CAMERA"};

  private ComplaintPermissions() {
  }

  static void withPermissionCheck(@NonNull ComplaintActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, permissions)) {
      target.onPermissionGranted();
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, permissions)) {
      // Until the activity calls proceed or cancel on this request, nothing further happens.
      target.showRationale(new PermissionRequest(target));
    } else {
      ActivityCompat.requestPermissions(target, permissions, requestCode);
    }
  }

  static void onRequestPermissionsResult(@NonNull ComplaintActivity target, int requestCode, int[] grantResults) {
    if (requestCode != ComplaintPermissions.requestCode) {
      return;
    }
    // Example: grantResults {granted, granted, granted} passes; an empty array does not.
    if (PermissionUtils.verifyPermissions(grantResults)) {
      target.onPermissionGranted();
    } else {
      // Checked after the refusal: false means the user chose not to be asked again.
      if (!PermissionUtils.shouldShowRequestPermissionRationale(target, permissions)) {
        target.onNeverAskAgain();
      } else {
        target.onPermissionDenied();
      }
    }
  }

  /**
   * Weakly held so a rationale dialog outliving the activity does not retain it.
   */
  private static final class PermissionRequest implements permissions.dispatcher.PermissionRequest {
    private final WeakReference<ComplaintActivity> weakTarget;

    private PermissionRequest(@NonNull ComplaintActivity target) {
      this.weakTarget = new WeakReference<ComplaintActivity>(target);
    }

    @Override
    public void proceed() {
      ComplaintActivity target = weakTarget.get();
      if (target == null) { // weak ref clear
        return;
      }
      ActivityCompat.requestPermissions(target, permissions, requestCode);
    }

    @Override
    public void cancel() {
      ComplaintActivity target = weakTarget.get();
      if (target == null) { // weak ref clear
        return;
      }
      // Cancel maps to denial, never to the never-ask-again callback.
      target.onPermissionDenied();
    }
  }
}
