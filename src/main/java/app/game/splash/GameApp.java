/*
 * Keeps the running Application in a static field once onCreate runs, and the Companion object
 * hands it to code that has no Context. Before that, getApplication returns null.
 */
package app.game.splash;

import android.app.Application;

public class GameApp extends Application {

    public static final Companion Companion = new Companion();

    private static GameApp application;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
    }

    public static final class Companion {

        public Application getApplication() {
            return application;
        }
    }
}
