package unnamed;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The signed-in user's card: fetched from the server and shown over the app, for as long as the
 * given lifecycle owner lives.
 */
public interface UserInfoApi extends IProvider {

    void setLifecycleOwner(LifecycleOwner owner);

    void show();
}
