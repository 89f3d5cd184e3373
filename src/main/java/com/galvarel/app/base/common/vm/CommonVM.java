/*
 * Sends HTTP requests to the backend for common app features and publishes each outcome through
 * its own public LiveDataWrap field. Each request method builds a call with HttpRequestBuilder,
 * adds parameters, and parses the body with ResponseParser or ListResponseParser. The call runs on
 * the io scheduler and, except for the push registration call, delivers its result on the main
 * thread. Success writes the parsed value with setData, and failure writes the ApiException code
 * and message with setError. Some calls only log their outcome, and no result depends on another,
 * so callers may invoke the methods in any order.
 */
package com.galvarel.app.base.common.vm;

import android.app.Application;

import com.galvarel.app.base.common.base.BaseViewModel;
import com.galvarel.app.base.common.data.bean.CheckAuthRes;
import com.galvarel.app.base.common.data.bean.CheckRoomInfo;
import com.galvarel.app.base.common.data.bean.CommonAdv;
import com.galvarel.app.base.common.data.bean.IntegralBalance;
import com.galvarel.app.base.common.data.bean.Marquee;
import com.galvarel.app.base.common.data.bean.SensitiveInfo;
import com.galvarel.app.base.common.data.bean.TabConfigRes;
import com.galvarel.app.base.common.data.bean.UploadResult;
import com.galvarel.app.base.common.data.bean.VersionInfo;
import com.galvarel.app.base.common.data.bean.WalletInfo;
import com.galvarel.app.base.common.livedata.LiveDataWrap;
import com.scorenet.sncomponent.loglib.Logan;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiPaths;
import unnamed.AppUtils;
import unnamed.BaseApi;
import unnamed.ErrorInfoConsumer;
import unnamed.HttpRequestBuilder;
import unnamed.IoSchedulerProvider;
import unnamed.ListResponseParser;
import unnamed.MainSchedulerProvider;
import unnamed.ResponseParser;
import unnamed.StringDefaults;

public class CommonVM extends BaseViewModel {
    /**
     * Observable results that views subscribe to; each field shown here is written only by the
     * request method of the matching name, with data on success or an error code and message on
     * failure.
     */
    public LiveDataWrap<List<CommonAdv>> getAdvListResult = new LiveDataWrap<>();
    public LiveDataWrap<String> chatRiskResult = new LiveDataWrap<>();
    public LiveDataWrap<WalletInfo> walletInfoResult = new LiveDataWrap<>();
    public LiveDataWrap<IntegralBalance> getBalanceResult = new LiveDataWrap<>();
    public LiveDataWrap<CheckAuthRes> checkRealNameAuthResult = new LiveDataWrap<>();
    public LiveDataWrap<String> setPasswordResult = new LiveDataWrap<>();
    public LiveDataWrap<UploadResult> upLoadPictrueResult = new LiveDataWrap<>();
    public LiveDataWrap<VersionInfo> getVersionInfoResult = new LiveDataWrap<>();
    public LiveDataWrap<TabConfigRes> getPermissionOpenResult = new LiveDataWrap<>();
    public LiveDataWrap<List<Marquee>> getMarqueeResult = new LiveDataWrap<>();
    public LiveDataWrap<CheckRoomInfo> checkLiveRoomResult = new LiveDataWrap<>();

    public CommonVM(Application application) {
        super(application);
    }

    /**
     * Posts str as the "content" parameter to the chat room risk endpoint and publishes the raw
     * string reply unchanged to chatRiskResult.
     */
    public void getRisk(final String str) {
        onScopeStart(getRxHttp(HttpRequestBuilder.forUrl(BaseApi.getBaseUrl() + "/cms/auth/live/chat/room/risk")).addParam("content", str).execute(new ResponseParser<String>() {
        }).subscribeOn(IoSchedulerProvider.io()).observeOn(MainSchedulerProvider.mainThread()).subscribe(str2 -> {
            SensitiveInfo sensitiveInfo = new SensitiveInfo();
            sensitiveInfo.setContent(str);
            CommonVM.this.chatRiskResult.setData(str2);
        }, (ErrorInfoConsumer) apiException -> {
            CommonVM.this.chatRiskResult.setError(apiException.getErrorCode(), apiException.getErrorMsg());
        }));
    }

    /**
     * Requests the adverts for one position code and tags each returned item with that same code,
     * so observers can tell lists for different positions apart when several requests share
     * getAdvListResult.
     */
    public void getAdvList(final String str) {
        onScopeStart(getRxHttp(HttpRequestBuilder.forUrl(BaseApi.getBaseUrl() + "/cms/api/adv/list")).addParam("advPositionCode", str).execute(new ListResponseParser<CommonAdv>() {
        }).subscribeOn(IoSchedulerProvider.io()).observeOn(MainSchedulerProvider.mainThread()).subscribe(list -> {
            // A null list is still published, just untagged; for example, requesting "banner"
            // gives every returned CommonAdv the advCode "banner".
            if (list != null) {
                for (CommonAdv commonAdv : list) {
                    commonAdv.setAdvCode(str);
                }
            }
            CommonVM.this.getAdvListResult.setData(list);
        }, (ErrorInfoConsumer) apiException -> {
            CommonVM.this.getAdvListResult.setError(apiException.getErrorCode(), apiException.getErrorMsg());
        }));
    }

