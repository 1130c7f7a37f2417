/*
 * Binds a bar-chart screen whose root is a NestedScrollView to typed view references. inflate
 * expands the layout resource, optionally adds it to a parent and passes the root to bind. bind
 * looks up eleven child IDs in a fixed order and throws on the first one missing. It then calls
 * the constructor, which keeps some of the checked views as fields and looks up eight more IDs
 * itself without checking them.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.BarChart;

import app.startup.privacy.ConsentResIds;
import app.startup.privacy.ResIdTable;
import app.sdk.core.common.StringDecoder;

public final class BarChartLayoutBinding implements ViewBinding {
  public final NestedScrollView root;

  public final BarChart barChart;

  public final Group barGroup;

  public final TextView barTitleText,barSubtitleText,barValueText,barDetailText,hintText,valueText;
  public final BarChart chart;
  public final TextView endTimeText;
  public final TextView countText;
  public final TextView titleText;
  public final TextView subtitleText;
  public final View emptyView;
  public final View contentView;
  public final TextView footerText;

  public BarChartLayoutBinding(final NestedScrollView root, final BarChart barChart,
      final NestedScrollView barLayout, final Group barGroup, final TextView barTitleText,
      final TextView barSubtitleText, final TextView barLabelText, final TextView barValueText,
      final TextView barCaptionText, final TextView barDetailText, final TextView hintText,
      final TextView valueText, final View barDividerView) {
    // Unlike the views passed in, these eight lookups are not checked. findViewById returns null
    // when the ID is absent, so any of these fields can be null and callers must test them before
    // use.
    this.chart = root.findViewById(ResIdTable.chart);
    this.endTimeText = root.findViewById(ResIdTable.endTimeText);
    this.countText = root.findViewById(ResIdTable.countText);
    this.titleText = root.findViewById(ResIdTable.titleText);
    this.subtitleText = root.findViewById(ResIdTable.subtitleText);
    this.emptyView = root.findViewById(ResIdTable.emptyView);
    this.contentView = root.findViewById(ResIdTable.contentView);
    this.footerText = root.findViewById(ResIdTable.footerText);
    this.root = root;
    this.barChart = barChart;
    this.barGroup = barGroup;
    this.barTitleText = barTitleText;
    this.barSubtitleText = barSubtitleText;
    this.barValueText = barValueText;
    this.barDetailText = barDetailText;
    this.hintText = hintText;
    this.valueText = valueText;
  }

  @Override
  public NestedScrollView getRoot() {
    return root;
  }

  public static BarChartLayoutBinding inflate(final LayoutInflater inflater) {
    // With a null parent and no attaching, the view is placed in no hierarchy and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  public static BarChartLayoutBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    // attachToRoot is false, so the inflater uses parent only to build layout params and bind
    // always receives the layout's own root. Attaching is done by hand below, so a true flag needs
    // a non-null parent.
    final View root = inflater.inflate(ConsentResIds.barChartLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BarChartLayoutBinding bind(final View rootView) {
    // Every child view must exist; the first missing one is reported by its resource name.
    int id;
    // Any null lookup breaks out of this block to the throw below, with id still holding the ID
    // that failed. For example, if barChart and barGroup are found but barTitleText is absent, id
    // equals ResIdTable.barTitleText and its resource name ends the exception message.
    missingId: {
      id = ResIdTable.barChart;
      BarChart barChart = (BarChart) rootView.findViewById(id);
      if (barChart == null) {
        break missingId;
      }

      // The root itself is taken as the scroll view rather than looked up by ID, so rootView must
      // be a NestedScrollView or this cast throws ClassCastException.
      NestedScrollView barLayout = (NestedScrollView) rootView;

      id = ResIdTable.barGroup;
      Group barGroup = (Group) rootView.findViewById(id);
      if (barGroup == null) {
        break missingId;
      }

      id = ResIdTable.barTitleText;
      TextView barTitleText = (TextView) rootView.findViewById(id);
      if (barTitleText == null) {
        break missingId;
      }

      id = ResIdTable.barSubtitleText;
      TextView barSubtitleText = (TextView) rootView.findViewById(id);
      if (barSubtitleText == null) {
        break missingId;
      }

      id = ResIdTable.barLabelText;
      TextView barLabelText = (TextView) rootView.findViewById(id);
      if (barLabelText == null) {
        break missingId;
      }

      id = ResIdTable.barValueText;
      TextView barValueText = (TextView) rootView.findViewById(id);
      if (barValueText == null) {
        break missingId;
      }

      id = ResIdTable.barCaptionText;
      TextView barCaptionText = (TextView) rootView.findViewById(id);
      if (barCaptionText == null) {
        break missingId;
      }

      id = ResIdTable.barDetailText;
      TextView barDetailText = (TextView) rootView.findViewById(id);
      if (barDetailText == null) {
        break missingId;
      }

      id = ResIdTable.hintText;
      TextView hintText = (TextView) rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      id = ResIdTable.valueText;
      TextView valueText = (TextView) rootView.findViewById(id);
      if (valueText == null) {
        break missingId;
      }

      id = ResIdTable.barDividerView;
      View barDividerView = rootView.findViewById(id);
      if (barDividerView == null) {
        break missingId;
      }

      // Reached only when all eleven child lookups returned non-null views.
      return new BarChartLayoutBinding((NestedScrollView) rootView, barChart, barLayout, barGroup,barTitleText,
          barSubtitleText,
          barLabelText,
          barValueText,
          barCaptionText,
          barDetailText,
          hintText,
          valueText,
          barDividerView);
    }
    // The message is the decoded prefix followed by the missing ID's full resource name, in
    // package:type/entry form.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(resourceName));
  }
}
