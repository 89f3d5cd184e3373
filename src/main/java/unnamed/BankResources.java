/*
 * Maps a bank name to its card background drawable or to its logo drawable. Both methods accept
 * the same ten names. Any other name yields 0, which is never a valid resource id, so callers have
 * to check for it.
 */
package unnamed;

import androidx.annotation.DrawableRes;

import com.galvarel.app.user.R;

public class BankResources {
    @DrawableRes
    public static int getBankBackgroundRes(String bankName) {
        // A null name throws NullPointerException, since a switch on a String calls hashCode on
        // it.
        switch (bankName) {
            case "中国银行":
                return R.drawable.ic_bg_bank_zg_yh;
            case "上海银行":
                return R.drawable.ic_bg_bank_sh_yh;
            case "交通银行":
                return R.drawable.ic_bg_bank_jt_yh;
            case "农业银行":
                return R.drawable.ic_bg_ban_ny_yh;
            case "北京银行":
                return R.drawable.ic_bg_bank_bj_yh;
            case "工商银行":
                return R.drawable.ic_bg_bank_gs_yh;
            case "平安银行":
                return R.drawable.ic_bg_bank_pa_yh;
            case "建设银行":
                return R.drawable.ic_bg_bank_js_yh;
            case "招商银行":
                return R.drawable.ic_bg_bank_zs_yh;
            case "民生银行":
                return R.drawable.ic_bg__bank_ms_yh;
            default:
                return 0;
        }
    }

    @DrawableRes
    public static int getBankLogoRes(String bankName) {
        // Takes the same ten names as getBankBackgroundRes, so a bank added to one switch needs a
        // case in the other to get both images.
        switch (bankName) {
            case "中国银行":
                return R.drawable.ic_logo_bank_zg_yh;
            case "上海银行":
                return R.drawable.ic_logo_bank_sh_yh;
            case "交通银行":
                return R.drawable.ic_logo_bank_jt_yh;
            case "农业银行":
                return R.drawable.ic_logo_bank_ny_yh;
            case "北京银行":
                return R.drawable.ic_logo_bank_bj_yh;
            case "工商银行":
                return R.drawable.ic_logo_bank_gs_yh;
            case "平安银行":
                return R.drawable.ic_logo_bank_pa_yh;
            case "建设银行":
                return R.drawable.ic_logo_bank_js_yh;
            case "招商银行":
                return R.drawable.ic_logo_bank_zs_yh;
            case "民生银行":
                return R.drawable.ic_logo_bank_ms_yh;
            default:
                return 0;
        }
    }
}
