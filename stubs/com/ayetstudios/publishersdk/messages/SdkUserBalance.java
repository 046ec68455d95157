// Stand-in for the ayeT offer wall (not served): the user's balance on the wall.
package com.ayetstudios.publishersdk.messages;

public class SdkUserBalance {

    private final int availableBalance;

    public SdkUserBalance(int availableBalance) {
        this.availableBalance = availableBalance;
    }

    public int getAvailableBalance() {
        return availableBalance;
    }
}
