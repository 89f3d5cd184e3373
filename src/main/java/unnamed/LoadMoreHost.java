package unnamed;

import androidx.annotation.Nullable;

public interface LoadMoreHost {
    /**
     * The listener may be null, as the annotation allows.
     */
    void setOnLoadMoreListener(@Nullable od3 listener);
}
