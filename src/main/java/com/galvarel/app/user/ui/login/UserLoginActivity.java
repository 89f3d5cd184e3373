/*
 * Checks the phone, the password and, for registration, the nickname. It then runs a captcha and
 * has the server check its result before UserVM.login is called; a successful loginResult closes
 * the screen. Both buttons share submit, which differs only in whether a nickname is required and
 * passed on, and sign-in passes null. The phone field is reformatted while typing, so submit
 * strips the spaces it inserts before checking and sending.
 */
package com.galvarel.app.user.ui.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.galvarel.app.user.R;
import com.galvarel.app.user.vm.UserVM;

import captcha.CaptchaService;
import unnamed.ApiRequestCallback;
import unnamed.CaptchaResult;
import unnamed.PassportValidateApi;
import unnamed.ToastUtils;
import unnamed.ValidationUtils;

/**
 * Sign-in and registration with a mainland phone number and a password; registering also takes a
 * nickname. The number is shown in 3-4-4 groups as it is typed. The user passes a captcha, which
 * the server checks, before the account request goes out.
 */
public class UserLoginActivity extends AppCompatActivity {

    /**
     * The region code handed to the phone check, so only numbers valid for this region pass.
     */
    private static final String REGION = "86";

    private EditText phoneView;
    private EditText passwordView;
    private EditText nicknameView;
    private UserVM userVM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_login);
        setTitle(R.string.user_login_register);
        phoneView = findViewById(R.id.et_login_phone);
        passwordView = findViewById(R.id.et_login_password);
        nicknameView = findViewById(R.id.et_login_nickname);
        userVM = new ViewModelProvider(this).get(UserVM.class);
        phoneView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Passes the change position and the removed length so the helper can regroup the
                // digits around the edit.
                ValidationUtils.formatPhoneInput(phoneView, s, start, before);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        findViewById(R.id.tv_login_submit).setOnClickListener(v -> submit(false));
        findViewById(R.id.tv_login_register).setOnClickListener(v -> submit(true));
        userVM.loginResult.observe(this, result -> {
            if (result.success) {
                ToastUtils.show(R.string.user_login_success);
                finish();
            } else {
                ToastUtils.show(result.msg);
            }
        });
    }

    private void submit(boolean register) {
        // Removes the spaces added by the 3-4-4 grouping, e.g. "138 0013 8000" becomes
        // "13800138000".
        String phone = phoneView.getText().toString().replace(" ", "");
        // Not trimmed, so spaces around the password count as part of it.
        String password = passwordView.getText().toString();
        String nickname = nicknameView.getText().toString().trim();
        // The first failing check picks the message: emptiness of each field first, then format.
        // The nickname checks apply only when registering, and 0 means every check passed.
        int error = TextUtils.isEmpty(phone) ? R.string.user_phone_empty
                : TextUtils.isEmpty(password) ? R.string.user_password_empty
                : register && nickname.isEmpty() ? R.string.user_nickname_empty
                : !ValidationUtils.isValidPhone(REGION, phone) ? R.string.user_phone_invalid
                : !ValidationUtils.isValidUsername(password) ? R.string.user_password_invalid
                : register && !ValidationUtils.isValidNickname(nickname) ? R.string.user_nickname_invalid : 0;
        if (error != 0) {
            ToastUtils.show(error);
            return;
        }
        // checkCaptcha gets the values captured now, so later edits to the fields do not change
        // this request.
        CaptchaService.verify(this, captcha -> checkCaptcha(captcha, phone, password, register ? nickname : null));
    }

    /**
     * Has the server check the captcha's result; only a passed check lets the account request go.
     */
    private void checkCaptcha(CaptchaResult captcha, String phone, String password, String nickname) {
        new PassportValidateApi().validateGeeCheck(captcha, new ApiRequestCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                // login receives the nickname only when registering, and null otherwise.
                userVM.login(phone, password, nickname);
            }

            @Override
            public void onFailed(int code, String msg) {
                // A failed check ends here and no account request is sent.
                ToastUtils.show(msg);
            }
        });
    }
}
