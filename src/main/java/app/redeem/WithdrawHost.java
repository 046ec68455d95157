/*
 * Runs the gift card redeem screen. onViewCreated sets the shared fragment fields, subscribes to
 * the user record and wires the submit button. withdraw checks the price, then picks a random
 * matching code with a one-time query. giveCode lowers the balance, files a Pending request under
 * Withdraw/<uid>, and writes and opens a one-page PDF receipt.
 */
package app.redeem;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.norronia.earnmoneyapp.R;
import com.norronia.earnmoneyapp.model.AmazonModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Random;

/**
 * The Amazon gift card screen: $25 for 15000 coins or $50 for 30000. A code of that value from
 * "Gift Cards/Amazon" goes to the user with a Withdraw request and a PDF receipt, as on the Google card screen.
 */
public class WithdrawHost extends RedeemParentFragment {

    public RadioGroup radioGroup;
    public Dialog loadingDialog;
    /**
     * Printed on the receipt's Name and Email lines.
     */
    public String name;
    public String email;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_amazon, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        radioGroup = view.findViewById(R.id.radioGroup);
        coinsText = view.findViewById(R.id.coinsTv);
        loadingDialog = new Dialog(getContext());
        loadingDialog.setContentView(R.layout.loading_dialog);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Not cancellable, so a back press does not hide it while a redeem runs; both query
        // outcomes that end the flow early dismiss it.
        loadingDialog.setCancelable(false);
        currentUser = FirebaseAuth.getInstance().getCurrentUser();
        // Needs a signed-in user, because getUid is called directly on the result of
        // getCurrentUser.
        userRef = FirebaseDatabase.getInstance().getReference().child("Users").child(currentUser.getUid());
        // A persistent listener: it fires now and again on every change to the record until it is
        // removed.
        userRef.addValueEventListener(new ProfileDetailsListener(this));
        view.findViewById(R.id.submitBtn).setOnClickListener(new AmazonGiftCardClickListener(this));
    }

    /** Redeems an {@code amount} dollar card when {@code coins} cover its price. */
    public static void withdraw(WithdrawHost host, int amount, int coins) {
        // Any amount other than 50 costs 15000, e.g. 25 gives 15000 and 50 gives 30000.
        int price = amount == 50 ? 30000 : 15000;
        if (coins < price) {
            Toast.makeText(host.getContext(), host.getString(R.string.You_do_not_have_enough_coins), Toast.LENGTH_SHORT).show();
            return;
        }
        host.loadingDialog.show();
        // Reads once the codes whose queried child equals the requested dollar amount.
        FirebaseDatabase.getInstance().getReference().child("Gift Cards").child("Amazon")
                .orderByChild("amazon").equalTo(amount)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot codes) {
                        if (codes.getChildrenCount() == 0) {
                            Toast.makeText(host.getContext(), host.getString(R.string.No_gift_codes_left), Toast.LENGTH_SHORT).show();
                            host.loadingDialog.dismiss();
                            return;
                        }
                        Iterator<DataSnapshot> children = codes.getChildren().iterator();
                        // Skips a random number of codes, below the total, and takes the next one,
                        // so each matching code is equally likely. For example, with 3 codes a
                        // draw of 2 skips two and returns the third.
                        for (int skip = new Random().nextInt((int) codes.getChildrenCount()); skip > 0; skip--) {
                            children.next();
                        }
                        // The new balance is computed from the coins passed in, not read again
                        // from the database.
                        host.giveCode(amount, coins - price, children.next().getValue(AmazonModel.class));
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                        Toast.makeText(host.getContext(), "Error: " + error.getMessage(), Toast.LENGTH_SHORT).show();
                        host.loadingDialog.dismiss();
                    }
                });
    }

    private void giveCode(int amount, int coinsLeft, AmazonModel code) {
        HashMap<String, Object> coins = new HashMap<>();
        coins.put("coins", coinsLeft);
        // Updates only the coins child and leaves the rest of the record as it is;
        // WithdrawCompleteListener receives the outcome.
        userRef.updateChildren(coins).addOnCompleteListener(new WithdrawCompleteListener(this));

        DatabaseReference withdrawals = FirebaseDatabase.getInstance().getReference().child("Withdraw").child(currentUser.getUid());
        // push() creates a unique key, which is used both as the child name and in the request's
        // id field.
        String id = withdrawals.push().getKey();
        HashMap<String, Object> request = new HashMap<>();
        request.put("type", "amazon");
        request.put("amount", amount);
        request.put("phone", code.getAmazonCode());
        request.put("name", " ");
        request.put("id", id);
        request.put("status", "Pending");
        request.put("uid", currentUser.getUid());
        // Not awaited: the receipt below is built whether or not these writes succeed.
        withdrawals.child(id).setValue(request);

        // The English locale keeps the AM/PM marker in English whatever the app language is.
        String date = new SimpleDateFormat("dd/MM/yyyy h:mm a", Locale.ENGLISH).format(new Date());
        String[] lines = {"Date: " + date, "Name: " + name, "Email: " + email, "Redeem ID: " + code.getId(), "",
                "Amazon Claim Code: " + code.getAmazonCode()};
        PdfDocument document = new PdfDocument();
        // A single page of 800 by 800 points, numbered 1.
        PdfDocument.Page page = document.startPage(new PdfDocument.PageInfo.Builder(800, 800, 1).create());
        Paint paint = new Paint();
        for (int i = 0; i < lines.length; i++) {
            // Each line sits 16 points below the last, starting at baseline 12, so the six lines
            // land at 12 through 92 and the empty fifth line leaves a gap.
            page.getCanvas().drawText(lines[i], 10, 12 + 16 * i, paint);
        }
        document.finishPage(page);
        File file = new File(Environment.getExternalStorageDirectory() + "/Earning App/Amazon Gift Card/"
                + System.currentTimeMillis() + currentUser.getUid() + "amazonCode.pdf");
        // A failure to open or write the file is caught and printed, and the code still closes the
        // document and launches the viewer.
        try (FileOutputStream out = new FileOutputStream(file)) {
            document.writeTo(out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        document.close();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/pdf");
        // NO_HISTORY keeps the viewer out of the back stack once the user leaves it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        try {
            // Wrapped in a chooser titled "Open with". An ActivityNotFoundException becomes a
            // toast asking for a PDF reader.
            startActivity(Intent.createChooser(intent, "Open with"));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getContext(), getString(R.string.Please_install_pdf_reader), Toast.LENGTH_SHORT).show();
        }
    }
}
