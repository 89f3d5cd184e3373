/*
 * Offers LoginHelper as an ARouter provider; its init does nothing.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.galvarel.app.user.ui.login.LoginHelper;

public class LoginHelperProvider extends LoginHelper implements IProvider {
    @Override
    public void init(Context context) {
    }
}
