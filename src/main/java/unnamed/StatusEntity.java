package unnamed;

import com.galvarel.app.base.common.widget.textview.StatusType;

/**
 * An entry that carries a review state.
 */
public interface StatusEntity {

    String getParentId();

    StatusType getStatus();

    void setStatusType(StatusType type);
}
