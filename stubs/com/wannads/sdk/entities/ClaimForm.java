// Stand-in for the survey wall SDK (not served): a claim about an offer that did not pay, sent as JSON.
package com.wannads.sdk.entities;

public class ClaimForm {
    public String offer;
    public String message;

    public ClaimForm(String offer, String message) {
        this.offer = offer;
        this.message = message;
    }
}
