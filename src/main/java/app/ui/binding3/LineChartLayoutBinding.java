/*
 * Binds a line-chart screen rooted in a NestedScrollView to typed view references, following the
 * same inflate, bind and constructor path. bind requires five child IDs in order and throws on the
 * first one missing. The constructor keeps the chart, the hint text and the value text, plus an
 * unchecked emptyView lookup.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;

import app.startup.privacy.ConsentResIds;
import app.startup.privacy.ResIdTable;
import app.sdk.core.common.StringDecoder;

public final class LineChartLayoutBinding implements ViewBinding {
	public final NestedScrollView root;

	public final LineChart lineChart;

	public final TextView hintText,valueText;
  public final View emptyView;
	
	public LineChartLayoutBinding(final NestedScrollView root, final ConstraintLayout container,
    final NestedScrollView scrollView, final LineChart lineChart, final TextView
    hintText,final TextView lineLabelText,final TextView valueText,final TextView
    lineFooterText) {
    // bind does not check this ID, and findViewById yields null when the layout has no such view,
    // so emptyView may be null.
    this.emptyView = root.findViewById(ResIdTable.emptyView);
		this.root  = root;
		this.lineChart      = lineChart;
		this.hintText           = hintText;
		this.valueText                = valueText;
	}

	@Override
	public NestedScrollView getRoot() {
		return root;
	}

	public static LineChartLayoutBinding inflate(final LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static LineChartLayoutBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
    final boolean attachToParent) {
		// Inflated without attaching, so the returned root is the layout itself. The parent, when
		// given, only supplies layout params until addView runs.
		final View root = inflater.inflate(ConsentResIds.lineChartLayout, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static LineChartLayoutBinding bind(final View rootView) {
		// Every child view must exist; the first missing one is reported by its resource name.
		int id;
		// A failed lookup breaks to the throw with id left at that ID. The container is checked
		// first, so a layout lacking it reports lineContainer even if other views are also
		// missing.
		missingId: {
			id = ResIdTable.lineContainer;
			ConstraintLayout container = (ConstraintLayout) rootView.findViewById(id);
			if (container == null) {
				break missingId;
			}

			// Cast rather than looked up, so rootView must itself be a NestedScrollView.
			NestedScrollView scrollView = (NestedScrollView) rootView;

			id = ResIdTable.lineChart;
			LineChart lineChart = (LineChart) rootView.findViewById(id);
			if (lineChart == null) {
				break missingId;
			}

			id = ResIdTable.hintText;
			TextView hintText = (TextView) rootView.findViewById(id);
			if (hintText == null) {
				break missingId;
			}

			id = ResIdTable.lineLabelText;
			TextView lineLabelText = (TextView) rootView.findViewById(id);
			if (lineLabelText == null) {
				break missingId;
			}

			id = ResIdTable.valueText;
			TextView valueText = (TextView) rootView.findViewById(id);
			if (valueText == null) {
				break missingId;
			}

			id = ResIdTable.lineFooterText;
			TextView lineFooterText = (TextView) rootView.findViewById(id);
			if (lineFooterText == null) {
				break missingId;
			}

			return new LineChartLayoutBinding((NestedScrollView) rootView, container, scrollView, lineChart,hintText,
			lineLabelText,valueText,
				lineFooterText);
		}
		// The message joins the decoded prefix to the missing view's full resource name.
		String resourceName = rootView.getResources().getResourceName(id);
		throw new NullPointerException(StringDecoder.decode("").concat(resourceName));
	}

}
