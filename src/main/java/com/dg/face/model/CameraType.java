package com.dg.face.model;

/** Kind of camera a preview frame comes from when liveness is checked; the app uses colour (RGB) cameras. */
public enum CameraType {
    RGB
}
