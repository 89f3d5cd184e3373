package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvarel.app.base.anchor.AnchorInfo;

/**
 * Hands out the list adapter that shows anchors, for screens outside the live module.
 */
public interface AdapterProvider extends IProvider {

    BaseQuickAdapter<AnchorInfo, BaseViewHolder> createAdapter();
}
