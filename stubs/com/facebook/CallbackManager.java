// Stand-in for the Facebook login SDK (not served): hands an activity result to the callback registered for its request code.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);
}
