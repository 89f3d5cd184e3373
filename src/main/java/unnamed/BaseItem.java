package unnamed;

import android.view.View;

import androidx.annotation.LayoutRes;

/**
 * Base for list item holders: a layout id, view binding, one-time init and per-position data
 * binding.
 */
public abstract class BaseItem<T> {

  /**
   * 每个item 的 layout id
   */
  @LayoutRes
  public abstract int getLayoutId();

  /**
   * 绑定 item 的 view
   */
  public abstract void bindView(View convertView);

  public abstract void onInit();

  public abstract void bindData(T data, int position);

}
