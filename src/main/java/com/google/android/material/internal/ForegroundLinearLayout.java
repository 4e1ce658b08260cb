/*
 * A LinearLayoutCompat that paints an optional drawable over its children. The constructor reads
 * the gravity, the drawable and the inside-padding flag from styled attributes. Layout and size
 * changes set foregroundBoundsChanged, and the next draw recomputes the drawable's bounds once and
 * clears the flag. The state, hotspot, jump and verify overrides pass view events on to the
 * drawable so its states, ripples and animations work.
 */
package com.google.android.material.internal;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.R;

public class ForegroundLinearLayout extends LinearLayoutCompat {
    /**
     * Dirty flag shared by onLayout, onSizeChanged and draw; bounds are recomputed only while it
     * is set.
     */
    boolean foregroundBoundsChanged;
    private Drawable foreground;
    private int foregroundGravity;
    protected boolean foregroundInsidePadding;
    private final Rect overlayBounds;
    private final Rect selfBounds;

    public ForegroundLinearLayout(Context context) {
        this(context, null);
    }

    public ForegroundLinearLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ForegroundLinearLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.selfBounds = new Rect();
        this.overlayBounds = new Rect();
        // FILL stretches the foreground over the whole target rect.
        this.foregroundGravity = Gravity.FILL;
        this.foregroundInsidePadding = true;
        this.foregroundBoundsChanged = false;
        TypedArray attributes = ThemeEnforcement.obtainStyledAttributes(context, attributeSet, R.styleable.ForegroundLinearLayout, defStyleAttr, 0);
        // Gravity read from XML is stored as given, without the per-axis defaults that
        // setForegroundGravity adds.
        this.foregroundGravity = attributes.getInt(R.styleable.ForegroundLinearLayout_android_foregroundGravity, this.foregroundGravity);
        Drawable drawable = attributes.getDrawable(R.styleable.ForegroundLinearLayout_android_foreground);
        if (drawable != null) {
            setForeground(drawable);
        }
        this.foregroundInsidePadding = attributes.getBoolean(R.styleable.ForegroundLinearLayout_foregroundInsidePadding, true);
        attributes.recycle();
    }

    @Override
    public void draw(Canvas canvas) {
        // super.draw paints the children first, so the foreground lands on top of them.
        super.draw(canvas);
        if (this.foreground != null) {
            if (this.foregroundBoundsChanged) {
                this.foregroundBoundsChanged = false;
                int width = getRight() - getLeft();
                int height = getBottom() - getTop();
                // When the flag is true the target is the whole view; when it is false, padding is
                // excluded. Example: a 200 by 100 view with padding 10 on all sides gives
                // (0,0,200,100) when true or (10,10,190,90) when false.
                if (this.foregroundInsidePadding) {
                    this.selfBounds.set(0, 0, width, height);
                } else {
                    this.selfBounds.set(getPaddingLeft(), getPaddingTop(), width - getPaddingRight(), height - getPaddingBottom());
                }
                // Fits the drawable's intrinsic size into selfBounds by gravity and writes the
                // result into overlayBounds.
                Gravity.apply(this.foregroundGravity, this.foreground.getIntrinsicWidth(), this.foreground.getIntrinsicHeight(), this.selfBounds, this.overlayBounds);
                // With FILL gravity, overlayBounds equals selfBounds, so the drawable is stretched
                // whatever its intrinsic size.
                this.foreground.setBounds(this.overlayBounds);
            }
            this.foreground.draw(canvas);
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void drawableHotspotChanged(float x, float y) {
        super.drawableHotspotChanged(x, y);
        if (this.foreground != null) {
            this.foreground.setHotspot(x, y);
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (this.foreground != null && this.foreground.isStateful()) {
            this.foreground.setState(getDrawableState());
        }
    }

    @Override
    public Drawable getForeground() {
        return this.foreground;
    }

    @Override
    public int getForegroundGravity() {
        return this.foregroundGravity;
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        if (this.foreground != null) {
            this.foreground.jumpToCurrentState();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // OR keeps a pending change from an earlier pass that has not been drawn yet.
        this.foregroundBoundsChanged = changed | this.foregroundBoundsChanged;
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        this.foregroundBoundsChanged = true;
    }

    @Override
    public void setForeground(Drawable drawable) {
        // Passing the same drawable does nothing. Otherwise the old drawable is detached, with its
        // callback cleared and its scheduled frames cancelled, before the new one is taken.
        if (this.foreground != drawable) {
            if (this.foreground != null) {
                this.foreground.setCallback(null);
                unscheduleDrawable(this.foreground);
            }
            this.foreground = drawable;
            if (drawable != null) {
                // Having a drawable means draw must run, so willNotDraw is turned off; with no
                // drawable it is turned back on and drawing is skipped.
                setWillNotDraw(false);
                drawable.setCallback(this);
                if (drawable.isStateful()) {
                    drawable.setState(getDrawableState());
                }
                if (this.foregroundGravity == Gravity.FILL) {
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
    public void setForegroundGravity(int gravity) {
        if (this.foregroundGravity != gravity) {
            // Default to start horizontally and top vertically when no gravity is given on an axis
            if ((Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK & gravity) == 0) {
                gravity |= Gravity.START;
            }
            if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == 0) {
                gravity |= Gravity.TOP;
            }
            this.foregroundGravity = gravity;
            if (gravity == Gravity.FILL) {
                if (this.foreground != null) {
                    this.foreground.getPadding(new Rect());
                }
            }
            requestLayout();
        }
    }

    @Override
    protected boolean verifyDrawable(Drawable drawable) {
        // Accepting the foreground lets its invalidate and scheduling calls, made through the
        // callback set in setForeground, reach this view.
        return super.verifyDrawable(drawable) || drawable == this.foreground;
    }
}
