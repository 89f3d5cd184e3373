package com.galvarel.app.user;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.galvarel.app.user.ui.account.activity.WalletActivity;
import com.galvarel.app.user.ui.login.UserLoginActivity;
import com.galvarel.app.xmsport.ui.main.MainNewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;
import unnamed.DomainConfig;
import unnamed.DomainManager;
import unnamed.UpgradeProgressDialog;
import unnamed.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The user's jobs as a user does them, against the API server's stand-in: sign-in, the daily
 * sign-in streak, the wallet and a WeChat recharge, and the app update.
 */
@RunWith(RobolectricTestRunner.class)
public class UserFlowTest {

    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start(new File("stubs/apiserver/data.json"));
        DomainManager.getInstance().setDomainConfig(new DomainConfig(server.url(), "local"));
        UserManager.setUserInfo(null);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static void fill(UserLoginActivity activity, String phone, String password, String nickname) {
        ((EditText) activity.findViewById(R.id.et_login_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.et_login_password)).setText(password);
        ((EditText) activity.findViewById(R.id.et_login_nickname)).setText(nickname);
    }

    private static void register() throws InterruptedException {
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        fill(login, "13812345678", "abc123", "球迷");
        login.findViewById(R.id.tv_login_register).performClick();
        await(UserManager::isLogin);
    }

    @Test
    public void signInFormRefusesBadFieldsAndSignsInWithRegisteredOnes() throws Exception {
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        login.findViewById(R.id.tv_login_submit).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        fill(login, "12812345678", "abc123", "");
        login.findViewById(R.id.tv_login_submit).performClick();
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        assertEquals("128 1234 5678", ((EditText) login.findViewById(R.id.et_login_phone)).getText().toString());

        fill(login, "13812345678", "abc123", "");
        login.findViewById(R.id.tv_login_submit).performClick();
        await(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        register();
        UserManager.setUserInfo(null);
        login.findViewById(R.id.tv_login_submit).performClick();
        await(UserManager::isLogin);
        assertEquals("球迷", UserManager.getUserInfo().getNickname());
        assertTrue(login.isFinishing());
    }

    @Test
    public void signInStreakRewardReachesWalletAndWeChatRechargeEndsUnpaid() throws Exception {
        register();
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        main.showTab(3);
        main.findViewById(R.id.tv_user_sign_in).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("已连续1次签到", ((TextView) dialog.findViewById(R.id.tv_mission_date)).getText().toString());
        assertEquals("恭喜获得+5奖励", ((TextView) dialog.findViewById(R.id.tv_mission_money)).getText().toString());

        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        TextView balance = wallet.findViewById(R.id.tv_wallet_balance);
        await(() -> "0.5".contentEquals(balance.getText()));
        ((EditText) wallet.findViewById(R.id.et_wallet_amount)).setText("10");
        wallet.findViewById(R.id.tv_wallet_recharge).performClick();
        TextView status = wallet.findViewById(R.id.tv_wallet_pay_status);
        await(() -> status.getText().length() > 0);
        assertEquals("未支付：未安装微信", status.getText().toString());
    }

    @Test
    public void newerVersionFromServerOpensUpgradeDialog() throws Exception {
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        main.showTab(3);
        main.findViewById(R.id.tv_user_update).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof UpgradeProgressDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本 1.1.0", ((TextView) dialog.findViewById(R.id.tv_beta_title)).getText().toString());
        assertFalse(dialog.findViewById(R.id.tv_cancel).getVisibility() != android.view.View.VISIBLE);
    }
}
