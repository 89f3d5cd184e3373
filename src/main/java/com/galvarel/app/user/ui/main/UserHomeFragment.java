/*
 * Builds the user tab's view and wires each row to a login check, a route or a request, then shows
 * the outcomes that the two view models report. The wallet, invite and sign-in rows first pass
 * checkLogin, which opens the login screen instead when nobody is signed in; the missions and
 * update rows skip that check. An update check goes from CommonVM's version result to
 * askUpgradePrompt, which asks the server's switch before showUpgrade downloads and opens the
 * package. The menu and switch answers arrive on callbacks, so their UI work is posted to a view.
 * showUser reads UserManager on each resume and after logout.
 */
package com.galvarel.app.user.ui.main;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galvarel.app.base.baselib.data.UserInfo;
import com.galvarel.app.base.common.data.bean.VersionInfo;
import com.galvarel.app.base.common.vm.CommonVM;
import com.galvarel.app.base.mission.MissionDetailsActivity;
import com.galvarel.app.user.R;
import com.galvarel.app.user.ui.login.LoginHelper;
import com.galvarel.app.user.vm.UserVM;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.rxjava.rxlife.RxLife;

import java.io.File;

import unnamed.ActionTarget;
import unnamed.AppUtils;
import unnamed.FailureCallback;
import unnamed.HttpRequestBuilder;
import unnamed.MissionSignInDialog;
import unnamed.SupportMenuApi;
import unnamed.ToastUtils;
import unnamed.UpgradeProgressDialog;
import unnamed.UserManager;

/**
 * The user tab: who is signed in, and the way to the wallet, the users one invited, the daily
 * sign-in, the missions, the app update and the server's support menu.
 */
@Route(path = "/USER/UserHomeFragment")
public class UserHomeFragment extends Fragment {

