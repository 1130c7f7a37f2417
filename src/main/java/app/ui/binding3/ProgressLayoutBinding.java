/*
 * Binds a progress-status screen rooted in a ConstraintLayout to typed view references. inflate
 * expands the layout, optionally adds it to a parent and passes it to bind, which checks nineteen
 * child IDs in a fixed order and throws on the first one missing. When all are present, bind
 * passes the root and all nineteen views to the constructor. The constructor keeps the header, the
 * icon, the progress bar and seven text views as public final fields. Several fields are filled
 * from IDs with other names, for example progressstatus_LeftTime from detailText.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.startup.privacy.ConsentResIds;
import app.startup.privacy.ResIdTable;
import app.sdk.core.common.StringDecoder;

public final class ProgressLayoutBinding implements ViewBinding {
	/**
	 * bind casts its argument to this type, so the layout's top view must be a ConstraintLayout.
	 */
	public final ConstraintLayout root;
	
	public final LinearLayout progressstatus_layout;
	
	public final ImageView progressstatus_Icon;
	
	public final ProgressBar progressstatus_progressbar;
	
	/**
	 * Each of these comes from an ID with a different name: Title from titleText, SubTitle from
	 * subtitleText, statusText1 from messageText, DownloadProgress from progressText, StatusTitle
	 * from labelText, LeftTime from detailText and Text from actionText.
	 */
	public final TextView progressstatus_Title, progressstatus_SubTitle,
	progressstatus_StatusTitle, progressstatus_statusText1,
	progressstatus_DownloadProgress,
	progressstatus_LeftTime, progressstatus_Text;

	/**
	 * The parameter order must match the call in bind, where percentText follows statusText1 and
	 * statusText follows DownloadProgress. Many neighbouring parameters share the TextView type,
	 * so swapped arguments still compile and bind the wrong view to a field.
	 */
	public ProgressLayoutBinding(ConstraintLayout root, FrameLayout frameLayout, ConstraintLayout innerLayout,
	ConstraintLayout mainLayout, LinearLayout progressstatus_layout,
    ImageView progressstatus_Icon , LinearLayout contentLayout,
    ProgressBar progressstatus_progressbar,
	TextView progressstatus_Title,
	TextView progressstatus_SubTitle,
	TextView progressstatus_statusText1 , TextView percentText,
	TextView progressstatus_DownloadProgress, TextView statusText,
	TextView progressstatus_StatusTitle, TextView timeText,
	TextView progressstatus_LeftTime, TextView extraText,
	TextView progressstatus_Text, TextView dividerView) {
		this.root   = root;
		this.progressstatus_layout                  = progressstatus_layout;
		this.progressstatus_Icon                    = progressstatus_Icon;
		this.progressstatus_progressbar             = progressstatus_progressbar;
		this.progressstatus_Title                   = progressstatus_Title;
		this.progressstatus_SubTitle                = progressstatus_SubTitle;
		this.progressstatus_statusText1             = progressstatus_statusText1;
		this.progressstatus_DownloadProgress        = progressstatus_DownloadProgress;
		this.progressstatus_StatusTitle             = progressstatus_StatusTitle;
		this.progressstatus_LeftTime                = progressstatus_LeftTime;
		this.progressstatus_Text                    = progressstatus_Text;
	}

	@Override
	public ConstraintLayout getRoot() {
		return root;
	}

	public static ProgressLayoutBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static ProgressLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
    boolean attachToParent) {
		// Inflated with attachToRoot false so bind sees the layout's own root. A true flag adds
		// the view to parent afterwards, which then requires a non-null parent.
		View root = inflater.inflate(ConsentResIds.progressLayout, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static ProgressLayoutBinding bind(View rootView) {
		// Every child view must exist; the first missing one is reported by its resource name.
		int id;
		// The labelled block turns each null lookup into a jump to the throw, with id holding the
		// ID that failed. For example, if frameLayout, innerLayout and mainLayout are found but
		// headerLayout is not, the message names headerLayout.
		missingId: {
			id = ResIdTable.frameLayout;
			FrameLayout frameLayout = (FrameLayout) rootView.findViewById(id);
			if (frameLayout == null) {
				break missingId;
			}

			id = ResIdTable.innerLayout;
			ConstraintLayout innerLayout = (ConstraintLayout) rootView.findViewById(id);
			if (innerLayout == null) {
				break missingId;
			}

			id = ResIdTable.mainLayout;
			ConstraintLayout mainLayout = (ConstraintLayout) rootView.findViewById(id);
			if (mainLayout == null) {
				break missingId;
			}

			id = ResIdTable.headerLayout;
			// The header LinearLayout is looked up under headerLayout and exposed as
			// progressstatus_layout.
			LinearLayout progressstatus_layout = (LinearLayout) rootView.findViewById(id);
			if (progressstatus_layout == null) {
				break missingId;
			}

			id = ResIdTable.iconView;
			ImageView progressstatus_Icon = (ImageView) rootView.findViewById(id);
			if (progressstatus_Icon == null) {
				break missingId;
			}

			id = ResIdTable.contentLayout;
			LinearLayout contentLayout = (LinearLayout) rootView.findViewById(id);
			if (contentLayout == null) {
				break missingId;
			}

			id = ResIdTable.progressBar;
			ProgressBar progressstatus_progressbar = (ProgressBar) rootView.findViewById(id);
			if (progressstatus_progressbar == null) {
				break missingId;
			}

			id = ResIdTable.titleText;
			TextView progressstatus_Title = (TextView) rootView.findViewById(id);
			if (progressstatus_Title == null) {
				break missingId;
			}

			id = ResIdTable.subtitleText;
			TextView progressstatus_SubTitle = (TextView) rootView.findViewById(id);
			if (progressstatus_SubTitle == null) {
				break missingId;
			}

			id = ResIdTable.messageText;
			TextView progressstatus_statusText1 = (TextView) rootView.findViewById(id);
			if (progressstatus_statusText1 == null) {
				break missingId;
			}

			id = ResIdTable.percentText;
			TextView percentText = (TextView) rootView.findViewById(id);
			if (percentText == null) {
				break missingId;
			}

			id = ResIdTable.progressText;
			TextView progressstatus_DownloadProgress = (TextView) rootView.findViewById(id);
			if (progressstatus_DownloadProgress == null) {
				break missingId;
			}

			id = ResIdTable.statusText;
			TextView statusText = (TextView) rootView.findViewById(id);
			if (statusText == null) {
				break missingId;
			}

			id = ResIdTable.labelText;
			TextView progressstatus_StatusTitle = (TextView) rootView.findViewById(id);
			if (progressstatus_StatusTitle == null) {
				break missingId;
			}

			id = ResIdTable.timeText;
			TextView timeText = (TextView) rootView.findViewById(id);
			if (timeText == null) {
				break missingId;
			}

			id = ResIdTable.detailText;
			TextView progressstatus_LeftTime = (TextView) rootView.findViewById(id);
			if (progressstatus_LeftTime == null) {
				break missingId;
			}

			id = ResIdTable.extraText;
			TextView extraText = (TextView) rootView.findViewById(id);
			if (extraText == null) {
				break missingId;
			}

			id = ResIdTable.actionText;
			TextView progressstatus_Text = (TextView) rootView.findViewById(id);
			if (progressstatus_Text == null) {
				break missingId;
			}

			// The view with this ID is cast to TextView, so the layout must declare it as a
			// TextView or a subclass, or the cast throws ClassCastException instead of reaching
			// the missing-ID path.
			id = ResIdTable.dividerView;
			TextView dividerView = (TextView) rootView.findViewById(id);
			if (dividerView == null) {
				break missingId;
			}

			// Reached only after all nineteen lookups succeed. The root is cast only here, so a
			// root that is not a ConstraintLayout fails with ClassCastException after every child
			// check has passed.
			return new ProgressLayoutBinding((ConstraintLayout) rootView, frameLayout, innerLayout, mainLayout,
			progressstatus_layout, progressstatus_Icon, contentLayout, progressstatus_progressbar,
			progressstatus_Title, progressstatus_SubTitle, progressstatus_statusText1,
			percentText,
			progressstatus_DownloadProgress, statusText,
				progressstatus_StatusTitle, timeText, progressstatus_LeftTime,
				extraText, progressstatus_Text, dividerView);
		}
		// getResourceName turns the integer ID into its package:type/entry form, which follows the
		// decoded prefix in the message.
		String resourceName = rootView.getResources().getResourceName(id);
		throw new NullPointerException(StringDecoder.decode("").concat(resourceName));
	}
	}
