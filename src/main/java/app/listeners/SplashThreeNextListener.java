/*
 * Next button on the third splash screen: it opens splash_two without finishing the current
 * activity, so this screen stays on the back stack.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.norronia.earnmoneyapp.splash_three;
import com.norronia.earnmoneyapp.splash_two;

public class SplashThreeNextListener implements View.OnClickListener{

    public final splash_three splashThree;

    public SplashThreeNextListener(splash_three splashThree){
        this.splashThree=splashThree;
    }

    @Override
    public void onClick(View view) {
        Intent intent=new Intent(splashThree,splash_two.class);
        splashThree.startActivity(intent);
    }
}
