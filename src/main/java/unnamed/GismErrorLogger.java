package unnamed;

import com.scorenet.sncomponent.loglib.Logan;

/**
 * Logs a failure of a report made with a Gism configuration.
 */
public final class GismErrorLogger {

    private GismErrorLogger() {
    }

    public static void logFailure(GismAppInfo source, ResponseError error) {
        Logan.e("GISM", source.appId + " " + error.getErrorCode() + "  " + error.getErrorMsg());
    }
}
