/*
 * Holds the launch session in one public static field. SessionData pairs a country code with a map
 * of extra values and returns both as they were given. The field is null until
 * SplashActivity.onCreate sets it, and each later onCreate replaces it.
 */
package ufiekmnn.kdgeit.splash;

import java.util.Map;

public class SessionHolder {

    public static SessionData session;

    public static class SessionData {

        private final String country;
        private final Map<String, Object> extras;

        public SessionData(String country, Map<String, Object> extras) {
            this.country = country;
            this.extras = extras;
        }

        public String getCountry() {
            return country;
        }

        public Map<String, Object> getExtras() {
            return extras;
        }
    }
}
