// Stand-in for Facebook Audience Network (not served): the common type of its ads.
package com.facebook.ads;

public interface Ad {
}
