/*
 * Registered with ARouter at "/LIVE/anchor_detail", it supplies an AnchorsAdapter for AnchorInfo
 * rows and keeps the Context passed to init.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvarel.app.base.anchor.AnchorInfo;
import com.galvarel.app.live.anchor.adapter.AnchorsAdapter;

import java.util.ArrayList;

@Route(path = "/LIVE/anchor_detail")
public class AnchorDetailProvider implements AdapterProvider {

    private Context context;

    private LiveApi liveApi = new LiveApi();

    @Override
    public BaseQuickAdapter<AnchorInfo, BaseViewHolder> createAdapter() {
        // Each call builds a new adapter over its own empty list; nothing in this class loads data
        // into it.
        return new AnchorsAdapter(new ArrayList<>());
    }

    @Override
    public void init(Context context) {
        this.context = context;
    }
}
