/*
 * Gives typed, non-null references to the views of the dashboard layout, found by index rather
 * than by repeated lookups. A static id-to-slot map tells mapBindings where to place each view,
 * and the constructor reads the slots back by index. The layout has no variables or expressions,
 * so binding only clears a dirty flag. Every inflate overload ends in DataBindingUtil or bind, and
 * bind accepts only a root carrying this layout's tag.
 */
package com.raldevia.shankh.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.gms.ads.AdView;
import com.raldevia.shankh.R;

public class ActivityDashboardBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root,
     * which has no entry here.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AdView adView;
    @NonNull
    public final Button btnRateapp;
    @NonNull
    public final Button btnShareapp;
    @NonNull
    public final Button btnSongs;
    @NonNull
    public final DrawerLayout drawerLayout;
    /**
     * Nonzero means a rebind is pending. invalidateAll sets it to 1 and executeBindings sets it to
     * 0, both under the instance lock.
     */
    private long mDirtyFlags;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final AppBarLayout toolbarContainer;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarContainer, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.btn_songs, 3);
        sViewsWithIds.put(R.id.btn_shareapp, 4);
        sViewsWithIds.put(R.id.btn_rateapp, 5);
        sViewsWithIds.put(R.id.adView, 6);
    }

    public ActivityDashboardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Starts at -1, and invalidateAll below sets it to 1. Both are nonzero, so a new binding
        // reports pending work.
        this.mDirtyFlags = -1;
        // Seven slots: the root at 0 plus the six ids registered above.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.adView = (AdView) bindings[6];
        this.btnRateapp = (Button) bindings[5];
        this.btnShareapp = (Button) bindings[4];
        this.btnSongs = (Button) bindings[3];
        this.drawerLayout = (DrawerLayout) bindings[0];
        // The root's plain tag, which bind checked, is cleared. setRootTag then links the root
        // view to this binding.
        this.drawerLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[2];
        this.toolbarContainer = (AppBarLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or invalidateAll until executeBindings next runs.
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
        // No observable fields are tracked, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for any variable id while storing nothing, since the layout declares no
        // variables.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so clearing the flag is all a binding pass
            // does.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, optionally attaching it to root, and returns its
        // binding.
        return DataBindingUtil.inflate(inflater, R.layout.activity_dashboard, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, then checked by tag through bind.
        return bind(inflater.inflate(R.layout.activity_dashboard, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDashboardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag or any other tag fails the equals check and throws, with the tag named in the
        // message.
        if ("layout/activity_dashboard_0".equals(view.getTag())) {
            return new ActivityDashboardBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static ActivityDashboardBinding bind(@NonNull View view) {
        // Uses the process-wide default component, which may be null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
