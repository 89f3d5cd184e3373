/*
 * Carries either a data value or an error code and message, along with a success flag and an
 * optional tag.
 */
package unnamed;

public class LiveDataResult<T> {

    private T data;

    private String errorMsg;

    private int errorCode;

    private boolean successed = false;

    private Object tag;

    public T getData() {
        return data;
    }

    /**
     * Marks success and clears any earlier error, so a result reused after setError reads as a
     * clean success; a null argument still counts as success.
     */
    public void setData(T data) {
        this.data = data;
        this.successed = true;
        this.errorCode = 0;
        this.errorMsg = null;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public boolean isSuccessed() {
        return successed;
    }

    public void setSuccessed(boolean successed) {
        this.successed = successed;
    }

    /**
     * Marks failure and drops any earlier data. The single-field setters, by contrast, change only
     * their own field and leave successed as it was.
     */
    public void setError(int errorCode, String errorMsg){
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        this.successed = false;
        this.data = null;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    @Override
    public String toString() {
        return "LiveDataResult{" +
                "data=" + data +
                ", errorMsg='" + errorMsg + '\'' +
                ", errorCode=" + errorCode +
                ", successed=" + successed +
                ", tag=" + tag +
                '}';
    }
}
