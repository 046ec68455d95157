// Stand-in for the survey wall SDK (not served): the address service's answer, read from JSON.
package com.wannads.sdk.entities;

/** The address the wall sees for this device and the postal-code pattern of its country. */
public class ExternalIpResponse {
    public String ip;
    public String postal_code_regex;

    public String getIp() {
        return ip;
    }
}
