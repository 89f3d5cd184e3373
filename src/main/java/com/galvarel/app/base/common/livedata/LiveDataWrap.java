package com.galvarel.app.base.common.livedata;

import androidx.lifecycle.MutableLiveData;

/**
 * A request's outcome as live data: each setData or setError gives observers a new Result. The
 * optional extra goes out with the outcome, so an observer can tell which call it answers.
 */
public class LiveDataWrap<T> extends MutableLiveData<LiveDataWrap.Result<T>> {

    public void setData(T data) {
        setData(data, null);
    }

    public void setData(T data, Object extra) {
        setValue(new Result<>(true, data, 0, null, extra));
    }

    public void setError(int code, String msg) {
        setError(code, msg, null);
    }

    public void setError(int code, String msg, Object extra) {
        setValue(new Result<>(false, null, code, msg, extra));
    }

    public static class Result<T> {
        public final boolean success;
        public final T data;
        public final int code;
        public final String msg;
        public final Object extra;

        Result(boolean success, T data, int code, String msg, Object extra) {
            this.success = success;
            this.data = data;
            this.code = code;
            this.msg = msg;
            this.extra = extra;
        }
    }
}
