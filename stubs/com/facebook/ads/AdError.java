// Stand-in for Facebook Audience Network (not served): a load or show error; the stand-in never fails.
package com.facebook.ads;

/**
 * Empty here; the real class carries an error code and message.
 */
public class AdError {
}
