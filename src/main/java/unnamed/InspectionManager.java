package unnamed;

import android.text.SpannableString;

import androidx.lifecycle.LifecycleOwner;

import com.galvarel.app.base.common.data.bean.InspectionType;
import com.rxjava.rxlife.RxLife;

/**
 * Has the server inspect a text before it is published. The callback gets 200 when it may be
 * published, else the server's code (the user is told why).
 */
public final class InspectionManager {

    private static final InspectionManager INSTANCE = new InspectionManager();

    public interface InspectionCallback {
        void onResult(int code);

        void onSpannableResult(SpannableString text);
    }

    private InspectionManager() {
    }

    public static InspectionManager getInstance() {
        return INSTANCE;
    }

    public void inspect(int type, String text, InspectionType scene, LifecycleOwner owner, InspectionCallback callback) {
        new BaseApi().getApi(HttpRequestBuilder.forMediaUrl("/qiutx-support/inspection/text"))
                .addParam("type", type).addParam("content", text).addParam("scene", scene.name())
                .getSerialBean(String.class)
                .as(RxLife.asOnMain(owner))
                .subscribe(s -> callback.onResult(200), (ErrorInfoConsumer) error -> {
                    ToastUtils.show(error.getErrorMsg());
                    callback.onResult(error.getErrorCode());
                });
    }
}
