/*
 * List adapter for radio-style rows of strings. Each row shows its item's text, and selecting a
 * row marks both its text view and its icon view as selected.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvarel.app.base.common.widget.SelectableAdapter;
import com.galvarel.app.news.R;

public class StringRadioAdapter extends SelectableAdapter<String> {

  @Override
  public View getView(final int position, View reuseView, ViewGroup parent) {
    // A new row is inflated on every call; reuseView is not used.
    final View view = LayoutInflater.from(AppUtils.getContext())
        .inflate(R.layout.material_radio_group_layout, parent, false);

    if (view != null) {
      final TextView tv = view.findViewById(R.id.tv);

      String item = getItem(position);
      tv.setText(LogSanitizer.sanitize(item));
    }
    return view;
  }


  @Override
  public void setSelected(View view, boolean selected, int position) {
    // A null view is skipped. Otherwise both child views get the same selected flag.
    if (view != null) {
      TextView tv = view.findViewById(R.id.tv);
      ImageView iv = view.findViewById(R.id.iv);
      tv.setSelected(selected);
      iv.setSelected(selected);
    }
  }
}
