// Stand-in for the ArcSoft ArcFace Android SDK (com.arcsoft.face / com.arcsoft.imageutil), written
// for this project: a pure-Java engine with only the members the app calls.
package com.arcsoft.face.enums;

/** The CPU ABI the SDK would load its native libraries for. */
public enum RuntimeABI {
    ANDROID_ABI_ARM32,
    ANDROID_ABI_ARM64,
    ANDROID_ABI_UNSUPPORTED
}
