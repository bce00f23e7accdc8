/*
 * Starts GeoFenceMultipleActivity's face clock only once camera and phone-state permissions are
 * both held; storage is not requested here. withPermissionCheck either runs startFaceClock
 * directly, shows a camera rationale, or prompts the system. The prompt's reply is handled in
 * onRequestPermissionsResult. Refusals there go to the camera-named denial callbacks even when
 * only phone state was refused.
 */
package com.dg.activity;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionUtils;

final class GeoFenceMultiplePermissions {
  /**
   * Code 10; other codes return early.
   */
  private static final int requestCode = 10;

  /**
   * Two permissions, so a result array normally has two entries.
   */
  private static final String[] permissions = new String[] {
    "android.permission.CAMERA",
    "android.permission.READ_PHONE_STATE"};

  private GeoFenceMultiplePermissions() {
  }

  static void withPermissionCheck(@NonNull GeoFenceMultipleActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, permissions)) {
      target.startFaceClock();
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, permissions)) {
      target.showCameraRationale(new PermissionRequest(target));
    } else {
      ActivityCompat.requestPermissions(target, permissions, requestCode);
    }
  }

  static void onRequestPermissionsResult(@NonNull GeoFenceMultipleActivity target, int requestCode, int[] grantResults) {
    if (requestCode != GeoFenceMultiplePermissions.requestCode) {
      return;
    }
    // Example: {granted, denied} fails, so startFaceClock is not called.
    if (PermissionUtils.verifyPermissions(grantResults)) {
      target.startFaceClock();
    } else {
      // A false rationale flag after refusal means the user blocked further prompts.
      if (!PermissionUtils.shouldShowRequestPermissionRationale(target, permissions)) {
        target.onCameraNeverAskAgain();
      } else {
        target.onCameraDenied();
      }
    }
  }

  /**
   * The activity is held weakly, so a lingering rationale dialog does not keep it alive.
   */
  private static final class PermissionRequest implements permissions.dispatcher.PermissionRequest {
    private final WeakReference<GeoFenceMultipleActivity> weakTarget;

    private PermissionRequest(@NonNull GeoFenceMultipleActivity target) {
      this.weakTarget = new WeakReference<GeoFenceMultipleActivity>(target);
    }

    @Override
    public void proceed() {
      GeoFenceMultipleActivity target = weakTarget.get();
      if (target == null) { // weak ref clear
        return;
      }
      ActivityCompat.requestPermissions(target, permissions, requestCode);
    }

    @Override
    public void cancel() {
      GeoFenceMultipleActivity target = weakTarget.get();
      if (target == null) { // weak ref clear
        return;
      }
      // Cancelling the rationale reuses onCameraDenied rather than a separate callback.
      target.onCameraDenied();
    }
  }
}
