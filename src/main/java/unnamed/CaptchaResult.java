package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * The SerializedName keys must match the JSON field names exactly. There are no getters, so the
 * values are read back only through serialization or reflection.
 */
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

    public void setCaptchaOutput(String captchaOutput2) {
        this.captchaOutput = captchaOutput2;
    }

    public void setGenTime(String genTime2) {
        this.genTime = genTime2;
    }

    public void setLotNumber(String lotNumber2) {
        this.lotNumber = lotNumber2;
    }

    public void setPassToken(String passToken2) {
        this.passToken = passToken2;
    }
}