    /**
     * Calls the same /wallet/currentAmount path as getBalance, but through forMediaUrl and parsed
     * as WalletInfo, with the result going to walletInfoResult rather than getBalanceResult.
     */
    public void walletCurrentAmount() {
        onScopeStart(getRxHttp(HttpRequestBuilder.forMediaUrl(BaseApi.getBaseUrl() + "/wallet/currentAmount")).execute(new ResponseParser<WalletInfo>() {
        }).subscribeOn(IoSchedulerProvider.io()).observeOn(MainSchedulerProvider.mainThread()).subscribe(walletInfo -> {
            CommonVM.this.walletInfoResult.setData(walletInfo);
        }, (ErrorInfoConsumer) apiException -> {
            CommonVM.this.walletInfoResult.setError(apiException.getErrorCode(), apiException.getErrorMsg());
        }));
    }

    public void getBalance() {
        // Uses forFileUrl instead of forMediaUrl and parses into IntegralBalance, so the same
        // endpoint feeds a second, independent result field.
        onScopeStart(getRxHttp(HttpRequestBuilder.forFileUrl(BaseApi.getBaseUrl() + "/wallet/currentAmount")).execute(new ResponseParser<IntegralBalance>() {
        }).subscribeOn(IoSchedulerProvider.io()).observeOn(MainSchedulerProvider.mainThread()).subscribe(integralBalance -> {
            // Both outcomes are logged through Logan before they are published, which gives a
            // trace even when no observer is attached.
            Logan.w2("getBalance", integralBalance);
            CommonVM.this.getBalanceResult.setData(integralBalance);
        }, (ErrorInfoConsumer) apiException -> {
            Logan.w2("getBalance", apiException);
            CommonVM.this.getBalanceResult.setError(apiException.getErrorCode(), apiException.getErrorMsg());
        }));
    }

    /**
     * Fetches the verification status with no parameters and publishes the parsed CheckAuthRes,
     * logging both the success and the failure path.
     */
    public void checkRealNameAuth() {
        onScopeStart(getRxHttp(HttpRequestBuilder.forUrl(BaseApi.getBaseUrl() + "/uc/api/verify/status")).execute(new ResponseParser<CheckAuthRes>() {
        }).subscribeOn(IoSchedulerProvider.io()).observeOn(MainSchedulerProvider.mainThread()).subscribe(checkAuthRes -> {
            Logan.w2("checkRealNameAuth", checkAuthRes);
            CommonVM.this.checkRealNameAuthResult.setData(checkAuthRes);
        }, (ErrorInfoConsumer) apiException -> {
            Logan.w2("checkRealNameAuth", apiException);
            CommonVM.this.checkRealNameAuthResult.setError(apiException.getErrorCode(), apiException.getErrorMsg());
        }));
    }

    public void checkLiveRoom(int i, final String str, String str2) {
        // Delegates to the four-argument form with an empty cover value, so a successful result
        // carries that value in its anchor cover url.
        checkLiveRoom(i, str, str2, "");
    }

    public void checkLiveRoom(int i, final String str, String str2, final String str3) {
        // Only type, room id and content go to the server; str and str3 are set on the parsed
        // result afterwards, so observers receive the room id and cover url together with the
        // filter outcome.
        onScopeStart(getRxHttp(HttpRequestBuilder.forMediaUrl(BaseApi.getBaseUrl() + "/live/auth/chat/v4/filter")).addParam("type", i).addParam("liveRoomId", str).addParam("content", str2).execute(new ResponseParser<CheckRoomInfo>() {
        }).subscribeOn(IoSchedulerProvider.io()).observeOn(MainSchedulerProvider.mainThread()).subscribe(checkRoomInfo -> {
            // A null response skips the tagging but is still published as data rather than as an
            // error.
            if (checkRoomInfo != null) {
                checkRoomInfo.setLiveId(str);
                checkRoomInfo.setAnchorCoverUrl(str3);
            }
            CommonVM.this.checkLiveRoomResult.setData(checkRoomInfo);
        }, (ErrorInfoConsumer) apiException -> {
            CommonVM.this.checkLiveRoomResult.setError(apiException.getErrorCode(), apiException.getErrorMsg());
        }));
    }

