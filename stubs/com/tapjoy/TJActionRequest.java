// Stand-in for the Tapjoy offer wall (not served): a purchase or reward request; the stand-in makes none.
package com.tapjoy;

/**
 * Empty here; the real interface has completed and cancelled.
 */
public interface TJActionRequest {
}
