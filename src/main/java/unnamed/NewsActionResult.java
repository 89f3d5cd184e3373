package unnamed;

/**
 * The API server's answer: a code (200 on success), a message, and the data.
 */
public class NewsActionResult<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