    public void commitAppStart() {
        // Reports app start to the backend; both outcomes are only logged and no result field is
        // written, so callers get no feedback.
        onScopeStart(getRxHttp(HttpRequestBuilder.forUrl(BaseApi.getBaseUrl() + "/uc/api/finish/open/app")).execute(new ResponseParser<String>() {
        }).subscribeOn(IoSchedulerProvider.io()).observeOn(MainSchedulerProvider.mainThread()).subscribe(str -> {
            Logan.w2("commitAppStart", str);
        }, (ErrorInfoConsumer) apiException -> {
            Logan.w2("commitAppStart", apiException);
        }));
    }

    /**
     * Uploads the file at local path str with the fixed "path" parameter "pomelo"; i is never sent
     * and is only echoed into UploadResult, so the caller can match a reply to its request, e.g. i
     * = 2 yields UploadResult(2, imgUrl).
     */
    public void upLoadPictrue(final String str, final int i) {
        File file = new File(str);
        onScopeStart(getRxHttp(HttpRequestBuilder.forFileUrl(BaseApi.getBaseUrl() + "/oss/file/upload")).addFile("file", file).addParam("path", "pomelo").execute(new ResponseParser<String>() {
        }).subscribeOn(IoSchedulerProvider.io()).observeOn(MainSchedulerProvider.mainThread()).subscribe(str2 -> {
            // The response body is JSON carrying the uploaded image url
            try {
                // optString does not throw when imgUrl is absent, so only a body that is not valid
                // JSON reaches the catch.
                String str3 = new JSONObject(str2).optString("imgUrl");
                CommonVM.this.upLoadPictrueResult.setData(new UploadResult(i, str3));
            } catch (JSONException unused) {
                // A parse failure is reported with error code -1, which callers can tell apart
                // from server error codes.
                CommonVM.this.upLoadPictrueResult.setError(-1, StringDefaults.orEmpty(""));
            }
        }, (ErrorInfoConsumer) apiException -> {
            CommonVM.this.upLoadPictrueResult.setError(apiException.getErrorCode(), apiException.getErrorMsg());
        }));
    }

    public void getVersionInfo(final boolean z) {
        // z is not sent to the server; it travels with both setData and setError, so an observer
        // can tell which kind of caller triggered the check.
        onScopeStart(getRxHttp(HttpRequestBuilder.forUrl(BaseApi.getBaseUrl() + ApiPaths.versionNewPath)).addParam("channelCode", AppUtils.getChannelCode()).execute(new ResponseParser<VersionInfo>() {
        }).subscribeOn(IoSchedulerProvider.io()).observeOn(MainSchedulerProvider.mainThread()).subscribe(versionInfo -> {
            CommonVM.this.getVersionInfoResult.setData(versionInfo, Boolean.valueOf(z));
        }, (ErrorInfoConsumer) apiException -> {
            CommonVM.this.getVersionInfoResult.setError(apiException.getErrorCode(), apiException.getErrorMsg(), Boolean.valueOf(z));
        }));
    }

    public void getPermissionOpen() {
        // Sends the same channel code as getVersionInfo but to the current-version path, parsing
        // the reply as TabConfigRes.
        onScopeStart(getRxHttp(HttpRequestBuilder.forUrl(BaseApi.getBaseUrl() + ApiPaths.versionCurrentPath)).addParam("channelCode", AppUtils.getChannelCode()).execute(new ResponseParser<TabConfigRes>() {
        }).subscribeOn(IoSchedulerProvider.io()).observeOn(MainSchedulerProvider.mainThread()).subscribe(tabConfigRes -> {
            CommonVM.this.getPermissionOpenResult.setData(tabConfigRes);
        }, (ErrorInfoConsumer) apiException -> {
            CommonVM.this.getPermissionOpenResult.setError(apiException.getErrorCode(), apiException.getErrorMsg());
        }));
    }

    public void getMarquee() {
        // The notice list is published exactly as parsed, including a null or empty list.
        onScopeStart(getRxHttp(HttpRequestBuilder.forUrl(BaseApi.getBaseUrl() + "/cms/api/notice/v1/lamp")).execute(new ListResponseParser<Marquee>() {
        }).subscribeOn(IoSchedulerProvider.io()).observeOn(MainSchedulerProvider.mainThread()).subscribe(list -> {
            CommonVM.this.getMarqueeResult.setData(list);
        }, (ErrorInfoConsumer) apiException -> {
            CommonVM.this.getMarqueeResult.setError(apiException.getErrorCode(), apiException.getErrorMsg());
        }));
    }

    public void postJPushRegistrationId(String str) {
        // Fire-and-forget: not bound to the view model scope
        getRxHttp(HttpRequestBuilder.forMediaUrl(BaseApi.getBaseUrl() + ApiPaths.jpushRegistrationPath)).addParam("registrationId", str).addParam("jgType", 1).execute(new ResponseParser<String>() {
        }).subscribeOn(IoSchedulerProvider.io()).subscribe(str2 -> {
            Logan.w2("postJPushRegistrationId", str2);
        }, (ErrorInfoConsumer) apiException -> {
            Logan.w2("postJPushRegistrationId", apiException);
        });
    }

    public void commitMatchDetailStart() {
    }
}
