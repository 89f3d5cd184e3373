/*
 * Declares an ARouter provider for adding and removing DataCallback listeners, each registered
 * under an integer type.
 */
package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.galvarel.app.base.common.callback.DataCallback;

public interface CommunityDataProvider extends IProvider {

    void addListener(int type, DataCallback callback);

    void removeListener(int type, DataCallback callback);

}
