// Stand-in for the survey wall SDK (not served): the wall's user record, read from JSON.
package com.wannads.sdk.entities;

/** sub_id is the wall's profile id; it is 0 until the profile has been saved. */
public class WannadsUser {
    public int sub_id;

    public int getSub_id() {
        return sub_id;
    }
}
