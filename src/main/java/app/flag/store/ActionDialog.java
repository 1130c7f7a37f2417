/*
 * Builds and wraps a non-cancelable two-page QMUI dialog whose body text carries clickable link
 * spans and whose two controls report the user's choice through callbacks. The dialog is created
 * lazily, so the first call to getDialog, show, isShowing or setOnShowListener builds it and later
 * calls reuse it. On the first page the button dismisses and runs onPositive, while the secondary
 * text view switches title, body and button label and is then rewired to dismiss and run
 * onNegative. Every link span routes through openUri, which either fires an Intent for the URI or
 * opens it in WebActivity depending on FeatureFlags.
 */
package app.flag.store;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import com.velvoro.fengpansqaorcts.R;

import defPackage.WebActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.sdk.core.common.StringDecoder;
import androidx.core.content.ContextCompat;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogRootLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogView;
import app.core.util.storage.FeatureFlags;

/**
 * Implements DialogView by delegating each of its calls to the lazily built QMUIDialog.
 */
public final class ActionDialog implements DialogView {
    /**
     * Reading getValue the first time runs the builder below; later reads return the same
     * instance.
     */
    public final Lazy<QMUIDialog> dialog;

    public ActionDialog(final ComponentActivity activity, final Function0<Unit> onPositive, final Function0<Unit> onNegative) {
        // The dialog is built on first access.
        this.dialog = LazyKt.lazy(new Function0<QMUIDialog>() {
            @Override
            public final QMUIDialog invoke() {
                // The builder supplies no title view and no operator layout (both return null), so
                // layout dw alone provides the title, body and buttons that onAfterCreate looks up
                // by id.
                QMUIDialog.CustomDialogBuilder o = new QMUIDialog.CustomDialogBuilder(activity) {
                    @Override
                    public View onCreateTitle(QMUIDialog type, QMUIDialogView host, Context context) {
                        return null;
                    }

                    @Override
                    public void onAfterCreate(final QMUIDialog type, QMUIDialogRootLayout sender, final Context context) {
                        // onAfterCreate runs once the layout exists, so views can be found here;
                        // each lookup may return null and is guarded, except view2, which is
                        // handed to SpanUtils as is.
                        final TextView view = (TextView) type.findViewById(R.id.vg);
                        if (view != null) {
                            view.setText(R.string.zu);
                        }
                        final TextView view2 = (TextView) type.findViewById(R.id.tg);
                        // First-page body: every segment is sized 13, with line breaks after the
                        // first three segments, and each setFontSize or setClickSpan applies to
                        // the segment appended just before it.
                        SpanUtils b = SpanUtils.with(view2);
                        b.append(StringDecoder.decode(""));
                        b.setFontSize(13, true);
                        b.appendLine();
                        b.append(StringDecoder.decode(""));
                        b.setFontSize(13, true);
                        b.appendLine();
                        b.append(StringDecoder.decode(""));
                        b.setFontSize(13, true);
                        b.appendLine();
                        b.append(StringDecoder.decode(""));
                        b.setFontSize(13, true);
                        b.append(StringDecoder.decode(""));
                        // The false argument turns off underlining; the link is drawn in color l_
                        // and opens the primary URI.
                        b.setClickSpan(ContextCompat.getColor(context, R.color.l_), false, link -> onRetryClick(ActionDialog.this, context, link));
                        b.setFontSize(13, true);
                        b.append(StringDecoder.decode(""));
                        b.setFontSize(13, true);
                        b.append(StringDecoder.decode(""));
                        b.setClickSpan(ContextCompat.getColor(context, R.color.l_), false, link -> onCancelClick(ActionDialog.this, context, link));
                        b.setFontSize(13, true);
                        b.append(StringDecoder.decode(""));
                        b.setFontSize(13, true);
                        // create() applies the accumulated spans to view2; without it none of the
                        // text above appears.
                        b.create();
                        final Button button = (Button) type.findViewById(R.id.cp);
                        if (button != null) {
                            button.setText(R.string.a5);
                        }
                        if (button != null) {
                            // The debouncing listener guards against repeated taps; the dialog is
                            // dismissed before onPositive runs.
                            button.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
                                @Override
                                public void onDebouncingClick(View v) {
                                    type.dismiss();
                                    onPositive.invoke();
                                }
                            });
                        }
                        final TextView view3 = (TextView) type.findViewById(R.id.tj);
                        if (view3 != null) {
                            view3.setText(R.string.n5);
                        }
                        if (view3 != null) {
                            // Switches the dialog to its second page.
                            view3.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
                                @Override
                                public void onDebouncingClick(View v) {
                                    // view, view2 and button are captured from the enclosing
                                    // onAfterCreate call, so the second page reuses the same
                                    // title, body and button views.
                                    TextView textView = view;
                                    if (textView != null) {
                                        textView.setText(R.string.zv);
                                    }
                                    // A fresh SpanUtils builder on view2, whose create() replaces
                                    // the first page's body text.
                                    SpanUtils b2 = SpanUtils.with(view2);
                                    // The app version name from AppUtils is placed between two
                                    // decoded segments.
                                    b2.append(StringDecoder.decode("hOPckNjNnsvF") + AppUtils.getAppVersionName() + StringDecoder.decode("hO7kkNvpnsXph+j/jOnEl9vqkf3oncXThc7DlOvLjd3GhujrjOr8t8La"));
                                    b2.setFontSize(13, true);
                                    b2.append(StringDecoder.decode("geH+nf/invjshPn9gc3LkOLq"));
                                    b2.setClickSpan(ContextCompat.getColor(context, R.color.l_), false, link -> openPrimary(ActionDialog.this, context, link));
                                    b2.setFontSize(13, true);
                                    b2.append(StringDecoder.decode("h/P4"));
                                    b2.setFontSize(13, true);
                                    b2.append(StringDecoder.decode("geH+k/Han9fahPn9gc3LkOLq"));
                                    b2.setClickSpan(ContextCompat.getColor(context, R.color.l_), false, link -> openSecondary(ActionDialog.this, context, link));
                                    b2.setFontSize(13, true);
                                    b2.appendLine();
                                    b2.appendLine();
                                    // The label of string a6 is embedded in this text and also set
                                    // on the button below, so the body and the button name match.
                                    b2.append(StringDecoder.decode("iurRkufanefghOT+j+fqlPnZkfHWl/TQhc/andXvgM3qiPXjg/THueXwkMnFhtX1hPbUktbnnefXh/baj+z1l9z6kujol/P+juH2muLGgOPuh/D7is71t8LWk/DQhuLIQA==") + activity.getString(R.string.a6) + StringDecoder.decode("QITI9IDV8rnvyZPo7YfY4IvL+A=="));
                                    b2.setFontSize(13, true);
                                    b2.create();
                                    // The button keeps its first-page listener, so on this page it
                                    // still dismisses and runs onPositive; only its label changes.
                                    Button button2 = button;
                                    if (button2 != null) {
                                        button2.setText(R.string.a6);
                                    }
                                    view3.setText(R.string.n6);
                                    // Replacing the listener makes the next tap on this text view
                                    // dismiss and run onNegative instead of showing the second
                                    // page again.
                                    view3.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
                                        @Override
                                        public void onDebouncingClick(View v) {
                                            type.dismiss();
                                            onNegative.invoke();
                                        }
                                    });
                                }

                                // Both second-page link handlers ignore the clicked view and pass
                                // openUri the string from app.flag.store.StringDecoder: getText
                                // for the primary link, getAltText for the secondary one.
                                public final void openPrimary(ActionDialog host, Context context, View view) {
                                    host.openUri(context, app.flag.store.StringDecoder.INSTANCE.getText(context));
                                }

                                public final void openSecondary(ActionDialog host, Context context, View view) {
                                    host.openUri(context, app.flag.store.StringDecoder.INSTANCE.getAltText(context));
                                }
                            });
                        }
                    }

                    @Override
                    public View onCreateOperatorLayout(QMUIDialog type, QMUIDialogView host, Context context) {
                        return null;
                    }

                    // Same targets as openPrimary and openSecondary, used by the two first-page
                    // link spans.
                    public final void onRetryClick(ActionDialog host, Context context, View view) {
                        host.openUri(context, app.flag.store.StringDecoder.INSTANCE.getText(context));
                    }

                    public final void onCancelClick(ActionDialog host, Context context, View view) {
                        host.openUri(context, app.flag.store.StringDecoder.INSTANCE.getAltText(context));
                    }
                };
                // Back presses and taps outside are both disabled, so neither closes the dialog;
                // the button and text view handlers call dismiss themselves.
                o.setLayout(R.layout.dw);
                o.setCancelable(false);
                o.setCanceledOnTouchOutside(false);
                // Style gg is applied as the dialog theme.
                return o.create(R.style.gg);
            }
        });
    }

    @Override
    public void setOnShowListener(DialogInterface.OnShowListener listener) {
        getDialog().setOnShowListener(listener);
    }

    @Override
    public boolean isShowing() {
        return getDialog().isShowing();
    }

    /**
     * Any caller of this getter forces the lazy build if it has not happened yet.
     */
    public final QMUIDialog getDialog() {
        QMUIDialog value = this.dialog.getValue();
        return value;
    }

    @Override
    public void show() {
        getDialog().show();
    }

    /**
     * A null context makes the call do nothing. When FeatureFlags.isEnabled() is true, the string
     * is parsed with Uri.parse and set as data on an Intent whose action is decoded by
     * StringDecoder, then started from context; otherwise WebActivity.start receives the unparsed
     * string.
     */
    public final void openUri(Context context, String str) {
        if (context == null) {
            return;
        }
        if (FeatureFlags.isEnabled()) {
            Intent intent = new Intent(StringDecoder.decode(""));
            Uri parse = Uri.parse(str);
            intent.setData(parse);
            context.startActivity(intent);
            return;
        }
        WebActivity.Companion.start(context, str);
    }
}
