package com.galvarel.app.news.material.view.widget;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The material zone's filter view, which AnchorGiftDialog hosts. Nothing in the app says what it
 * filters or where its options come from, so it holds none and refreshData has nothing to reload.
 */
public class MaterialZoneFilterView extends FrameLayout {

    public MaterialZoneFilterView(Context context) {
        super(context);
    }

    public void refreshData() {
    }
}
