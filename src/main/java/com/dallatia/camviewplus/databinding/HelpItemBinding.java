/*
 * Shows a help topic's title: the shared TitleRowBinding base gets variable id 9, and title()
 * hands it the model's observable title.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.dallatia.camviewplus.help.HelpItemModel;

/** Binding of help_item: a help topic row showing its title (variable 9, helpitemmodel). */
public class HelpItemBinding extends TitleRowBinding<HelpItemModel> {

    public HelpItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 9);
    }

    /**
     * Called with a non-null model; it returns the model's own ObservableField rather than a copy
     * of its text.
     */
    @Override
    ObservableField<String> title(@NonNull HelpItemModel model) {
        return model.getTitle();
    }
}
