/*
 * Gates ContractPaperActivity's onPermissionGranted on storage and camera permissions. There are
 * two routes to a grant: an immediate one in withPermissionCheck, or a later one once the prompt's
 * result is passed to onRequestPermissionsResult. The nested PermissionRequest ties a shown
 * rationale back into the prompt path.
 */
package com.dg.activity;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionUtils;

final class ContractPaperPermissions {
  /**
   * Code 7; onRequestPermissionsResult returns early for every other code.
   */
  private static final int requestCode = 7;

  private static final String[] permissions = new String[] {
    "android.permission.WRITE_EXTERNAL_STORAGE",
     "android.permission.READ_EXTERNAL_STORAGE",
    "android.permission.CAMERA"};

  private ContractPaperPermissions() {
  }

  /**
   * A grant already in place avoids any dialog; otherwise a rationale is preferred over a bare
   * prompt.
   */
  static void withPermissionCheck(@NonNull ContractPaperActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, permissions)) {
      target.onPermissionGranted();
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, permissions)) {
      target.showRationale(new PermissionRequest(target));
    } else {
      ActivityCompat.requestPermissions(target, permissions, requestCode);
    }
  }

  static void onRequestPermissionsResult(@NonNull ContractPaperActivity target, int requestCode, int[] grantResults) {
    if (requestCode != ContractPaperPermissions.requestCode) {
      return;
    }
    // Requires a non-empty grantResults with all entries granted.
    if (PermissionUtils.verifyPermissions(grantResults)) {
      target.onPermissionGranted();
    } else {
      // If the platform no longer advises a rationale after refusal, prompts are blocked, so
      // onNeverAskAgain is called.
      if (!PermissionUtils.shouldShowRequestPermissionRationale(target, permissions)) {
        target.onNeverAskAgain();
      } else {
        target.onPermissionDenied();
      }
    }
  }

  /**
   * A weak reference lets the activity be freed while a dialog still holds this request.
   */
  private static final class PermissionRequest implements permissions.dispatcher.PermissionRequest {
    private final WeakReference<ContractPaperActivity> weakTarget;

    private PermissionRequest(@NonNull ContractPaperActivity target) {
      this.weakTarget = new WeakReference<ContractPaperActivity>(target);
    }

    @Override
    public void proceed() {
      ContractPaperActivity target = weakTarget.get();
      if (target == null) { // weak ref clear
        return;
      }
      // Uses the same code as the direct prompt, so its answer reaches the same handler.
      ActivityCompat.requestPermissions(target, permissions, requestCode);
    }

    @Override
    public void cancel() {
      ContractPaperActivity target = weakTarget.get();
      if (target == null) { // weak ref clear
        return;
      }
      target.onPermissionDenied();
    }
  }
}
