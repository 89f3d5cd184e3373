package com.galvarel.app.user.vm;

import android.app.Application;

import com.galvarel.app.base.baselib.data.UserInfo;
import com.galvarel.app.base.common.data.bean.WalletInfo;
import com.galvarel.app.base.common.base.BaseViewModel;
import com.galvarel.app.base.common.livedata.LiveDataWrap;
import com.galvarel.app.user.data.SignInResult;

import unnamed.ErrorInfoConsumer;
import unnamed.HttpRequestBuilder;
import unnamed.MainSchedulerProvider;
import unnamed.UserManager;
import unnamed.WeChatPayRequest;

/**
 * The user module's requests: sign-in and registration, the daily sign-in mission, wallet
 * recharge orders and withdrawals. Each writes its outcome to its own LiveDataWrap.
 */
public class UserVM extends BaseViewModel {
    public LiveDataWrap<UserInfo> loginResult = new LiveDataWrap<>();
    public LiveDataWrap<SignInResult> signInResult = new LiveDataWrap<>();
    public LiveDataWrap<WeChatPayRequest> rechargeResult = new LiveDataWrap<>();
    public LiveDataWrap<WalletInfo> withdrawResult = new LiveDataWrap<>();

    public UserVM(Application application) {
        super(application);
    }

    /**
     * Signs in with the phone and password; a nickname registers the phone first. The signed-in
     * user is kept by UserManager.
     */
    public void login(String phone, String password, String nickname) {
        HttpRequestBuilder builder = nickname == null ? HttpRequestBuilder.forMediaUrl("/uc/api/login")
                : HttpRequestBuilder.forMediaUrl("/uc/api/register").addParam("nickname", nickname);
        onScopeStart(getRxHttp(builder).addParam("mobile", phone).addParam("password", password)
                .getSerialBean(UserInfo.class).observeOn(MainSchedulerProvider.mainThread()).subscribe(user -> {
                    UserManager.setUserInfo(user);
                    loginResult.setData(user);
                }, (ErrorInfoConsumer) e -> loginResult.setError(e.getErrorCode(), e.getErrorMsg())));
    }

    /**
     * Signs in for today: the answer holds the streak and the seven days' missions.
     */
    public void signIn() {
        onScopeStart(getRxHttp(HttpRequestBuilder.forMediaUrl("/mission/sign"))
                .getSerialBean(SignInResult.class).observeOn(MainSchedulerProvider.mainThread())
                .subscribe(signInResult::setData, (ErrorInfoConsumer) e -> signInResult.setError(e.getErrorCode(), e.getErrorMsg())));
    }

    /**
     * Asks the server for a WeChat order of the amount, in yuan.
     */
    public void recharge(String amount) {
        onScopeStart(getRxHttp(HttpRequestBuilder.forMediaUrl("/wallet/recharge")).addParam("amount", amount).addParam("payType", 1)
                .getSerialBean(WeChatPayRequest.class).observeOn(MainSchedulerProvider.mainThread())
                .subscribe(rechargeResult::setData, (ErrorInfoConsumer) e -> rechargeResult.setError(e.getErrorCode(), e.getErrorMsg())));
    }

    /**
     * Withdraws the amount, in yuan, to the bank card; the answer is the wallet left.
     */
    public void withdraw(String amount, String bankName, String cardNo) {
        onScopeStart(getRxHttp(HttpRequestBuilder.forMediaUrl("/wallet/withdraw")).addParam("amount", amount)
                .addParam("bankName", bankName).addParam("cardNo", cardNo)
                .getSerialBean(WalletInfo.class).observeOn(MainSchedulerProvider.mainThread())
                .subscribe(withdrawResult::setData, (ErrorInfoConsumer) e -> withdrawResult.setError(e.getErrorCode(), e.getErrorMsg())));
    }
}
