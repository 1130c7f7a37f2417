/*
 * Wraps the article header layout so callers reach its child views as typed fields. inflate
 * creates the view tree and hands it to bind. bind looks up six required children by id and throws
 * a NullPointerException naming the first one that is missing. Only when all six are found does it
 * call the constructor. The constructor also looks up three more children directly in the root,
 * and those fields can be null.
 */
package app.ui.binding5;

import android.widget.ImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;

import app.notice.LayoutIds;
import app.notice.ResourceIds;
import app.sdk.core.common.StringDecoder;

public final class ArticleHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final QMUITopBar topBar;

  @NonNull
  public final TextView titleText;
  /**
   * These three are found in the constructor with findViewById on the root, so each is null when
   * the layout has no view with that id; bind does not check them.
   */
  public final ImageView icon;
  public final TextView title;
  public final TextView actionView;

  public ArticleHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView avatarImage, @NonNull TextView authorText,
      @NonNull TextView dateText, @NonNull TextView subtitleText, @NonNull QMUITopBar topBar,
      @NonNull TextView titleText) {
    this.icon = rootView.findViewById(ResourceIds.icon);
    this.title = rootView.findViewById(ResourceIds.title);
    this.actionView = rootView.findViewById(ResourceIds.actionView);
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.authorText = authorText;
    this.dateText = dateText;
    this.subtitleText = subtitleText;
    this.topBar = topBar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, and parent only supplies layout params for the root. The view
    // is added by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.article_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleHeaderBinding bind(@NonNull View rootView) {
    // Look up every required child view; stop at the first one that is missing.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was not found,
    // and the code after the block reports it.
    missingId: {
      id = ResourceIds.level3;
      RoundedImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = ResourceIds.level4;
      TextView authorText = rootView.findViewById(id);
      if (authorText == null) {
        break missingId;
      }

      // dateText receives the view with id subtitle, and titleText below receives the view with id
      // author.
      id = ResourceIds.subtitle;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = ResourceIds.level21;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.top_bar;
      QMUITopBar topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = ResourceIds.author;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ArticleHeaderBinding((LinearLayout) rootView, avatarImage, authorText, dateText,
          subtitleText, topBar, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
