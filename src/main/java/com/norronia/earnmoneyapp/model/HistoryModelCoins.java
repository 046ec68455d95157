package com.norronia.earnmoneyapp.model;

/** One entry of Withdraw Coins/<uid>/<key> (a referral conversion); same fields as a redeem request. */
public class HistoryModelCoins extends HistoryModel {
}
