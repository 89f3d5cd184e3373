/*
 * Gson model holding four captcha verification strings, filled only through its setters and read
 * back through serialization, since it has no getters. The SerializedName annotations fix the JSON
 * keys, so renaming a field keeps the wire format, while editing an annotation value changes it.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class CaptchaResult {
    @SerializedName("captchaOutput")
    private String captchaOutput;
    @SerializedName("genTime")
    private String genTime;
    @SerializedName("lotNumber")
    private String lotNumber;
    @SerializedName("passToken")
    private String passToken;

    public CaptchaResult() {
    }

    public void setCaptchaOutput(String captchaOutput) {
        this.captchaOutput = captchaOutput;
    }

    public void setGenTime(String genTime) {
        this.genTime = genTime;
    }

    public void setLotNumber(String lotNumber) {
        this.lotNumber = lotNumber;
    }

    public void setPassToken(String passToken) {
        this.passToken = passToken;
    }
}
