/*
 * Starts the game screen. On creation it registers itself with the engine's GlobalObject and
 * CCHelper, then stores the launch intent's extras and the default locale's country in
 * SessionHolder for later reads. The two public methods are called back from the script side to
 * hide the splash view and to switch orientation.
 */
package ufiekmnn.kdgeit.splash;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import com.cocos.lib.CCHelper;
import com.cocos.lib.GlobalObject;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import ufiekmnn.kdgeit.R;

public class SplashActivity extends Activity {

    private View splash;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        splash = findViewById(R.id.splash);
        GlobalObject.setActivity(this);
        GlobalObject.setExternalDir(getExternalFilesDir(null).getAbsolutePath());
        CCHelper.getInstance().init(this);
        Map<String, Object> extras = new HashMap<>();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Copies every extra as stored, whatever its type. With no extras the map stays empty
            // rather than null.
            for (String key : bundle.keySet()) {
                extras.put(key, bundle.get(key));
            }
        }
        // getCountry gives the region code of the default locale, such as "FR" for Locale.FRANCE,
        // as the getData test checks.
        SessionHolder.session = new SessionHolder.SessionData(Locale.getDefault().getCountry(), extras);
    }

    // The script calls come from the game's thread.
    public void hideSplash() {
        // Views may only be changed on the UI thread, so the change is posted there.
        runOnUiThread(() -> splash.setVisibility(View.GONE));
    }

    public void requestOrientation(boolean isPortrait) {
        // true requests portrait and false requests landscape. No other orientation can be
        // requested this way.
        setRequestedOrientation(isPortrait ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }
}
