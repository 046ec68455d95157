package com.norronia.earnmoneyapp.model;

/** One entry of a history list: Withdraw/<uid>/<key> (a redeem request), as the redeem flows write it. */
public class HistoryModel {
    public String type, amount, phone, name, uid, id, status, image;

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
