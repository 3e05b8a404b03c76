/*
 * Binds the views of weather_activity_main to typed fields: inflate builds the layout and hands
 * its root to bind, which looks up each required child by id and wraps them with the root, cast to
 * ScrollView. A child missing from the layout makes bind throw rather than return a partly filled
 * binding. The fields are final, so a binding stays tied to the views it was built on.
 */
package com.weather.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cm.largeboard.R;

/**
 * Binding for weather_activity_main.
 */
public final class WeatherActivityMainBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvLocated;

  @NonNull
  public final LinearLayout llMyCities;

  @NonNull
  public final TextView tvAreaTitle;

  @NonNull
  public final LinearLayout llAreas;

  public WeatherActivityMainBinding(@NonNull ScrollView rootView,
      @NonNull TextView tvAddress,
      @NonNull TextView tvTemperature,
      @NonNull TextView tvLocated,
      @NonNull LinearLayout llMyCities,
      @NonNull TextView tvAreaTitle,
      @NonNull LinearLayout llAreas) {
    this.rootView = rootView;
    this.tvAddress = tvAddress;
    this.tvTemperature = tvTemperature;
    this.tvLocated = tvLocated;
    this.llMyCities = llMyCities;
    this.tvAreaTitle = tvAreaTitle;
    this.llAreas = llAreas;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, lends its layout parameters to the root; attaching is done
    // separately below so that bind always receives the inflated root itself and not the parent.
    View root = inflater.inflate(R.layout.weather_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherActivityMainBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so after a break it names the view that was not found, e.g.
    // a layout lacking tv_located stops at that lookup and the message carries its resource name.
    int id;
    // Each lookup breaks out of this labelled block on null; only when all six are found does the
    // block return, so reaching the code after it means a lookup failed.
    missingId: {
      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = rootView.findViewById(id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tv_located;
      TextView tvLocated = rootView.findViewById(id);
      if (tvLocated == null) {
        break missingId;
      }

      id = R.id.ll_my_cities;
      LinearLayout llMyCities = rootView.findViewById(id);
      if (llMyCities == null) {
        break missingId;
      }

      id = R.id.tv_area_title;
      TextView tvAreaTitle = rootView.findViewById(id);
      if (tvAreaTitle == null) {
        break missingId;
      }

      id = R.id.ll_areas;
      LinearLayout llAreas = rootView.findViewById(id);
      if (llAreas == null) {
        break missingId;
      }

      // The root is cast, so a layout whose root is not a ScrollView fails here with a
      // ClassCastException.
      return new WeatherActivityMainBinding((ScrollView) rootView, tvAddress, tvTemperature, tvLocated, llMyCities, tvAreaTitle, llAreas);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
