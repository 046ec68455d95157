// Stand-in for the survey wall SDK (not served): the wall itself, listing the survey providers, the offers
// and the user's claims from the wall's web service, with a form to claim an offer that did not pay.
package com.wannads.sdk;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norronia.earnmoneyapp.R;
import com.wannads.sdk.entities.ClaimForm;
import com.wannads.sdk.entities.ClaimResponse;
import com.wannads.sdk.entities.WannadsClaim;
import com.wannads.sdk.entities.WannadsOffer;
import com.wannads.sdk.entities.WannadsSurveysProvider;

import app.survey.ClaimSubmitTask;
import app.survey.ClaimsFetchTask;
import app.survey.OffersFetchTask;
import app.survey.ProvidersFetchTask;
import app.survey.WallSession;

public class SurveysOfferWallActivity extends AppCompatActivity {

    public static final String CATEGORY = "all";

    public TextView providers;
    public LinearLayout offers;
    public TextView claims;
    public EditText claimOffer;
    public EditText claimMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.surveys_offer_wall);
        providers = findViewById(R.id.survey_providers);
        offers = findViewById(R.id.survey_offers);
        claims = findViewById(R.id.survey_claims);
        claimOffer = findViewById(R.id.claim_offer);
        claimMessage = findViewById(R.id.claim_message);
        WallSession session = WallSession.getInstance();
        new ProvidersFetchTask(session, result -> {
            StringBuilder names = new StringBuilder();
            for (WannadsSurveysProvider provider : (WannadsSurveysProvider[]) result) {
                names.append(names.length() == 0 ? "" : ", ").append(provider.name);
            }
            providers.setText(names);
        }).execute();
        new OffersFetchTask(session, CATEGORY, result -> {
            offers.removeAllViews();
            for (WannadsOffer offer : (WannadsOffer[]) result) {
                TextView row = new TextView(this);
                row.setText(offer.title + " (" + offer.points + ")");
                offers.addView(row);
            }
        }).execute();
        loadClaims(session);
        findViewById(R.id.claim_send).setOnClickListener(v -> new ClaimSubmitTask(session,
                new ClaimForm(claimOffer.getText().toString(), claimMessage.getText().toString()), result -> {
            Toast.makeText(this, result == null ? getString(R.string.survey_claim_error)
                    : ((ClaimResponse) result).message, Toast.LENGTH_SHORT).show();
            loadClaims(session);
        }).execute());
    }

    private void loadClaims(WallSession session) {
        new ClaimsFetchTask(session, result -> {
            StringBuilder text = new StringBuilder();
            for (WannadsClaim claim : (WannadsClaim[]) result) {
                text.append(claim.offer).append(": ").append(claim.status).append('\n');
            }
            claims.setText(text.toString().trim());
        }).execute();
    }
}
