/*
 * Returns a constant name, "game_info", from a static method on a nested class, so no instance is
 * needed.
 */
package ufiekmnn.kdgeit.splash;

public class GameInfo {

    public static class PreferenceNameProvider {

        public static String getPreferenceName() {
            return "game_info";
        }
    }
}
