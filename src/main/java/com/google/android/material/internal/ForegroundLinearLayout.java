package com.google.android.material.internal;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.R;

/**
 * Linear layout that draws an optional foreground drawable over its children, placed by gravity
 * within the full view or inside padding.
 */
public class ForegroundLinearLayout extends LinearLayoutCompat {
    /**
     * Set when the foreground bounds must be recomputed on the next draw; onSizeChanged and a
     * changed layout set it, and draw clears it.
     */
    boolean v_2;
    private Drawable q;
    private int t;
    protected boolean u;
    private final Rect s;
    private final Rect r;

    public ForegroundLinearLayout(Context context) {
        this(context, null);
    }

    public ForegroundLinearLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ForegroundLinearLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Rect selfBounds = new Rect();
        this.r = selfBounds;
        Rect rect = new Rect();
        this.s = rect;
        // 119 is Gravity.FILL, which stretches the foreground over the whole target rect.
        this.t = 119;
        this.u = true;
        this.v_2 = false;
        TypedArray attributes = ThemeEnforcement.obtainStyledAttributes(context, attributeSet, R.styleable.ForegroundLinearLayout, i, 0);
        this.t = attributes.getInt(R.styleable.ForegroundLinearLayout_android_foregroundGravity, this.t);
        Drawable drawable = attributes.getDrawable(R.styleable.ForegroundLinearLayout_android_foreground);
        if (drawable != null) {
            setForeground(drawable);
        }
        // When true, draw uses the full view rect; when false, it insets the rect by the padding.
        this.u = attributes.getBoolean(R.styleable.ForegroundLinearLayout_foregroundInsidePadding, true);
        // Recycle only after every attribute has been read.
        attributes.recycle();
    }

    @Override
    public void draw(Canvas canvas) {
        // Children draw first, so the foreground paints on top of them.
        super.draw(canvas);
        Drawable drawable = this.q;
        if (drawable != null) {
            if (this.v_2) {
                this.v_2 = false;
                Rect rect = this.r;
                Rect rect2 = this.s;
                // Width and height come from the edges, e.g. left 10 and right 110 give 100.
                int right = getRight() - getLeft();
                int bottom = getBottom() - getTop();
                if (this.u) {
                    rect.set(0, 0, right, bottom);
                } else {
                    rect.set(getPaddingLeft(), getPaddingTop(), right - getPaddingRight(), bottom - getPaddingBottom());
                }
                // Fits the drawable's intrinsic size into rect by gravity and writes the result
                // into rect2.
                Gravity.apply(this.t, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), rect, rect2);
                drawable.setBounds(rect2);
            }
            drawable.draw(canvas);
        }
    }

    @Override
    @TargetApi(21)
    public void drawableHotspotChanged(float f, float f2) {
        super.drawableHotspotChanged(f, f2);
        Drawable drawable = this.q;
        if (drawable != null) {
            drawable.setHotspot(f, f2);
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        Drawable drawable = this.q;
        if (drawable != null && drawable.isStateful()) {
            // Keeps pressed and focused states in step with this view.
            this.q.setState(getDrawableState());
        }
    }

    @Override
    public Drawable getForeground() {
        return this.q;
    }

    @Override
    public int getForegroundGravity() {
        return this.t;
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        Drawable drawable = this.q;
        if (drawable != null) {
            drawable.jumpToCurrentState();
        }
    }

    @Override
    protected void onLayout(boolean z, int i, int i2, int i3, int i4) {
        super.onLayout(z, i, i2, i3, i4);
        // OR keeps a pending recompute alive through an unchanged layout until draw clears it.
        this.v_2 = z | this.v_2;
    }

    @Override
    protected void onSizeChanged(int i, int i2, int i3, int i4) {
        super.onSizeChanged(i, i2, i3, i4);
        this.v_2 = true;
    }

    @Override
    public void setForeground(Drawable drawable) {
        Drawable drawable2 = this.q;
        if (drawable2 != drawable) {
            if (drawable2 != null) {
                // Detaches the old drawable and cancels its scheduled frames so it can no longer
                // invalidate this view.
                drawable2.setCallback(null);
                unscheduleDrawable(this.q);
            }
            this.q = drawable;
            if (drawable != null) {
                // Without this, draw() may be skipped when the layout has no background, and the
                // foreground would never appear.
                setWillNotDraw(false);
                drawable.setCallback(this);
                if (drawable.isStateful()) {
                    drawable.setState(getDrawableState());
                }
                if (this.t == 119) {
                    drawable.getPadding(new Rect());
                }
            } else {
                setWillNotDraw(true);
            }
            requestLayout();
            invalidate();
        }
    }

    @Override
    public void setForegroundGravity(int i) {
        if (this.t != i) {
            // Default to start horizontally and top vertically when no gravity is given on an axis
            if ((8388615 & i) == 0) {
                i |= 8388611;
            }
            if ((i & 112) == 0) {
                i |= 48;
            }
            // Passing 0, for example, stores 8388611 | 48 = 8388659, meaning start and top.
            this.t = i;
            if (i == 119) {
                Drawable drawable = this.q;
                if (drawable != null) {
                    drawable.getPadding(new Rect());
                }
            }
            requestLayout();
        }
    }

    @Override
    protected boolean verifyDrawable(Drawable drawable) {
        // Lets the foreground invalidate and schedule through this view.
        return super.verifyDrawable(drawable) || drawable == this.q;
    }
}
