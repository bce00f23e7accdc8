/*
 * Declares no methods, so implementing it adds no behaviour.
 */
package com.dg.base;

public interface BaseMarker {
}
