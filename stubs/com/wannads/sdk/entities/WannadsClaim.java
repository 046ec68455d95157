// Stand-in for the survey wall SDK (not served): one claim the user sent about an offer, read from JSON.
package com.wannads.sdk.entities;

public class WannadsClaim {
    public String offer;
    public String status;
}
