/*
 * Connects the six views of the map-place layout to ActDetailPlaceFragment's fields and later
 * clears them. Each lookup throws if the id is missing or the view has the wrong class.
 */
package com.cylebex.volunteer.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.cylebex.volunteer.R;

public class ActDetailPlaceFragment_ViewBinding implements Unbinder {
  private ActDetailPlaceFragment target;

  public ActDetailPlaceFragment_ViewBinding(ActDetailPlaceFragment target, View source) {
    this.target = target;

    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    target.topLayer = Utils.findRequiredView(source, R.id.top_layer, "field 'topLayer'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.bmapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'bmapView'", MapView.class);
    target.contentLayer = Utils.findRequiredViewAsType(source, R.id.content_layer, "field 'contentLayer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Taking the target into a local and clearing the field first makes a second unbind throw
    // IllegalStateException. It also ensures that the fields are cleared only once.
    ActDetailPlaceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fakeStatusBar = null;
    target.topLayer = null;
    target.backIv = null;
    target.title = null;
    target.bmapView = null;
    target.contentLayer = null;
  }
}
