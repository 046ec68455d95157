// Stand-in for the Tapjoy offer wall (not served): a request error; the stand-in never fails.
package com.tapjoy;

/**
 * Empty here; the real class holds an error code and message.
 */
public class TJError {
}
