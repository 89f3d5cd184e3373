package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public class LoginHelperProvider implements IProvider {
    @Override
    public void init(Context context) {
    }
}
