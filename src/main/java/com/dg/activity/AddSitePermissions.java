/*
 * Runs AddSiteActivity's startCaptureActivity only once write storage, read storage and camera
 * access are all held. withPermissionCheck is the entry point. When a prompt is needed, the
 * outcome arrives later in onRequestPermissionsResult, which starts capture on success or tells
 * the activity which kind of refusal occurred.
 */
package com.dg.activity;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionUtils;

final class AddSitePermissions {
  /**
   * A result whose code is not 1 is left untouched for other handlers in the same activity.
   */
  private static final int requestCode = 1;

  private static final String[] permissions = new String[] {
    "android.permission.WRITE_EXTERNAL_STORAGE",
     "android.permission.READ_EXTERNAL_STORAGE",
    "android.permission.CAMERA"};

  private AddSitePermissions() {
  }

  static void withPermissionCheck(@NonNull AddSiteActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, permissions)) {
      target.startCaptureActivity();
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, permissions)) {
      // The activity must call proceed or cancel on this request; otherwise no system prompt is
      // shown.
      target.showRationaleForPermission(new PermissionRequest(target));
    } else {
      ActivityCompat.requestPermissions(target, permissions, requestCode);
    }
  }

  static void onRequestPermissionsResult(@NonNull AddSiteActivity target, int requestCode, int[] grantResults) {
    if (requestCode != AddSitePermissions.requestCode) {
      return;
    }
    // Passes only if grantResults is non-empty and every entry is granted.
    if (PermissionUtils.verifyPermissions(grantResults)) {
      target.startCaptureActivity();
    } else {
      // With no rationale advised after a refusal, the user is taken to have blocked future
      // prompts.
      if (!PermissionUtils.shouldShowRequestPermissionRationale(target, permissions)) {
        target.onPermissionNeverAskAgain();
      } else {
        target.onPermissionDenied();
      }
    }
  }

  private static final class PermissionRequest implements permissions.dispatcher.PermissionRequest {
    private final WeakReference<AddSiteActivity> weakTarget;

    private PermissionRequest(@NonNull AddSiteActivity target) {
      this.weakTarget = new WeakReference<AddSiteActivity>(target);
    }

    @Override
    public void proceed() {
      AddSiteActivity target = weakTarget.get();
      if (target == null) { // weak ref clear
        return;
      }
      // Reuses requestCode so this path and the direct request share one result handler.
      ActivityCompat.requestPermissions(target, permissions, requestCode);
    }

    @Override
    public void cancel() {
      AddSiteActivity target = weakTarget.get();
      if (target == null) { // weak ref clear
        return;
      }
      target.onPermissionDenied();
    }
  }
}
