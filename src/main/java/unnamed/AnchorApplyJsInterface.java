/*
 * An ARouter provider whose init does nothing and that adds no members.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public class AnchorApplyJsInterface implements IProvider {
    @Override
    public void init(Context context) {
    }
}
