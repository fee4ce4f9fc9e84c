/*
 * Plugs HelpItemModel into TitleRowBinding by supplying its title field. setHelpitemmodel goes
 * through setVariable with id 9, the same id given to the base.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.dallatia.camviewplus.help.HelpItemModel;

/** Binding of activity_help: the title bar shows the topic's title (variable 9, helpitemmodel). */
public class ActivityHelpBinding extends TitleRowBinding<HelpItemModel> {

    public ActivityHelpBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 9);
    }

    public void setHelpitemmodel(@Nullable HelpItemModel helpitemmodel) {
        // Routing through setVariable keeps a single path for both typed and id-based setting.
        setVariable(9, helpitemmodel);
    }

    @Override
    ObservableField<String> title(@NonNull HelpItemModel model) {
        return model.getTitle();
    }
}
