/*
 * Gson-mapped status reply with state, error code and message; the constructor sets state and
 * message and leaves errorCode at 0.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class StatusResponse {
    @SerializedName("state")
    private int state;

    @SerializedName("errCode")
    private int errorCode;

    @SerializedName("errMsg")
    private String errorMessage;

    public StatusResponse(int state, String errorMessage) {
        this.state = state;
        this.errorMessage = errorMessage;
    }
}
