/*
 * Handles the send button of the feedback dialog. When text is present, it closes the dialog and
 * builds a mailto URI: the recipient comes from a string resource, the subject is the app name and
 * the body is the typed text. It then asks the system for an app that handles ACTION_SENDTO. When
 * the field is empty, it keeps the dialog open and shows a short toast instead.
 */
package app.listeners;

import app.util.AppUtils;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.norronia.earnmoneyapp.R;

/**
 * Sends the feedback text by e-mail to the feedback address.
 * If no feedback text was entered, a toast asks for it.
 */
public final class FeedbackSendClickListener implements View.OnClickListener {

    /**
     * The feedback input field
     */
    public final EditText feedbackInput;

    /**
     * The feedback dialog
     */
    public final AlertDialog dialog;

    /**
     * The Activity that the listener is called from
     */
    public final Activity activity;

    /**
     * Sends the feedback e-mail, or shows a toast when the feedback is empty
     *
     * @param v The View object that was clicked
     */
    public final void onClick(View v) {

        // AppUtils.isEmpty decides the branch. On the empty branch the dialog stays open so the
        // user can still type.
        if (!AppUtils.isEmpty(feedbackInput)) {
            dialog.dismiss();

            String feedbackData = feedbackInput.getText().toString();

            // Subject and body pass through Uri.encode so that spaces, ampersands and line breaks
            // in the text cannot split the query. The cc parameter is left blank.
            String mailData = new StringBuilder("mailto:").append(activity.getString(R.string.feedback_mail)).append("?cc=&subject=").append(Uri.encode(activity.getString(R.string.app_name))).append("&body=").append(Uri.encode(feedbackData)).toString();

            // ACTION_SENDTO with a mailto URI narrows the matching apps to ones that handle mail
            // addresses.
            Intent mail = new Intent(Intent.ACTION_SENDTO);
            mail.setData(Uri.parse(mailData));

            // If no installed app accepts the intent, the exception is caught and the click ends
            // silently, with the dialog already dismissed.
            try {
                activity.startActivity(mail);
            } catch (ActivityNotFoundException exception) {
                // No app can send the e-mail
            }
        } else {

            int messageId = R.string.empty_feedback;
            StringBuilder builder = new StringBuilder("");
            String message = builder.append(activity.getString(messageId)).toString();
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * Class Constructor
     */
    public FeedbackSendClickListener(EditText feedbackInput, AlertDialog feedbackDialog, Activity activity) {
        this.feedbackInput = feedbackInput;
        this.dialog = feedbackDialog;
        this.activity = activity;
    }
}
