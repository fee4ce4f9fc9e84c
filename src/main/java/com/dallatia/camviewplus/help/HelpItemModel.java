/*
 * Wraps a help entry title in an ObservableField so data-bound layouts show it.
 */
package com.dallatia.camviewplus.help;

import androidx.databinding.ObservableField;

public class HelpItemModel {
  ObservableField<String> title;
  public HelpItemModel(String title) {
      this.title = new ObservableField<>();
      this.title.set(title);
  }

  public ObservableField<String> getTitle() {
      return title;
  }
}
