/*
 * Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh.layout), written for this project.
 */
package com.scwang.smartrefresh.layout.api;

/** Marker type for a header view; the stand-in has no header of its own and reports null. */
public interface RefreshHeader {
}
