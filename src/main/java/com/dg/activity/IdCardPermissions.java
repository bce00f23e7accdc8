/*
 * Calls IdCardActivity's onCameraPermissionGranted once storage and camera permissions are all
 * held. It asks for them when they are missing. withPermissionCheck opens the flow; if a rationale
 * is advised, showRationaleDialog receives a PermissionRequest to continue or stop. The system's
 * answer reaches onRequestPermissionsResult, which tells grant, denial and never-ask-again apart.
 */
package com.dg.activity;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionUtils;

final class IdCardPermissions {
  /**
   * Code 11; onRequestPermissionsResult ignores every other code.
   */
  private static final int requestCode = 11;

  private static final String[] permissions = new String[] {
    "android.permission.WRITE_EXTERNAL_STORAGE",
     "android.permission.READ_EXTERNAL_STORAGE",
    "android.permission.CAMERA"};

  private IdCardPermissions() {
  }

  /**
   * Despite the callback's name, all three permissions must be granted, not only the camera.
   */
  static void withPermissionCheck(@NonNull IdCardActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, permissions)) {
      target.onCameraPermissionGranted();
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, permissions)) {
      target.showRationaleDialog(new PermissionRequest(target));
    } else {
      ActivityCompat.requestPermissions(target, permissions, requestCode);
    }
  }

  static void onRequestPermissionsResult(@NonNull IdCardActivity target, int requestCode, int[] grantResults) {
    if (requestCode != IdCardPermissions.requestCode) {
      return;
    }
    // Fails for an empty grantResults or any non-granted entry.
    if (PermissionUtils.verifyPermissions(grantResults)) {
      target.onCameraPermissionGranted();
    } else {
      // Refusal without a rationale now advised means prompts are blocked.
      if (!PermissionUtils.shouldShowRequestPermissionRationale(target, permissions)) {
        target.onPermissionNeverAskAgain();
      } else {
        target.onPermissionDenied();
      }
    }
  }

  /**
   * Weak reference so the activity can be reclaimed while a dialog holds this request.
   */
  private static final class PermissionRequest implements permissions.dispatcher.PermissionRequest {
    private final WeakReference<IdCardActivity> weakTarget;

    private PermissionRequest(@NonNull IdCardActivity target) {
      this.weakTarget = new WeakReference<IdCardActivity>(target);
    }

    @Override
    public void proceed() {
      IdCardActivity target = weakTarget.get();
      if (target == null) { // weak ref clear
        return;
      }
      // Keeps the same request code so the answer is routed back here.
      ActivityCompat.requestPermissions(target, permissions, requestCode);
    }

    @Override
    public void cancel() {
      IdCardActivity target = weakTarget.get();
      if (target == null) { // weak ref clear
        return;
      }
      target.onPermissionDenied();
    }
  }
}
