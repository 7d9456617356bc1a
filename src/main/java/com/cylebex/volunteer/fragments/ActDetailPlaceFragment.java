/*
 * Shows a single map point for an activity on a Baidu map, reading its coordinates from a shared
 * bundle. getInstance hands out one reused fragment and stores the latest bundle in a static
 * field. initView and refresh read that bundle, move the camera to the point and place the
 * location marker there. onDetach clears the shared instance and shuts down the map view.
 */
package com.cylebex.volunteer.fragments;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.cylebex.volunteer.R;
import com.cylebex.volunteer.base.WeakHandler;
import com.cylebex.volunteer.base.service.beans.ActBean;
import com.cylebex.volunteer.base.service.beans.ActDetailBean;
import com.cylebex.volunteer.base.service.beans.MemberBean;

import java.util.ArrayList;
import java.util.List;

public class ActDetailPlaceFragment extends BaseFragment {
  private static final String TAG = ActDetailPlaceFragment.class.getSimpleName();

  private static ActDetailPlaceFragment INSTANCE;
  private static Bundle mBundle;
  private BaiduMap mBaiduMap;

  private static final int TYPE_PERSON = 1;
  private static final int TYPE_TEAM = 2;
  private static final int MSG_CODE_JOIN_ACT = 16;
  private ActBean actBean;
  private ActDetailBean actDetailBean;
  private List<MemberBean> memberBeans = new ArrayList<>();
  private WeakHandler<ActDetailPlaceFragment> mHandler;

  @BindView(R.id.back_iv) LinearLayout backIv;
  @BindView(R.id.bmapView) MapView bmapView;
  @BindView(R.id.content_layer) LinearLayout contentLayer;
  @BindView(R.id.fake_status_bar) View fakeStatusBar;
  @BindView(R.id.title) TextView title;
  @BindView(R.id.top_layer) View topLayer;

  public ActDetailPlaceFragment() {
    if (mHandler == null) {
      mHandler = new WeakHandler<ActDetailPlaceFragment>(this) {
        @Override
        public void handleMessageWhenService(Message msg, ActDetailPlaceFragment object) {
        }
      };
    }
  }

  /**
   * Every call replaces the static bundle, so the last caller's arguments are the ones the shared
   * instance shows on its next initView or refresh.
   */
  public static ActDetailPlaceFragment getInstance(Bundle bundle) {
    if (INSTANCE == null) {
      INSTANCE = new ActDetailPlaceFragment();
    }
    mBundle = bundle;
    return INSTANCE;
  }

  @Override
  public void setStatusBarStyle() {
    super.setStatusBarStyle();
    // The listener can be null, in which case the status bar is left unstyled.
    if (statusBarListener != null) {
      statusBarListener.setColor(getResources().getColor(R.color.white), 0);
      statusBarListener.setLightMode();
    }
  }

  @Override
  protected void refresh() {
    // Reruns initView so that a bundle passed through a later getInstance call is read again and
    // the map is moved to its point.
    super.refresh();
    initView();
  }

  @Override
  public void initView() {
    super.initView();
    // Fallback coordinates, kept when there is no bundle, when "place" is empty, or when it splits
    // into fewer than two parts.
    double lat = 39.886816;
    double lng = 116.417204;
    if (mBundle != null) {
      String pointData = mBundle.getString("place", "");
      if (!TextUtils.isEmpty(pointData)) {
        // The value is read as longitude first, then latitude: "116.4,39.9" gives lng 116.4 and
        // lat 39.9. A single value such as "116.4" splits into one part, so the fallbacks stay. A
        // part that is not a number makes parseDouble throw NumberFormatException.
        String[] data = pointData.split(",");
        if (data.length > 1) {
          lng = Double.parseDouble(data[0]);
          lat = Double.parseDouble(data[1]);
        }
      }
    }
    // 初始化地图
    mBaiduMap = bmapView.getMap();
    // Turns on the my-location layer, so the location data set at the end of this method is drawn.
    mBaiduMap.setMyLocationEnabled(true);
    LatLng point = new LatLng(lat, lng);
    MapStatus.Builder builder = new MapStatus.Builder();
    builder.target(point).zoom(18.0f);
    mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    // The marker uses the same coordinates as the camera target, with accuracy and direction both
    // zero.
    MyLocationData locData =
        new MyLocationData.Builder()
            .accuracy(0)
            .direction(0)
            .latitude(lat)
            .longitude(lng)
            .build();
    StringBuffer sb = new StringBuffer()
        .append("accuracy:" + locData.accuracy)
        .append(" direction:" + locData.direction)
        .append(" latitude:" + locData.latitude)
        .append(" longitude:" + locData.longitude);
    Log.i(TAG, "MyLocationData:" + sb.toString());
    mBaiduMap.setMyLocationData(locData);
  }

  private void refreshView(ActDetailBean bean) {
    Log.d(TAG, "refreshView");
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // Clearing the instance makes the next getInstance create a new fragment instead of reusing
    // this detached one.
    if (INSTANCE != null) {
      INSTANCE = null;
    }
    // Uses the bound map view, so this relies on initView having already run and the views still
    // being bound.
    mBaiduMap.setMyLocationEnabled(false);
    bmapView.onDestroy();
  }

  @Override
  protected int getContentId() {
    return R.layout.act_detail_place;
  }
}
