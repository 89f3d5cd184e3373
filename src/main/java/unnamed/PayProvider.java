package unnamed;

import android.app.Activity;

/**
 * A way to pay: it takes the order the server made and tells the callback how the payment ended.
 */
public interface PayProvider {

    void pay(Activity activity, PayRequest payRequest, PayCallback callback);
}
