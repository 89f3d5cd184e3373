package unnamed;

import com.galvarel.app.base.common.api.bean.NewLableBean;

import java.util.List;

/**
 * The labels marked new as the start fetched them; null when there are none.
 */
public final class NewLabelManager {
    private static final NewLabelManager INSTANCE = new NewLabelManager();
    private volatile List<NewLableBean> newLabels;

    public static NewLabelManager getInstance() {
        return INSTANCE;
    }

    public void setNewLabels(List<NewLableBean> labels) {
        newLabels = labels;
    }
}
