/*
 * Runs BorrowMoneyActivity's onStoragePermissionGranted after storage and camera access are held,
 * even though three permissions are checked. withPermissionCheck starts the flow. The system's
 * reply must be forwarded to onRequestPermissionsResult with the code it was issued under. The
 * PermissionRequest lets a rationale dialog resume or abandon the request.
 */
package com.dg.activity;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionUtils;

final class BorrowMoneyPermissions {
  /**
   * Results with any code other than 3 fall through the early return.
   */
  private static final int requestCode = 3;

  private static final String[] permissions = new String[] {
    "android.permission.WRITE_EXTERNAL_STORAGE",
     "android.permission.READ_EXTERNAL_STORAGE",
    "android.permission.CAMERA"};

  private BorrowMoneyPermissions() {
  }

  /**
   * Every listed permission must already be granted for the callback to run immediately.
   */
  static void withPermissionCheck(@NonNull BorrowMoneyActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, permissions)) {
      target.onStoragePermissionGranted();
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, permissions)) {
      target.showRationale(new PermissionRequest(target));
    } else {
      ActivityCompat.requestPermissions(target, permissions, requestCode);
    }
  }

  static void onRequestPermissionsResult(@NonNull BorrowMoneyActivity target, int requestCode, int[] grantResults) {
    if (requestCode != BorrowMoneyPermissions.requestCode) {
      return;
    }
    // Fails on an empty array and on any single non-granted entry.
    if (PermissionUtils.verifyPermissions(grantResults)) {
      target.onStoragePermissionGranted();
    } else {
      // No rationale advised after a denial means the system will no longer prompt.
      if (!PermissionUtils.shouldShowRequestPermissionRationale(target, permissions)) {
        target.onPermissionNeverAskAgain();
      } else {
        target.onPermissionDenied();
      }
    }
  }

  private static final class PermissionRequest implements permissions.dispatcher.PermissionRequest {
    private final WeakReference<BorrowMoneyActivity> weakTarget;

    private PermissionRequest(@NonNull BorrowMoneyActivity target) {
      this.weakTarget = new WeakReference<BorrowMoneyActivity>(target);
    }

    /**
     * Re-issues the request under the same code, so the answer lands in
     * onRequestPermissionsResult.
     */
    @Override
    public void proceed() {
      BorrowMoneyActivity target = weakTarget.get();
      if (target == null) { // weak ref clear
        return;
      }
      ActivityCompat.requestPermissions(target, permissions, requestCode);
    }

    /**
     * Does nothing if the activity was already collected; otherwise reports denial.
     */
    @Override
    public void cancel() {
      BorrowMoneyActivity target = weakTarget.get();
      if (target == null) { // weak ref clear
        return;
      }
      target.onPermissionDenied();
    }
  }
}
