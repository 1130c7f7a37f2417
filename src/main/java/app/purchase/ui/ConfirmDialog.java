/*
 * Shows a popup that cannot be cancelled, built from an inflated layout, with a styled message
 * holding two clickable spans and two buttons. onCreate sends a verify request, builds the message
 * text with SpanUtils and wires debounced handlers onto the buttons. The cancel button only
 * dismisses, while the confirm button dismisses and then runs the constructor's callback. Both
 * spans call openLink, which starts WebActivity with a URL from StringResources.
 */
package app.purchase.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import defPackage.WebActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.share.params.VerifyRequestBuilder;
import app.ui.main.resources.DrawableIds;
import app.ui.main.resources.LayoutIds;
import app.ui.main.resources.StringIds2;
import app.ui.main.resources.StringResources;
import androidx.core.content.ContextCompat;
import app.sdk.core.common.StringDecoder;
import app.ui.base2.popup.PopupDialog;
import com.blankj.utilcode.util.SpanUtils;
import app.ui2.ViewExtKt;
import app.core.loader.AppSdk;

public final class ConfirmDialog extends PopupDialog {
    /**
     * Set only after the super constructor returns, and run only by the confirm button's handler.
     */
    public final Function0<Unit> callback;

  public ConfirmDialog(final Context context,final Function0<Unit> callback) {
    super(
        context,
        inflateContent(context,callback),
        -1,-1,0,0.0f,0,112,null);
    this.callback=callback;
  }

  // Checks the arguments before inflating, since the super call needs the view
  private static View inflateContent(final Context context,final Function0<Unit> callback) {
    Intrinsics.checkNotNullParameter(context,StringDecoder.decode(""));
    Intrinsics.checkNotNullParameter(callback,StringDecoder.decode(""));
    // Because the root is non-null, the layout is attached to the new FrameLayout and that
    // FrameLayout is what gets returned.
    final View view=LayoutInflater.from(context).inflate(LayoutIds.confirmDialog,new FrameLayout(context));
    Intrinsics.checkNotNullExpressionValue(view,StringDecoder.decode(""));
    return view;
  }

  /**
   * Static accessor that ConfirmClick uses to reach the callback.
   */
  public static final Function0 getCallback(ConfirmDialog dialog) {
    return dialog.callback;
  }

  /**
   * Target of the second click span; it opens the link and neither dismisses nor runs the
   * callback.
   */
  public static final void onConfirmClick(ConfirmDialog dialog, View view) {
    Intrinsics.checkNotNullParameter(dialog,StringDecoder.decode(""));
    dialog.openLink();
  }

  @Override
  public void onCreate(final Bundle bundle) {
    super.onCreate(bundle);
    // A new request is built and sent on each onCreate, before any views are wired.
    final VerifyRequestBuilder requestBuilder = new VerifyRequestBuilder();
    requestBuilder.setAuthCode(StringDecoder.decode(""));
    requestBuilder.build().send();
    // With back press and outside taps disabled, the only dismiss calls in this class are in the
    // two button handlers.
    setCanceledOnTouchOutside(false);
    setCancelable(false);
    final TextView message=(TextView)findViewById(DrawableIds.titleView);
    // Each append starts a segment and the setters after it style that latest segment, so the
    // order gives plain, link, plain, link; create() writes the result into the message view.
    final SpanUtils builder=SpanUtils.with(message);
    builder.append(StringDecoder.decode(""));
    builder.setForegroundColor(ContextCompat.getColor(getContext(),StringIds2.textColor));
    // Size 16 with the flag true is read as sp.
    builder.setFontSize(16,true);
    builder.append(StringDecoder.decode(""));
    // Link colour with no underline.
    builder.setClickSpan(ContextCompat.getColor(getContext(),StringIds2.linkColor),false,v -> onCancelClick(this,v));
    builder.setFontSize(16,true);
    builder.append(StringDecoder.decode(""));
    builder.setForegroundColor(ContextCompat.getColor(getContext(),StringIds2.textColor));
    builder.setFontSize(16,true);
    builder.append(StringDecoder.decode(""));
    builder.setClickSpan(ContextCompat.getColor(getContext(),StringIds2.linkColor),false,v -> onConfirmClick(this,v));
    builder.setFontSize(16,true);
    builder.create();
    final View cancelButton=findViewById(DrawableIds.cancelButton);
    Intrinsics.checkNotNullExpressionValue(cancelButton,StringDecoder.decode(""));
    ViewExtKt.setDebouncedClick$default(cancelButton,0L,new DismissClick(),1,null);
    final View confirmButton=findViewById(DrawableIds.confirmButton);
    Intrinsics.checkNotNullExpressionValue(confirmButton,StringDecoder.decode(""));
    ViewExtKt.setDebouncedClick$default(confirmButton,0L,new ConfirmClick(),1,null);
  }

  public final void openLink() {
    // Uses the app-wide context from AppSdk rather than the dialog's own context.
    final String url=StringResources.INSTANCE.getUrl();
    final WebActivity.Companion launcher=WebActivity.Companion;
    final Context context=AppSdk.getContext();
    Intrinsics.checkNotNullExpressionValue(context,StringDecoder.decode(""));
    launcher.start(context,url);
  }

  /**
   * Target of the first click span; like onConfirmClick it only calls openLink.
   */
  public static final void onCancelClick(ConfirmDialog dialog, View view) {
    Intrinsics.checkNotNullParameter(dialog,StringDecoder.decode(""));
    dialog.openLink();
  }

// Dismiss the dialog
  private final class DismissClick extends Lambda implements Function1 {
    public DismissClick() {
      // Arity 1 matches the single View argument of Function1.
      super(1);
    }

    @Override
    public Object invoke(Object o) {
      // The argument is cast to View, so any other type throws ClassCastException.
      onClick((View)o);
      return Unit.INSTANCE;
    }

    public final void onClick(View view) {
      Intrinsics.checkNotNullParameter(view,StringDecoder.decode(""));
      ConfirmDialog.this.dismiss();
    }
  }

// Dismiss the dialog, then run the callback
  private final class ConfirmClick extends Lambda implements Function1 {
    public ConfirmClick() {
      super(1);
    }

    @Override
    public Object invoke(Object o) {
      onClick((View)o);
      return Unit.INSTANCE;
    }

    public final void onClick(View view) {
      Intrinsics.checkNotNullParameter(view,StringDecoder.decode(""));
      // Dismisses before the callback runs, so the dialog is already closed when the callback
      // executes.
      ConfirmDialog.this.dismiss();
      ConfirmDialog.getCallback(ConfirmDialog.this).invoke();
    }
  }
}