    private CommonVM commonVM;
    private UserVM userVM;
    /**
     * Besides showing the name, this view is the one the switch answer is posted through.
     */
    private TextView nameView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_user_home, container, false);
        // Both view models are obtained with this fragment as owner, so the results observed below
        // are this tab's own.
        commonVM = new ViewModelProvider(this).get(CommonVM.class);
        userVM = new ViewModelProvider(this).get(UserVM.class);
        nameView = root.findViewById(R.id.tv_user_name);
        // A tap on the name only acts when signed out, opening the login screen; when signed in it
        // does nothing.
        nameView.setOnClickListener(v -> {
            if (!LoginHelper.isLogin()) {
                LoginHelper.toLogin(requireActivity());
            }
        });
        root.findViewById(R.id.tv_user_wallet).setOnClickListener(v -> {
            if (checkLogin()) {
                ARouter.getInstance().build("/USER/WalletActivity").navigation(requireActivity());
            }
        });
        root.findViewById(R.id.tv_user_invite).setOnClickListener(v -> {
            if (checkLogin()) {
                ARouter.getInstance().build("/USER/AccountInviteActivity").navigation(requireActivity());
            }
        });
        root.findViewById(R.id.tv_user_sign_in).setOnClickListener(v -> {
            if (checkLogin()) {
                userVM.signIn();
            }
        });
        root.findViewById(R.id.tv_user_missions).setOnClickListener(v -> MissionDetailsActivity.goActivity(requireActivity()));
        // The true flag marks the check as one the user asked for; it comes back as result.extra,
        // so a check without it never shows a toast.
        root.findViewById(R.id.tv_user_update).setOnClickListener(v -> commonVM.getVersionInfo(true));
        root.findViewById(R.id.tv_user_logout).setOnClickListener(v -> {
            // Logging out clears the stored user and redraws at once, since no resume follows the
            // tap.
            UserManager.setUserInfo(null);
            showUser();
        });
        // Observing with the view's lifecycle owner stops delivery when the view is destroyed, and
        // each new view adds its own observers.
        userVM.signInResult.observe(getViewLifecycleOwner(), result -> {
            if (result.success) {
                new MissionSignInDialog(requireActivity(), result.data.getMissions(), result.data.getContinuousDays()).show();
            } else {
                ToastUtils.show(result.msg);
            }
        });
        commonVM.getVersionInfoResult.observe(getViewLifecycleOwner(), result -> {
            // For example, a server versionCode of 12 against an installed 11 leads to the prompt;
            // 11 or lower, or a failed request, only shows a toast when the user asked.
            if (result.success && result.data != null && result.data.getVersionCode() > AppUtils.getVersionCode()) {
                askUpgradePrompt(result.data, Boolean.TRUE.equals(result.extra));
            } else if (Boolean.TRUE.equals(result.extra)) {
                // A successful check with nothing newer shows the latest-version text; a failed
                // one shows the server's message.
                ToastUtils.show(result.success ? getString(R.string.user_latest_version) : result.msg);
            }
        });
        ViewGroup menuView = root.findViewById(R.id.ll_user_menu);
        // The callback is tied to no lifecycle; a failure leaves the menu empty.
        new SupportMenuApi().fetchMenuList(new ActionTarget<String>() {
            @Override
            public void onSuccess(String data) {
                menuView.post(() -> showMenu(menuView, data));
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
        return root;
    }

    /**
     * The support menu's entries for this channel and version, each opening the route it names.
     */
    private void showMenu(ViewGroup menuView, String menu) {
        // The menu string must be a JSON array of objects, each with string fields "name" and
        // "path"; any other shape throws here.
        for (JsonElement e : JsonParser.parseString(menu).getAsJsonArray()) {
            // Inflated without attaching, so the row is added explicitly below; the layout's root
            // must be a TextView for this cast.
            TextView row = (TextView) getLayoutInflater().inflate(R.layout.item_user_menu, menuView, false);
            row.setText(e.getAsJsonObject().get("name").getAsString());
            String path = e.getAsJsonObject().get("path").getAsString();
            row.setOnClickListener(v -> ARouter.getInstance().build(Uri.parse(path)).navigation(requireActivity()));
            menuView.addView(row);
        }
    }

    /**
     * The server's switch for this channel and version says whether the newer version is offered;
     * when it is off, a check the user asked for finds nothing newer.
     */
    private void askUpgradePrompt(VersionInfo version, boolean asked) {
        // A failed switch request shows nothing, not even for a check the user asked for.
        new SupportMenuApi().fetchToastStatus(new FailureCallback<String>() {
            @Override
            public void onSuccess(String data) {
                nameView.post(() -> {
                    // Only the exact string "1" offers the upgrade; any other answer counts as
                    // switched off.
                    if ("1".equals(data)) {
                        showUpgrade(version);
                    } else if (asked) {
                        ToastUtils.show(R.string.user_latest_version);
                    }
                });
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redrawn on every resume, so a sign-in finished on another screen shows on return.
        showUser();
    }

    private void showUser() {
        UserInfo user = UserManager.getUserInfo();
        nameView.setText(user == null ? getString(R.string.user_login_register) : user.getNickname());
        getView().findViewById(R.id.tv_user_logout).setVisibility(user == null ? View.GONE : View.VISIBLE);
    }

    private boolean checkLogin() {
        if (!LoginHelper.isLogin()) {
            LoginHelper.toLogin(requireActivity());
            return false;
        }
        return true;
    }

    /**
     * Offers the newer version; confirming downloads it with the progress shown, then opens it.
     */
    private void showUpgrade(VersionInfo version) {
        UpgradeProgressDialog dialog = new UpgradeProgressDialog(requireActivity(), version, version.isForceUpdate());
        dialog.setListener(new UpgradeProgressDialog.UpgradeListener() {
            @Override
            public void cancel() {
                dialog.dismiss();
            }

            @Override
            public void onConfirm() {
                dialog.setButtonLayoutVisible(false);
                // The file name is fixed in the cache directory, so each download overwrites the
                // last one.
                File apk = new File(requireContext().getCacheDir(), "upgrade.apk");
                // RxLife's asOnMain delivers progress and results on the main thread and ends the
                // download with the fragment's lifecycle.
                HttpRequestBuilder.forUrl(version.getDownloadUrl()).downloadWithProgress(apk.getPath())
                        .as(RxLife.asOnMain(UserHomeFragment.this))
                        .subscribe(progress -> dialog.setProgress(progress.progress), e -> {
                            // The buttons come back on failure so the user can confirm again or
                            // cancel.
                            dialog.setButtonLayoutVisible(true);
                            ToastUtils.show(String.valueOf(e.getMessage()));
                        }, () -> {
                            dialog.dismiss();
                            // The package is opened through the provider whose authority is the
                            // package name plus ".fileprovider".
                            AppUtils.openFile(apk, AppUtils.getPackageName() + ".fileprovider");
                        });
            }
        });
        dialog.show();
    }
}
