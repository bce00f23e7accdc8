/*
 * Runs InfoSurerActivity's onReadPhoneStateGranted once the single phone-state permission is held.
 * withPermissionCheck either calls it right away, shows a phone-state rationale, or prompts the
 * system. The prompt result must be passed into onRequestPermissionsResult. That method repeats
 * the success call or reports a denial or a blocked prompt.
 */
package com.dg.activity;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionUtils;

final class InfoSurerPermissions {
  /**
   * Code 12; results carrying other codes are ignored.
   */
  private static final int requestCode = 12;

  /**
   * One permission, so a normal result array has one entry.
   */
  private static final String[] permissions = new String[] {
    "android.permission.READ_PHONE_STATE"};

  private InfoSurerPermissions() {
  }

  static void withPermissionCheck(@NonNull InfoSurerActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, permissions)) {
      target.onReadPhoneStateGranted();
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, permissions)) {
      target.showPhoneStateRationale(new PermissionRequest(target));
    } else {
      ActivityCompat.requestPermissions(target, permissions, requestCode);
    }
  }

  static void onRequestPermissionsResult(@NonNull InfoSurerActivity target, int requestCode, int[] grantResults) {
    if (requestCode != InfoSurerPermissions.requestCode) {
      return;
    }
    // Example: {granted} passes; {denied} or an empty array does not.
    if (PermissionUtils.verifyPermissions(grantResults)) {
      target.onReadPhoneStateGranted();
    } else {
      // If no rationale is advised after the refusal, the user has turned off further prompts.
      if (!PermissionUtils.shouldShowRequestPermissionRationale(target, permissions)) {
        target.onPhoneStateNeverAskAgain();
      } else {
        target.onPhoneStateDenied();
      }
    }
  }

  /**
   * Weakly referencing the activity stops a pending dialog from retaining it.
   */
  private static final class PermissionRequest implements permissions.dispatcher.PermissionRequest {
    private final WeakReference<InfoSurerActivity> weakTarget;

    private PermissionRequest(@NonNull InfoSurerActivity target) {
      this.weakTarget = new WeakReference<InfoSurerActivity>(target);
    }

    @Override
    public void proceed() {
      InfoSurerActivity target = weakTarget.get();
      if (target == null) { // weak ref clear
        return;
      }
      ActivityCompat.requestPermissions(target, permissions, requestCode);
    }

    @Override
    public void cancel() {
      InfoSurerActivity target = weakTarget.get();
      if (target == null) { // weak ref clear
        return;
      }
      // Cancel reports the same denial as a refused prompt.
      target.onPhoneStateDenied();
    }
  }
}
