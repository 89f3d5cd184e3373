package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.galvarel.app.base.baselib.data.UserInfo;
import com.rxjava.rxlife.RxLife;

/**
 * The signed-in user's card: asks the server for the user's info, keeps it as the signed-in
 * user, and shows it over the screen on top.
 */
public class UserInfoHttpApiProvider extends BaseApi implements UserInfoApi {

    private LifecycleOwner owner;

    @Override
    public void init(Context context) {
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public void show() {
        getApi(HttpRequestBuilder.forUrl("/uc/api/user/info")).getSerialBean(UserInfo.class).as(RxLife.asOnMain(owner)).subscribe(user -> {
            UserManager.setUserInfo(user);
            Activity top = ActivityTracker.getTopActivity();
            if (ActivityUtils.isActivityAlive(top)) {
                new AlertDialog.Builder(top).setTitle(user.getNickname()).setMessage("ID " + user.getUid()).show();
            }
        }, (ErrorInfoConsumer) e -> ToastUtils.show(e.getErrorMsg()));
    }
}
