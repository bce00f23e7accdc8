/*
 * Runs the same flow for ContractOkFragment. If all three storage and camera permissions are held,
 * the grant callback runs at once. Otherwise the user sees a rationale through a PermissionRequest
 * or a direct system request, and that result must reach onPermissionsResult.
 */
package com.dg.fragment;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class ContractOkPermissions {
  /**
   * Results under any other request code are ignored by the default branch of onPermissionsResult.
   */
  private static final int REQUEST_CODE = 6;

  private static final String[] PERMISSIONS = {"android.permission.WRITE_EXTERNAL_STORAGE",
      "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"};

  private ContractOkPermissions() {
  }

  static void requestPermissions(@NonNull ContractOkFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSIONS)) {
      target.onCameraPermissionGranted();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSIONS)) {
        target.showPermissionRationale(new ContractOkPermissionRequest(target));
      } else {
        target.requestPermissions(PERMISSIONS, REQUEST_CODE);
      }
    }
  }

  static void onPermissionsResult(@NonNull ContractOkFragment target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CODE:
        // Every entry of grantResults must be granted; one refusal among the three sends control
        // to the denial branches.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.onCameraPermissionGranted();
        } else {
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSIONS)) {
            target.onPermissionNeverAskAgain();
          } else {
            target.onPermissionDenied();
          }
        }
        break;
      default:
        break;
    }
  }

  private static final class ContractOkPermissionRequest implements PermissionRequest {
    /**
     * Only a weak reference is kept, so each callback first checks that the fragment still exists.
     */
    private final WeakReference<ContractOkFragment> weakTarget;

    private ContractOkPermissionRequest(@NonNull ContractOkFragment target) {
      this.weakTarget = new WeakReference<ContractOkFragment>(target);
    }

    @Override
    public void proceed() {
      ContractOkFragment target = weakTarget.get();
      if (target == null) return;
      // proceed goes straight to the system request and skips the rationale check in
      // requestPermissions.
      target.requestPermissions(PERMISSIONS, REQUEST_CODE);
    }

    @Override
    public void cancel() {
      ContractOkFragment target = weakTarget.get();
      if (target == null) return;
      target.onPermissionDenied();
    }
  }
}
