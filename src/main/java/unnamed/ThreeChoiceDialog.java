/*
 * Shows a dialog with a title, up to three choice rows and a cancel button, each with its own
 * callback. Callers set texts, callbacks and the selected index before the first show. onCreate
 * reads those fields once, so setter calls made after the dialog is created do not change it. A
 * click only runs the matching callback, so dismissing the dialog is left to that callback, and
 * touching outside does not close it.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvarel.app.baselib.R;

public class ThreeChoiceDialog extends Dialog {
    private TextView title;
    private View oneLineView, twoLineView, threeLineView;
    private TextView cancelView;
    private TextView itemOneView, itemTwoView, itemThreeView;
    private ImageView checkOne, checkTwo, checkThree;
    private String titleText, cancelText;
    private String itemOneText, itemTwoText, itemThreeText;
    private OnClickCallback cancelCallback;
    private OnClickCallback itemOneCallback;
    private OnClickCallback itemTwoCallback;
    private OnClickCallback itemThreeCallback;
    /**
     * -1 marks no row. Only 0, 1 and 2 mark a row, and any other value also leaves every row
     * unmarked.
     */
    private int selectedIndex = -1;

    public ThreeChoiceDialog(Context context) {
        super(context, R.style.VideoDialog);
    }

    public void setCancelButton(String cancelText, OnClickCallback callback) {
        // A null text keeps any text set earlier. A null callback always replaces the current one,
        // after which that button's click does nothing.
        if (cancelText != null) {
            this.cancelText = cancelText;
        }
        this.cancelCallback = callback;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    public void setItemOne(String text, OnClickCallback callback) {
        if (text != null) {
            itemOneText = text;
        }
        this.itemOneCallback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_layout_video_line);
        // Touches outside the dialog do not cancel it.
        setCanceledOnTouchOutside(false);
        // The order matters: bindViews must find the views before refreshViews and bindClicks use
        // them.
        bindViews();
        refreshViews();
        bindClicks();
        // The texts of items one and two are set even when null, which leaves those views empty.
        itemOneView.setText(itemOneText);
        itemTwoView.setText(itemTwoText);
        // The third row is made visible only when it has text. Otherwise its visibility stays as
        // the layout defines it.
        if (!TextUtils.isEmpty(itemThreeText)) {
            threeLineView.setVisibility(View.VISIBLE);
            itemThreeView.setText(itemThreeText);
        }
    }

    public void setItemThree(String threeText, OnClickCallback callback) {
        if (threeText != null) {
            itemThreeText = threeText;
        }
        this.itemThreeCallback = callback;
    }

    public void setTitleText(String title) {
        this.titleText = title;
    }


    public void setItemTwo(String text, OnClickCallback callback) {
        if (text != null) {
            itemTwoText = text;
        }
        this.itemTwoCallback = callback;
    }


    @Override
    public void show() {
        super.show();
    }

    private void bindClicks() {
        oneLineView.setOnClickListener(this::onItemOneClick);
        twoLineView.setOnClickListener(this::onItemTwoClick);
        threeLineView.setOnClickListener(this::onItemThreeClick);
        cancelView.setOnClickListener(this::onCancelClick);
    }

    private void bindViews() {
        title = findViewById(R.id.titleTv);
        oneLineView = findViewById(R.id.oneLineTv);
        twoLineView = findViewById(R.id.twoLineTv);
        threeLineView = findViewById(R.id.threeLineTv);
        cancelView = findViewById(R.id.cancelTv);
        itemOneView = findViewById(R.id.txtItemOne);
        itemTwoView = findViewById(R.id.txtItemTwo);
        itemThreeView = findViewById(R.id.txtItemThree);

        checkOne = findViewById(R.id.imgItemOneChecked);
        checkTwo = findViewById(R.id.imgItemTwoChecked);
        checkThree = findViewById(R.id.imgItemThreeChecked);

        checkOne = findViewById(R.id.imgItemOneChecked);
        checkTwo = findViewById(R.id.imgItemTwoChecked);
        checkThree = findViewById(R.id.imgItemThreeChecked);
    }

    private void refreshViews() {
        // The title and cancel texts replace the layout's text only when they were set.
        if (titleText != null) {
            title.setText(titleText);
        }
        if (cancelText != null) {
            cancelView.setText(cancelText);
        }
        // For index 1, the second check mark is shown and the second item view becomes the only
        // selected one. The other check marks keep their layout visibility.
        switch (selectedIndex) {
            case 0:
                checkOne.setVisibility(View.VISIBLE);
                selectItem(itemOneView);
                break;
            case 1:
                checkTwo.setVisibility(View.VISIBLE);
                selectItem(itemTwoView);
                break;
            case 2:
                checkThree.setVisibility(View.VISIBLE);
                selectItem(itemThreeView);
                break;
        }
    }

    private void onItemOneClick(View v) {
        // Each click handler checks for a null callback, so an unset row or cancel button is
        // simply inert.
        if (itemOneCallback != null) {
            itemOneCallback.onClick();
        }
    }

    private void onItemTwoClick(View v) {
        if (itemTwoCallback != null) {
            itemTwoCallback.onClick();
        }
    }

    private void onItemThreeClick(View v) {
        if (itemThreeCallback != null) {
            itemThreeCallback.onClick();
        }
    }

    private void onCancelClick(View v) {
        if (cancelCallback != null) {
            cancelCallback.onClick();
        }
    }

    private void selectItem(View itemView) {
        itemOneView.setSelected(false);
        itemTwoView.setSelected(false);
        itemThreeView.setSelected(false);
        // All three item views are deselected first, so exactly one is selected afterward.
        itemView.setSelected(true);
    }

    /**
     * The callback takes no arguments, so the receiver knows which row was clicked only from which
     * callback it registered.
     */
    public interface OnClickCallback {
        void onClick();
    }
}
