/*
 * Runs the gift-card redeem button. It requests external storage read and write permissions
 * through Dexter, and only when both are granted does it create the app folder, read the displayed
 * balance and pass it with the chosen card value to GiftCardFragment.checkCoinsAndRedeem. A denial
 * shows a toast and redeems nothing.
 */
package app.redeem;

import android.Manifest;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.norronia.earnmoneyapp.R;

import java.io.File;
import java.util.List;

public class GiftCardClickListener implements View.OnClickListener
{
    public final GiftCardFragment fragment;

    public GiftCardClickListener(GiftCardFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        Dexter.withContext(this.fragment.getLifecycleActivity()).
                withPermissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE).withListener(new MultiplePermissionsListener()
        {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report)
            {
                if (report.areAllPermissionsGranted())
                {
                    // mkdirs also creates missing parent folders and does nothing if the path
                    // already exists.
                    File file = new File(Environment.getExternalStorageDirectory() + "/Earning App/Google Gift Card");
                    file.mkdirs();
                    // The balance comes from the on-screen text; parseInt throws if that text
                    // isn't an integer.
                    int coins = Integer.parseInt(GiftCardClickListener.this.fragment.coinsText.getText().toString());
                    // The checked radio id picks the card value, 5 or 10; with nothing checked the
                    // id is -1 and nothing is redeemed.
                    switch (GiftCardClickListener.this.fragment.paymentGroup.getCheckedRadioButtonId())
                    {
                        case R.id.google5:
                            GiftCardFragment.checkCoinsAndRedeem(GiftCardClickListener.this.fragment, 5, coins);
                            break;
                        case R.id.google10:
                            GiftCardFragment.checkCoinsAndRedeem(GiftCardClickListener.this.fragment, 10, coins);
                            break;
                    }
                }
                else
                {
                    Toast.makeText(
                            GiftCardClickListener.this.fragment.getContext(),
                            GiftCardClickListener.this.fragment.getString(R.string.Please_allow_permissions),
                            Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token)
            {
                // Continuing without a custom explanation lets the system permission prompt appear
                // again.
                token.continuePermissionRequest();
            }
        }).check();
    }
}
