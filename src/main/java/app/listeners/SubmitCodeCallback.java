package app.listeners;

import static r1.b.b.a.a.H;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import com.norronia.earnmoneyapp.R;

public class SubmitCodeCallback implements r1.f.d.s.q_2
{
    public final SubmitCodeListener listener;
    public final String code;

    public SubmitCodeCallback(SubmitCodeListener listener, String code)
    {
        this.listener = listener;
        this.code = code;
    }

    @Override
    public void a(r1.f.d.s.c databaseError)
    {
        Toast.makeText(listener.activity, H("Error: ").append(databaseError.b).toString(), Toast.LENGTH_SHORT).show();
        listener.activity.finish();
    }

    @Override
    public void b(r1.f.d.s.b snapshot)
    {
        final String referCode = r1.f.d.s.u.y0.o.a.b(snapshot.a("referCode").a_4.a.getValue(), String.class);
        if (code.equals(referCode))
        {
            Toast.makeText(listener.activity, listener.activity.getString(R.string.You_cannot_input_your_own_code), Toast.LENGTH_SHORT).show();
            return;
        }

        listener.statusView.setText(listener.activity.getString(R.string.Please_wait));
        listener.progressBar.setVisibility(View.VISIBLE);

        new Handler(Looper.getMainLooper())
        .postDelayed(new SubmitCodeRetryTask(this), 3000);
    }
}
