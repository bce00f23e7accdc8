/*
 * Calls SiteUserAddActivity's goRegister only when storage, camera and phone-state permissions,
 * four in all, are granted. withPermissionCheck decides among running at once, showing a rationale
 * and prompting. onRequestPermissionsResult handles the prompt's answer and splits refusals into
 * onNeverAskAgain and onPermissionDenied. The nested PermissionRequest links a rationale back into
 * the prompt.
 */
package com.dg.activity;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionUtils;

final class SiteUserAddPermissions {
  /**
   * Code 14; any other code returns early.
   */
  private static final int requestCode = 14;

  private static final String[] permissions = new String[] {
    "android.permission.WRITE_EXTERNAL_STORAGE",
     "android.permission.READ_EXTERNAL_STORAGE",
    "android.permission.CAMERA",
    "android.permission.READ_PHONE_STATE"};

  private SiteUserAddPermissions() {
  }

  /**
   * All four must be held already; missing even one leads to a rationale or prompt.
   */
  static void withPermissionCheck(@NonNull SiteUserAddActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, permissions)) {
      target.goRegister();
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, permissions)) {
      target.showRationale(new PermissionRequest(target));
    } else {
      ActivityCompat.requestPermissions(target, permissions, requestCode);
    }
  }

  static void onRequestPermissionsResult(@NonNull SiteUserAddActivity target, int requestCode, int[] grantResults) {
    if (requestCode != SiteUserAddPermissions.requestCode) {
      return;
    }
    // Example: three of four granted still fails, so goRegister is not called.
    if (PermissionUtils.verifyPermissions(grantResults)) {
      target.goRegister();
    } else {
      // A false rationale flag after refusal is read as never-ask-again.
      if (!PermissionUtils.shouldShowRequestPermissionRationale(target, permissions)) {
        target.onNeverAskAgain();
      } else {
        target.onPermissionDenied();
      }
    }
  }

  /**
   * The activity is held weakly so an open dialog cannot keep it alive.
   */
  private static final class PermissionRequest implements permissions.dispatcher.PermissionRequest {
    private final WeakReference<SiteUserAddActivity> weakTarget;

    private PermissionRequest(@NonNull SiteUserAddActivity target) {
      this.weakTarget = new WeakReference<SiteUserAddActivity>(target);
    }

    @Override
    public void proceed() {
      SiteUserAddActivity target = weakTarget.get();
      if (target == null) { // weak ref clear
        return;
      }
      // Same code as the direct request, so the reply reaches onRequestPermissionsResult.
      ActivityCompat.requestPermissions(target, permissions, requestCode);
    }

    @Override
    public void cancel() {
      SiteUserAddActivity target = weakTarget.get();
      if (target == null) { // weak ref clear
        return;
      }
      target.onPermissionDenied();
    }
  }
}
