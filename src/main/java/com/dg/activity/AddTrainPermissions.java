/*
 * Lets AddTrainActivity continue in onPermissionGranted once storage and camera permissions are
 * held, asking for them if needed. withPermissionCheck decides between running at once, showing a
 * rationale, or prompting. The prompt's answer reaches onRequestPermissionsResult, which splits
 * refusals into plain denial and never-ask-again.
 */
package com.dg.activity;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionUtils;

final class AddTrainPermissions {
  /**
   * Request code 2; results tagged with other codes return without calling the activity.
   */
  private static final int requestCode = 2;

  private static final String[] permissions = new String[] {
    "android.permission.WRITE_EXTERNAL_STORAGE",
     "android.permission.READ_EXTERNAL_STORAGE",
    "android.permission.CAMERA"};

  private AddTrainPermissions() {
  }

  /**
   * Checks run in order: granted, then rationale, then a direct system prompt.
   */
  static void withPermissionCheck(@NonNull AddTrainActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, permissions)) {
      target.onPermissionGranted();
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, permissions)) {
      target.showRationale(new PermissionRequest(target));
    } else {
      ActivityCompat.requestPermissions(target, permissions, requestCode);
    }
  }

  static void onRequestPermissionsResult(@NonNull AddTrainActivity target, int requestCode, int[] grantResults) {
    if (requestCode != AddTrainPermissions.requestCode) {
      return;
    }
    // Example: grantResults {granted, granted, denied} fails this check and goes to the refusal
    // branch.
    if (PermissionUtils.verifyPermissions(grantResults)) {
      target.onPermissionGranted();
    } else {
      // The rationale flag is read after the refusal, so false here means further prompts are
      // blocked.
      if (!PermissionUtils.shouldShowRequestPermissionRationale(target, permissions)) {
        target.onPermissionNeverAskAgain();
      } else {
        target.onPermissionDenied();
      }
    }
  }

  /**
   * Only a weak reference is kept, letting the activity be collected while a dialog holds this
   * object.
   */
  private static final class PermissionRequest implements permissions.dispatcher.PermissionRequest {
    private final WeakReference<AddTrainActivity> weakTarget;

    private PermissionRequest(@NonNull AddTrainActivity target) {
      this.weakTarget = new WeakReference<AddTrainActivity>(target);
    }

    @Override
    public void proceed() {
      AddTrainActivity target = weakTarget.get();
      if (target == null) { // weak ref clear
        return;
      }
      ActivityCompat.requestPermissions(target, permissions, requestCode);
    }

    @Override
    public void cancel() {
      AddTrainActivity target = weakTarget.get();
      if (target == null) { // weak ref clear
        return;
      }
      // Declining the rationale is reported as an ordinary denial, not as never-ask-again.
      target.onPermissionDenied();
    }
  }
}
