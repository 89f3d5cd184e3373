/*
 * Binds one item_capture row. bindView makes the whole row toggle expansion and keeps the name and
 * arrow views. bindData shows a translated name, with a label prefix when one applies.
 * onExpandChanged turns the arrow to match the open state. bindView must run before bindData and
 * onExpandChanged, because both use the views it keeps.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelrezo.R;

import java.util.HashMap;
import java.util.Map;

public class CaptureItemHolder extends ViewHolderBase{

    private ImageView arrowView;
    private TextView nameView;

    /**
     * rotation() sets an absolute target angle, so closing turns the arrow from 180 on to 360,
     * which looks the same as its starting pose.
     */
    private void rotateArrowFull() {
        arrowView.animate().rotation(360).setDuration(300);

    }
    private void rotateArrowHalf() {
        arrowView.animate().rotation(180).setDuration(300);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_capture;
    }

    @Override
    public void onInit() {
    }

    @Override
    public void bindView(View convertView) {
      convertView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          toggleExpand();
        }
      });
        nameView = convertView.findViewById(R.id.tv_name);
        arrowView = convertView.findViewById(R.id.iv_arrow);
    }

    @Override
    public void bindData(Object data, int position) {
        super.bindData(data, position);
        // Data of any other type leaves the name view with whatever text it held before.
        if( data instanceof ItemData) {
          String rawName=((ItemData) data).name;
          String trName=LanguageManager.getInstance().translate(rawName);
          HashMap<String, String> strMap= ConfigHelper.getLabelMap();

          String findKey="";
          if(strMap!=null){
            for(Map.Entry<String,String> kv:strMap.entrySet()){
              // A key matches anywhere in the name, also at its start. The first matching entry
              // wins, in HashMap iteration order.
              if(trName.indexOf(kv.getKey())>=0){
                findKey= kv.getValue();
                break;
              }
            }
          }
          // Example: the map {"vs":"Match"} and the name "A vs B" show "Match:A vs B". The name
          // alone is shown when the map is null, when no key matches, or when the matching entry's
          // value is empty, since the loop stops at that entry.
          if(!TextUtils.isEmpty(findKey)){
            nameView.setText(findKey+":"+trName);
          }else {
            nameView.setText(trName);
          }
        }
    }

    @Override
    public void onExpandChanged(boolean isOpen) {
        if(isOpen) {
            rotateArrowHalf();
        }else {
            rotateArrowFull();
        }
    }
}
