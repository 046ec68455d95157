/*
 * Holds a user's profile in public fields. The empty constructor serves field-by-field filling,
 * and the four-argument one builds a fresh account, whose counters keep int's default 0.
 */
package com.norronia.earnmoneyapp.model;

/** A user's record at Users/<uid>. */
public class ProfileModel {
    public String name, email, image, deviceID, referCode;
    public int coins, ads, spins, referCoins;

    public ProfileModel() {
    }

    /** A new account's record: no coins yet, and its uid's start as the code it shares with friends. */
    public ProfileModel(String name, String email, String deviceID, String uid) {
        this.name = name;
        this.email = email;
        this.deviceID = deviceID;
        // Takes the first eight characters and upper-cases them: uid "abcd1234xyz" gives
        // "ABCD1234". A uid shorter than eight characters throws StringIndexOutOfBoundsException.
        this.referCode = uid.substring(0, 8).toUpperCase();
        this.image = "";
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getImage() {
        return image;
    }

    public int getCoins() {
        return coins;
    }

    public int getAds() {
        return ads;
    }

    public int getSpins() {
        return spins;
    }

    public int getReferCoins() {
        return referCoins;
    }
}
