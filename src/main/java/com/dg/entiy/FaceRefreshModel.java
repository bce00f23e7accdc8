package com.dg.entiy;

/**
 * EventBus event posted when a worker leaves or re-enters the team, asking face screens to re-sync their face library.
 */
public class FaceRefreshModel {
}
