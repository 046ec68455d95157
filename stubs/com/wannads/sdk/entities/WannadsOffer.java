// Stand-in for the survey wall SDK (not served): one offer of the wall, read from JSON.
package com.wannads.sdk.entities;

public class WannadsOffer {
    public String title;
    public int points;
}
