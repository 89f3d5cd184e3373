package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.R;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView implements View.OnClickListener {
    private WheelOptions<T> wheelOptions;



    /**
     * pickerOptions must be assigned before initView(...) runs, since initView reads it throughout.
     */
    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions.context);
        this.pickerOptions = pickerOptions;
        initView(pickerOptions.context);
    }

    // Inflates the layout and applies the picker options to the wheels
    private void initView(Context context) {
        // These four calls run before the layout is inflated into contentContainer and before any
        // findViewById(...) lookup.
        setDialogCancelable();
        initViews();
        initAnim();
        initEvents();
        // Without a custom listener, the default top bar is wired here. With one, the inflated view
        // goes to its customLayout, and title, buttons and colors are not set here.
        if (pickerOptions.customListener == null) {
            LayoutInflater interInflater = LayoutInflater.from(context);
            interInflater.inflate(pickerOptions.layoutRes, contentContainer);
            TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
            RelativeLayout rvTopBar = (RelativeLayout) findViewById(R.id.rv_topbar);
            Button btnSubmit = (Button) findViewById(R.id.btnSubmit);
            Button btnCancel = (Button) findViewById(R.id.btnCancel);
            btnSubmit.setTag("submit");
            btnCancel.setTag("cancel");
            btnSubmit.setOnClickListener(this);
            btnCancel.setOnClickListener(this);
            // An empty confirm or cancel text falls back to the library strings; an empty title text
            // gives an empty title.
            btnSubmit.setText(TextUtils.isEmpty(pickerOptions.textContentConfirm) ?
                context.getResources().getString(R.string.pickerview_submit) : pickerOptions.textContentConfirm);
            btnCancel.setText(TextUtils.isEmpty(pickerOptions.textContentCancel) ?
                context.getResources().getString(R.string.pickerview_cancel) : pickerOptions.textContentCancel);
            tvTitle.setText(TextUtils.isEmpty(pickerOptions.textContentTitle) ? "" : pickerOptions.textContentTitle);
            btnSubmit.setTextColor(pickerOptions.textColorConfirm);
            btnCancel.setTextColor(pickerOptions.textColorCancel);
            tvTitle.setTextColor(pickerOptions.textColorTitle);
            rvTopBar.setBackgroundColor(pickerOptions.bgColorTitle);
            btnSubmit.setTextSize(pickerOptions.textSizeSubmitCancel);
            btnCancel.setTextSize(pickerOptions.textSizeSubmitCancel);
            tvTitle.setTextSize(pickerOptions.textSizeTitle);
        } else {
            pickerOptions.customListener.customLayout(LayoutInflater.from(context).inflate(pickerOptions.layoutRes, contentContainer));
        }
        LinearLayout llOptions = (LinearLayout) findViewById(R.id.optionspicker);
        llOptions.setBackgroundColor(pickerOptions.bgColorWheel);

        wheelOptions = new WheelOptions<>(llOptions, pickerOptions.isRestoreItem);
        if (pickerOptions.optionsSelectChangeListener != null) {
            wheelOptions.setOptionsSelectChangeListener(pickerOptions.optionsSelectChangeListener);
        }

        wheelOptions.setTextContentSize(pickerOptions.textSizeContent);
        wheelOptions.setItemsVisible(pickerOptions.itemsVisibleCount);
        wheelOptions.setAlphaGradient(pickerOptions.isAlphaGradient);

        wheelOptions.setLabels(pickerOptions.label1, pickerOptions.label2, pickerOptions.label3);
        wheelOptions.setTextXOffset(pickerOptions.xOffset1, pickerOptions.xOffset2, pickerOptions.xOffset3);
        wheelOptions.setCyclic(pickerOptions.cyclic1, pickerOptions.cyclic2, pickerOptions.cyclic3);
        wheelOptions.setTypeface(pickerOptions.font);
        // setOutsideCancelable is called on this picker, not on wheelOptions.
        setOutsideCancelable(pickerOptions.cancelable);
        wheelOptions.setDividerColor(pickerOptions.dividerColor);
        wheelOptions.setDividerType(pickerOptions.dividerType);
        wheelOptions.setLineSpacingMultiplier(pickerOptions.lineSpacingMultiplier);
        wheelOptions.setTextColorOut(pickerOptions.textColorOut);
        wheelOptions.setTextColorCenter(pickerOptions.textColorCenter);
        wheelOptions.setCenterLabel(pickerOptions.isCenterLabel);

    }

    private void resetCurrentItems() {
        if (wheelOptions != null) {
            wheelOptions.setCurrentItems(pickerOptions.option1, pickerOptions.option2, pickerOptions.option3);
        }
    }

    @Override
    public boolean isDialog() {
        return pickerOptions.isDialog;
    }

    @Override
    public void onClick(View view) {
        // Only the submit and cancel buttons get tags and this listener. dismiss() runs after either
        // branch, and on cancel the cancel listener is called only when set.
        String tag = (String) view.getTag();
        if (tag.equals("submit")) {
            returnData();
        } else if (tag.equals("cancel") && pickerOptions.cancelListener != null) {
            pickerOptions.cancelListener.onClick(view);
        }
        dismiss();
    }

    // Passes the current items of the three wheels to the select listener
    public void returnData() {
        if (pickerOptions.optionsSelectListener != null) {
            // Indexes 0 to 2 are read, so getCurrentItems() must return at least three items.
            int[] optionsCurrentItems = wheelOptions.getCurrentItems();
            pickerOptions.optionsSelectListener.onOptionsSelect(optionsCurrentItems[0], optionsCurrentItems[1],
                optionsCurrentItems[2], clickView);
        }
    }

    // Sets the data of the three wheels
    public void setItems(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        // resetCurrentItems() runs after setItems(...) so that the first selected items apply to the
        // new lists.
        wheelOptions.setLinkage(false);
        wheelOptions.setItems(options1Items, options2Items, options3Items);
        resetCurrentItems();
    }

    // Sets the title text
    public void setTitleText(String title) {
        TextView pickerTitle = (TextView) findViewById(R.id.tvTitle);
        // When the layout has no tvTitle, the title is left unset.
        if (pickerTitle != null) {
            pickerTitle.setText(title);
        }
    }
}
