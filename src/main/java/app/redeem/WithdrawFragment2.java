package app.redeem;

/** The redeem fragment type that DismissClickListener takes; FreeFragment is one. */
public class WithdrawFragment2 extends RedeemParentFragment {
}
