/*
 * Exposes the conch screen's image views, snowfall view and ad view as typed fields, filled from
 * the array that mapBindings returns. Ids map to slots 1 to 4, and the root frame sits in slot 0,
 * held privately. With no variables or expressions, binding just resets a dirty flag that decides
 * what hasPendingBindings reports. bind rejects any root whose tag doesn't name this layout.
 */
package com.raldevia.shankh.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;
import com.jetradarmobile.snowfall.SnowfallView;
import com.raldevia.shankh.R;

public class ActivityShankhBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers for the four id'd views. The root frame takes slot 0 without an id entry.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AdView adView;
    @NonNull
    public final ImageView imgShankh;
    @NonNull
    public final ImageView imgStar;
    /**
     * Set to 1 by invalidateAll and to 0 by executeBindings. Any nonzero value counts as a pending
     * rebind.
     */
    private long mDirtyFlags;
    /**
     * The root frame is kept only so its tag can be cleared. Callers reach the views through the
     * public fields.
     */
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final SnowfallView snowflower;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_star, 1);
        sViewsWithIds.put(R.id.img_shankh, 2);
        sViewsWithIds.put(R.id.snowflower, 3);
        sViewsWithIds.put(R.id.adView, 4);
    }

    public ActivityShankhBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Five slots cover the root plus the four mapped ids, and a larger id table would need a
        // larger count here.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.adView = (AdView) bindings[4];
        this.imgShankh = (ImageView) bindings[2];
        this.imgStar = (ImageView) bindings[1];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clearing the layout tag before setRootTag lets the root hold this binding instead.
        this.mboundView0.setTag(null);
        this.snowflower = (SnowfallView) bindings[3];
        setRootTag(root);
        // Marks a first binding pass as pending, which requestRebind schedules.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Nothing observable is bound, so the answer is always no rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is accepted and ignored.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, this only marks the bindings as current.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityShankhBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_shankh, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityShankhBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShankhBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating without a parent here, then routing through bind, applies the same tag check
        // as binding an existing view.
        return bind(inflater.inflate(R.layout.activity_shankh, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityShankhBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShankhBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag written into the inflated layout must match exactly. A missing or different tag
        // throws.
        if ("layout/activity_shankh_0".equals(view.getTag())) {
            return new ActivityShankhBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static ActivityShankhBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
