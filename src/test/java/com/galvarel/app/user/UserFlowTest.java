/*
 * Robolectric tests drive the user screens through clicks and typed fields against a local
 * ApiServer loaded from a JSON data file, then check toasts, dialogs, view text and started
 * activities. Each test gets a fresh server and a logged-out user from the @Before and @After
 * methods. The domain config is pointed at the server so the app's requests reach it. Replies come
 * back off the main thread, so await polls while idling the main looper. register signs a user up
 * through the login screen and captcha dialog and waits for login, so the test's later steps run
 * as that user.
 */
package com.galvarel.app.user;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.galvarel.app.user.ui.account.activity.AccountInviteActivity;
import com.galvarel.app.user.ui.account.activity.RechargeConsumptionActivity;
import com.galvarel.app.user.ui.account.activity.WalletActivity;
import com.galvarel.app.user.ui.account.activity.WithdrawalActivityNews;
import com.galvarel.app.user.ui.login.UserLoginActivity;
import com.galvarel.app.user.vm.UserVM;
import com.galvarel.app.xmsport.ui.main.MainNewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;
import unnamed.ApiRequestCallback;
import unnamed.BaseApi;
import unnamed.CaptchaResult;
import unnamed.CommonTipDialog;
import unnamed.DomainConfig;
import unnamed.DomainManager;
import unnamed.HttpRequestBuilder;
import unnamed.MissionSignInDialog;
import unnamed.PassportValidateApi;
import unnamed.UpgradeProgressDialog;
import unnamed.UserManager;
import unnamed.VisibilityDialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The user's jobs as a user does them, against the API server's stand-in: sign-in, the daily
 * sign-in streak, the wallet with a WeChat recharge, a withdrawal (for a user whose real name is
 * verified) and its records, the invited users, and the app update.
 */
@RunWith(RobolectricTestRunner.class)
public class UserFlowTest {

