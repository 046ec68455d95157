/*
 * Each click sends an ACTION_GET_CONTENT intent limited to images, started from the stored
 * ProfileActivity so that the picked item comes back to that activity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.norronia.earnmoneyapp.ProfileActivity;

/** Profile's edit button: picks an image; ProfileActivity.onActivityResult takes it (request code 1). */
public class EditImageClickListener implements View.OnClickListener {
    public final ProfileActivity activity;

    public EditImageClickListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // The wildcard subtype admits any image format, such as PNG or JPEG.
        intent.setType("image/*");
        activity.startActivityForResult(intent, 1);
    }
}
