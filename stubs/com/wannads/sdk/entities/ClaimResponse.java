// Stand-in for the survey wall SDK (not served): the wall's answer to a claim, read from JSON.
package com.wannads.sdk.entities;

public class ClaimResponse {
    public String message;
}
