/*
 * Delivers an outcome: a Channel on success, or the Exception on error.
 */
package pw.lorlemex.b;

import pw.lorlemex.a.Channel;

public interface WeatherCallback {
    void onSuccess(Channel result);
    void onError(Exception e);
}
