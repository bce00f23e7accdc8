/*
 * Routes ServiceFragment's permission check: when all PERMISSIONS are held it calls
 * onPermissionGranted at once, otherwise it shows the fragment's rationale dialog or requests them
 * with REQUEST_CODE. The fragment must forward its permission result to onPermissionsResult, which
 * reports granted, denied, or never-ask-again.
 */
package com.dg.fragment;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * Permission flow for ServiceFragment's attendance and face entries, in the form PermissionsDispatcher
 * gives its helpers: all of the fragment's PERMISSIONS must be granted for onPermissionGranted to run.
 */
final class ServicePermissionHelper {

  /**
   * Results are matched on this code; any other permission request in ServiceFragment needs a
   * different code.
   */
  private static final int REQUEST_CODE = 6;

  private ServicePermissionHelper() {
  }

  static void checkPermissions(@NonNull ServiceFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.requireActivity(), target.PERMISSIONS)) {
      target.onPermissionGranted();
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, target.PERMISSIONS)) {
      target.showRationaleDialog(new ServicePermissionRequest(target));
    } else {
      target.requestPermissions(target.PERMISSIONS, REQUEST_CODE);
    }
  }

  static void onPermissionsResult(@NonNull ServiceFragment target, int requestCode, int[] grantResults) {
    if (requestCode != REQUEST_CODE) {
      return;
    }
    if (PermissionUtils.verifyPermissions(grantResults)) {
      target.onPermissionGranted();
    } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, target.PERMISSIONS)) {
      target.onPermissionNeverAskAgain();
    } else {
      target.onPermissionDenied();
    }
  }

  /**
   * Holds the fragment weakly so an open rationale dialog does not keep a destroyed fragment
   * alive; proceed and cancel then do nothing.
   */
  private static final class ServicePermissionRequest implements PermissionRequest {
    private final WeakReference<ServiceFragment> weakTarget;

    private ServicePermissionRequest(@NonNull ServiceFragment target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      ServiceFragment target = weakTarget.get();
      if (target != null) {
        target.requestPermissions(target.PERMISSIONS, REQUEST_CODE);
      }
    }

    @Override
    public void cancel() {
      ServiceFragment target = weakTarget.get();
      if (target != null) {
        target.onPermissionDenied();
      }
    }
  }
}
