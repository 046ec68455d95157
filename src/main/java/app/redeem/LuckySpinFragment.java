package app.redeem;

/** TEMPORARY (issue 7 branch only): a bare LuckySpinFragment so that the redeem fragments host compiles. Issue 14 owns the real file; drop this commit at merge. */
public class LuckySpinFragment extends RedeemParentFragment {
}
