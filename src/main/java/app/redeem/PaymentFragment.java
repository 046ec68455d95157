package app.redeem;

/** The redeem fragment type that the Etisalat listeners take; EtisalatFragment is one. */
public class PaymentFragment extends RedeemParentFragment {
}
