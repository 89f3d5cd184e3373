/*
 * A typed list response whose items are CirclePost.
 */
package unnamed;

import com.galvarel.app.base.common.data.bean.ResponseListBean;

public class CircleListResponse extends ResponseListBean<CirclePost> {
}