    /**
     * Replaced in every setup, so no test sees another test's server data.
     */
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start(new File("stubs/apiserver/data.json"));
        // Must run before any activity or API object is built, or their requests would go to the
        // configured domain instead of this server.
        DomainManager.getInstance().setDomainConfig(new DomainConfig(server.url(), "local"));
        // Clears any user left logged in, since UserManager state is static and outlives a single
        // test.
        UserManager.setUserInfo(null);
    }

    @After
    public void stopServer() {
        server.stop();
        UserManager.setUserInfo(null);
    }

    /**
     * Polls up to 300 times with a 10 ms sleep and a looper idle, so about 3 s at most. Idling is
     * needed because replies are posted to the paused main looper and only run when it is idled.
     * The final assert fails the test if the condition never held.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Sets all three fields, so an empty nickname still clears whatever was typed there before.
     */
    private static void fill(UserLoginActivity activity, String phone, String password, String nickname) {
        ((EditText) activity.findViewById(R.id.et_login_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.et_login_password)).setText(password);
        ((EditText) activity.findViewById(R.id.et_login_nickname)).setText(nickname);
    }

    /** Passes the captcha that the sign-in screen asks for, as the user does on its dialog. */
    private static void passCaptcha() {
        // Relies on the captcha being the latest alert dialog, so it must follow the click that
        // opens it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    private static void register() throws InterruptedException {
        // Shared by several tests, so they act as the same phone number the first test signs in
        // with.
        register("13812345678");
    }

    private static void register(String phone) throws InterruptedException {
        // Builds its own login screen, separate from any the caller holds.
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        fill(login, phone, "abc123", "球迷");
        login.findViewById(R.id.tv_login_register).performClick();
        passCaptcha();
        await(UserManager::isLogin);
    }

    @Test
    public void signInFormRefusesBadFieldsAndSignsInWithRegisteredOnes() throws Exception {
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        // With every field empty, the phone check fails first.
        login.findViewById(R.id.tv_login_submit).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        fill(login, "12812345678", "abc123", "");
        login.findViewById(R.id.tv_login_submit).performClick();
        // A number starting 128 fails the format check.
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        // The field reformats the eleven digits into 3-4-4 groups with spaces.
        assertEquals("128 1234 5678", ((EditText) login.findViewById(R.id.et_login_phone)).getText().toString());

        fill(login, "13812345678", "abc123", "");
        login.findViewById(R.id.tv_login_submit).performClick();
        passCaptcha();
        // The number is not registered yet, so sign-in fails after the captcha.
        await(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        register();
        // Logs out again, so the original screen, whose fields still hold this number and
        // password, now matches a real account.
        UserManager.setUserInfo(null);
        login.findViewById(R.id.tv_login_submit).performClick();
        // Dismisses the captcha instead of passing it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // await cannot prove that something never happens, so a fixed wait and idle come before
        // checking that no login took place.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(UserManager.isLogin());
        login.findViewById(R.id.tv_login_submit).performClick();
        passCaptcha();
        await(UserManager::isLogin);
        // The sign-in form's nickname is empty, so this name comes from the server's record of the
        // registration.
        assertEquals("球迷", UserManager.getUserInfo().getNickname());
        assertTrue(login.isFinishing());
    }

    @Test
    public void captchaCheckRefusesAResultTheCaptchaDidNotGive() throws Exception {
        // All four values are "0", which the captcha never produced.
        CaptchaResult forged = new CaptchaResult();
        forged.setLotNumber("0");
        forged.setCaptchaOutput("0");
        forged.setPassToken("0");
        forged.setGenTime("0");
        // A one-element array lets the anonymous callback write a result that the test can read.
        String[] refused = new String[1];
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        new PassportValidateApi().validateGeeCheck(forged, new ApiRequestCallback<String>(login) {
            @Override
            public void onSuccess(String data) {
            }

            @Override
            public void onFailed(int code, String msg) {
                refused[0] = msg;
            }
        });
        // Only a failure ends the wait, so an accepted result makes the test time out and fail.
        await(() -> refused[0] != null);
        assertEquals("验证未通过，请重新验证", refused[0]);
    }

    @Test
    public void signInStreakRewardReachesWalletAndWeChatRechargeEndsUnpaid() throws Exception {
        register();
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        // Tab 3 holds the user views that every test here clicks.
        main.showTab(3);
        main.findViewById(R.id.tv_user_sign_in).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof MissionSignInDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("已连续1次签到", ((TextView) dialog.findViewById(R.id.tv_mission_date)).getText().toString());
        // The dialog reports +5, while the wallet below shows 0.5; the test pins both texts.
        assertEquals("恭喜获得+5奖励", ((TextView) dialog.findViewById(R.id.tv_mission_money)).getText().toString());

        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        TextView balance = wallet.findViewById(R.id.tv_wallet_balance);
        await(() -> "0.5".contentEquals(balance.getText()));
        ((EditText) wallet.findViewById(R.id.et_wallet_amount)).setText("10");
        wallet.findViewById(R.id.tv_wallet_recharge).performClick();
        TextView status = wallet.findViewById(R.id.tv_wallet_pay_status);
        await(() -> status.getText().length() > 0);
        // The status is set because WeChat is not installed in the Robolectric environment, so a
        // 10-unit recharge never reaches payment.
        assertEquals("未支付：未安装微信", status.getText().toString());
    }

    @Test
    public void newerVersionFromServerOpensUpgradeDialog() throws Exception {
        // The update check runs without any registered user.
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        main.showTab(3);
        main.findViewById(R.id.tv_user_update).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof UpgradeProgressDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本 1.1.0", ((TextView) dialog.findViewById(R.id.tv_beta_title)).getText().toString());
        // The cancel button stays visible, so the user may decline this update.
        assertFalse(dialog.findViewById(R.id.tv_cancel).getVisibility() != android.view.View.VISIBLE);

        dialog.findViewById(R.id.tv_confirm).performClick();
        // Confirming downloads the file, and the dialog closes once the download ends.
        await(() -> !dialog.isShowing());
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The install intent's last path segment names the file written into the cache directory.
        File apk = new File(main.getCacheDir(), install.getData().getLastPathSegment());
        // A byte-for-byte match with the server's file shows the download is complete and
        // unaltered.
        assertArrayEquals(Files.readAllBytes(new File("stubs/apiserver/app-1.1.0.apk").toPath()), Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void supportMenuEntriesOnUserTabOpenTheirScreens() throws Exception {
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        main.showTab(3);
        ViewGroup menu = main.findViewById(R.id.ll_user_menu);
        // The menu is filled from the server's reply, so the wait lasts until both entries exist.
        await(() -> menu.getChildCount() == 2);
        assertEquals("充值记录", ((TextView) menu.getChildAt(0)).getText().toString());
        menu.getChildAt(0).performClick();
        opened(main, RechargeConsumptionActivity.class);
    }

    /** Opens the started activity after a click in the running app, checking it is the one meant. */
    private static <T extends Activity> T opened(Activity from, Class<T> type) {
        // Consumes the started intent, and passing it on to buildActivity lets its extras reach
        // the new screen.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * The row is counted within the popup's first child; the tests use 0 for withdrawal and 1 for
     * records.
     */
    private static <T extends Activity> T openFromWalletMenu(WalletActivity wallet, int row, Class<T> type) {
        wallet.findViewById(R.id.tv_wallet_more).performClick();
        ViewGroup popup = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((ViewGroup) popup.getChildAt(0)).getChildAt(row).performClick();
        return opened(wallet, type);
    }

    @Test
    public void walletMenuWithdrawsToConfirmedBankCardAndListsIt() throws Exception {
        register();
        UserVM userVM = new UserVM(RuntimeEnvironment.getApplication());
        // Signing in through the view model credits the balance that the withdrawal later draws
        // on.
        userVM.signIn();
        await(() -> userVM.signInResult.getValue() != null);
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        WithdrawalActivityNews withdrawal = openFromWalletMenu(wallet, 0, WithdrawalActivityNews.class);
        TextView balance = withdrawal.findViewById(R.id.tv_withdraw_balance);
        await(() -> "可提现余额：0.5".contentEquals(balance.getText()));
        withdrawal.findViewById(R.id.tv_withdraw_bank).performClick();
        // Item 2 of the bank list picks the bank whose card background and name are checked below.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertEquals(R.drawable.ic_bg_bank_js_yh, shadowOf(withdrawal.findViewById(R.id.fl_withdraw_card).getBackground()).getCreatedFromResId());
        ((EditText) withdrawal.findViewById(R.id.et_withdraw_card_no)).setText("6222000011112222");
        // 0.8 exceeds the 0.5 balance and is refused; 0.3 goes through, leaving 0.5 − 0.3 = 0.2.
        for (String amount : new String[] {"0.8", "0.3"}) {
            ((EditText) withdrawal.findViewById(R.id.et_withdraw_amount)).setText(amount);
            // Remembering the previous dialog makes the wait wait for this round's tip instead of
            // last round's.
            Dialog before = ShadowDialog.getLatestDialog();
            withdrawal.findViewById(R.id.tv_withdraw_submit).performClick();
            await(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof CommonTipDialog);
            CommonTipDialog tip = (CommonTipDialog) ShadowDialog.getLatestDialog();
            // The tail 2222 is the last four digits of the card number entered above.
            assertEquals("确认提现" + amount + "元到建设银行（尾号2222）？", ((TextView) tip.findViewById(R.id.contentTv)).getText().toString());
            tip.findViewById(R.id.submitTv).performClick();
        }
        // The refusal toast from 0.8 remains the latest toast after the 0.3 withdrawal shows its
        // dialog.
        await(() -> ShadowDialog.getLatestDialog() instanceof VisibilityDialog && "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("可提现余额：0.2", balance.getText().toString());

        RechargeConsumptionActivity records = openFromWalletMenu(wallet, 1, RechargeConsumptionActivity.class);
        // The record rows sit two levels under the content view's first child.
        ViewGroup rows = (ViewGroup) ((ViewGroup) ((ViewGroup) records.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        await(() -> rows.getChildCount() == 1);
        // One row only: the refused 0.8 left no record, and the 0.3 withdrawal is pending.
        assertTrue(((TextView) rows.getChildAt(0)).getText().toString().startsWith("提现到建设银行(尾号2222) -0.3 处理中\n"));
    }

    @Test
    public void withdrawalWaitsForTheUsersRealNameToBeVerified() throws Exception {
        // The server's data leaves this number without a verified real name, as the toast below
        // shows.
        register("13700000002");
        WithdrawalActivityNews withdrawal = Robolectric.buildActivity(WithdrawalActivityNews.class).setup().get();
        withdrawal.findViewById(R.id.tv_withdraw_bank).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ((EditText) withdrawal.findViewById(R.id.et_withdraw_card_no)).setText("6222000011112222");
        ((EditText) withdrawal.findViewById(R.id.et_withdraw_amount)).setText("0.1");
        withdrawal.findViewById(R.id.tv_withdraw_submit).performClick();
        await(() -> "请先完成实名认证再提现".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal comes before the confirmation step, so no confirm dialog opens.
        assertFalse(ShadowDialog.getLatestDialog() instanceof CommonTipDialog);
    }

    @Test
    public void userTabOpensTheUsersRegisteredWithOnesInviteCode() throws Exception {
        register();
        // Registers a second account straight through the API, with the logged-in user's id as its
        // invite code. blockingFirst holds the test until the reply arrives.
        new BaseApi().getApi(HttpRequestBuilder.forMediaUrl("/uc/api/register").addParam("mobile", "13900000001")
                .addParam("password", "abc123").addParam("nickname", "新人").addParam("inviteCode", UserManager.getUserId()))
                .getStringDefault().blockingFirst();
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        main.showTab(3);
        main.findViewById(R.id.tv_user_invite).performClick();
        AccountInviteActivity invite = opened(main, AccountInviteActivity.class);
        ViewGroup rows = (ViewGroup) ((ViewGroup) ((ViewGroup) invite.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        // Two rows appear: the invited account first, then a row that stays hidden.
        await(() -> rows.getChildCount() == 2);
        assertTrue(((TextView) rows.getChildAt(0)).getText().toString().startsWith("13900000001 "));
        assertEquals(View.GONE, rows.getChildAt(1).getVisibility());
    }
}
