package app.listeners;

import android.widget.Toast;

import com.norronia.earnmoneyapp.WatchActivity;
import com.norronia.earnmoneyapp.model.ProfileModel;

import app.database.QueryError;
import app.database.Snapshot;
import app.database.ValueListener;
import app.database.mapping.ValueMapper;

public class WatchProfileListener implements ValueListener {
	public final WatchActivity activity;

	public WatchProfileListener(WatchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancelled(QueryError databaseError) {
		String error = "Error: " + databaseError.message;
		Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
		activity.finish();
	}

	@Override
	public void onDataChange(Snapshot dataSnapshot) {
		ProfileModel profileModel =
				ValueMapper.convert(dataSnapshot.indexedNode.node.getValue(), ProfileModel.class);
		activity.coinsText.setText(String.valueOf(profileModel.getAds()));
	}
}
