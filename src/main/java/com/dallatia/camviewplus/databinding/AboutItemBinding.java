/*
 * Fills in the TitleRowBinding hooks for an AboutNavigator: the title field to show, and a click
 * listener on the row's root.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.dallatia.camviewplus.about.AboutNavigator;

/** Binding of about_item: the row shows its navigator's title and a tap goes to the navigator (variable 28, viewmodel). */
public class AboutItemBinding extends TitleRowBinding<AboutNavigator> {

    public AboutItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes variable id 28 to the base.
        super(bindingComponent, root, 28);
    }

    @Override
    ObservableField<String> title(@NonNull AboutNavigator navigator) {
        return navigator.title;
    }

    @Override
    void bindVariable(@Nullable AboutNavigator navigator) {
        // A null navigator removes the listener, so a recycled row never calls a stale navigator.
        getRoot().setOnClickListener(navigator == null ? null : navigator::onItemClick);
    }
}
