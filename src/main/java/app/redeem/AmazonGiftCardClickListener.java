/*
 * Handles the Amazon gift card button. A tap asks Dexter for external storage read and write
 * permissions. If both are granted, it creates the export folder and passes the selected card
 * value and the current coin balance to WithdrawHost.withdraw. The balance is parsed from
 * withdrawHost.coinsText, which ProfileDetailsListener fills, so it is the last value shown on
 * screen. If any permission is denied, a toast is shown and nothing is withdrawn.
 */
package app.redeem;

import app.util.AppUtils;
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

public class AmazonGiftCardClickListener implements View.OnClickListener {
    public final WithdrawHost withdrawHost;

    public AmazonGiftCardClickListener(WithdrawHost withdrawHost) {
        this.withdrawHost = withdrawHost;
    }

    @Override
    public void onClick(View view) {
        Dexter.withContext(withdrawHost.getLifecycleActivity())
                .withPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                .withListener(new MultiplePermissionsListener() {

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continuing the token lets the system permission dialog appear again
                        // without a rationale screen of its own.
                        token.continuePermissionRequest();
                    }

                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {

                            String path = Environment.getExternalStorageDirectory() + "/Earning App/Amazon Gift Card";
                            File dir = new File(path);
                            // mkdirs also creates any missing parent folders, and the withdrawal
                            // below runs whatever mkdirs returns.
                            dir.mkdirs();
                            int coins = AppUtils.readInt(withdrawHost.coinsText);
                            // Only the amazon25 and amazon50 buttons lead to a withdrawal; with no
                            // button checked the id is -1, the default case runs, and the tap has
                            // no effect.
                            switch (withdrawHost.radioGroup.getCheckedRadioButtonId()) {

                                case R.id.amazon25:
                                    // The second argument is the card value; for example, amazon25
                                    // with 4000 coins shown calls withdraw(host, 25, 4000), and
                                    // withdraw decides what that costs.
                                    WithdrawHost.withdraw(withdrawHost, 25, coins);
                                    break;

                                case R.id.amazon50:
                                    WithdrawHost.withdraw(withdrawHost, 50, coins);
                                    break;

                                default:
                                    break;
                            }

                        } else {
                            Toast.makeText(withdrawHost.getContext(), withdrawHost.getString(R.string.Please_allow_permissions), Toast.LENGTH_SHORT).show();
                        }
                    }
                }).check();
    }
}
