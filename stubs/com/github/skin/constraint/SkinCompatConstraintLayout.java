/*
 * Stands in for skin-support's constraint-layout module (com.github.skin.constraint), which no
 * registry here serves: a ConstraintLayout that the skin inflater puts in place of the plain one.
 */
package com.github.skin.constraint;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class SkinCompatConstraintLayout extends ConstraintLayout {
    public SkinCompatConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
