package com.norronia.earnmoneyapp.model;

/** One entry of History Coins/<uid>/<key> (coins earned); same fields as a redeem request. */
public class CoinsModelHistory extends HistoryModel {
}
