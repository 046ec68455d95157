/*
 * Opens the private "scracth_and_win" preferences file and keeps a single editor for it. Changing
 * that name would lose previously stored values.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;

public class ScratchCardPrefs {
  public final SharedPreferences prefs;
  public final SharedPreferences.Editor editor;

  public ScratchCardPrefs(Context context) {
    prefs = context.getSharedPreferences("scracth_and_win",Context.MODE_PRIVATE);
    editor = prefs.edit();
  }
}
