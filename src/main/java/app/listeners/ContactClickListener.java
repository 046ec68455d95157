/*
 * Opens the Contact screen from GamesActivity whenever the attached view is clicked, starting it
 * as a plain explicit intent with no extras.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.norronia.earnmoneyapp.Contact;
import com.norronia.earnmoneyapp.GamesActivity;

public class ContactClickListener implements View.OnClickListener {
    public final GamesActivity activity;

    public ContactClickListener(GamesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, Contact.class);
        activity.startActivity(intent);
    }

}
