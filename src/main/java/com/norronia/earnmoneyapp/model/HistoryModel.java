/*
 * Holds one history entry in public fields, with an empty constructor so the entry can be filled
 * field by field. amount is an Object because callers store either text or a number in it.
 */
package com.norronia.earnmoneyapp.model;

/** One entry of a history list: Withdraw/<uid>/<key> (a redeem request), as the redeem flows write it. */
public class HistoryModel {
    public String type, phone, name, uid, id, status, image;
    /** The item's name (Redeem and Shop cards) or a number of dollars or coins (the redeem fragments). */
    public Object amount;

    public HistoryModel() {
    }

    public String getPhone() {
        return phone;
    }

    public String getStatus() {
        return status;
    }

    public String getImage() {
        return image;
    }
}
