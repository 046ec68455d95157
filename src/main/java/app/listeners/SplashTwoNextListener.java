/*
 * Next button on the second splash screen: it opens splash_three and does not finish the current
 * activity, so Back returns here.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.norronia.earnmoneyapp.splash_three;
import com.norronia.earnmoneyapp.splash_two;

public class SplashTwoNextListener implements View.OnClickListener{

    public final splash_two splashTwo;

    public SplashTwoNextListener(splash_two splashTwo){
        this.splashTwo=splashTwo;
    }

    @Override
    public void onClick(View view) {
        Intent intent=new Intent(splashTwo,splash_three.class);
        splashTwo.startActivity(intent);
    }
}
