package com.dg.entiy;

/**
 * EventBus event posted by the face settings screen; position 0 asks the geofence screen to
 * reload its fences and face data.
 */
public class PlayClockUpEvent {
    public final int position;

    public PlayClockUpEvent(int position) {
        this.position = position;
    }
}
