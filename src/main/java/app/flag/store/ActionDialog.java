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
import lib.text.flag.flag.AppInfo;
import lib.text.flag.flag.ClickHandler;
import lib.text.flag.flag.SpanBuilder;
import lib.widget.flag.dialog.base.ActionType;
import lib.widget.flag.dialog.base.BundleSender;
import lib.widget.flag.dialog.base.DialogOwner;
import app.core.loader.util.DeviceStateUtils;

public final class ActionDialog implements DialogView {
    public final Lazy<ActionType> dialog;

    public ActionDialog(final ComponentActivity activity, final Function0<Unit> onPositive, final Function0<Unit> onNegative) {
        // The dialog is built on first access.
        this.dialog = LazyKt.lazy(new Function0<ActionType>() {
            @Override
            public final ActionType invoke() {
                ActionType.LogSink o = new ActionType.LogSink(activity) {
                    @Override
                    public View onCreateView(ActionType type, DialogOwner host, Context context) {
                        return null;
                    }

                    @Override
                    public void onShow(final ActionType type, BundleSender sender, final Context context) {
                        final TextView view = (TextView) type.findViewById(R.id.vg);
                        if (view != null) {
                            view.setText(R.string.zu);
                        }
                        final TextView view2 = (TextView) type.findViewById(R.id.tg);
                        SpanBuilder b = SpanBuilder.of(view2);
                        b.append(StringDecoder.decode(""));
                        b.setStyle(13, true);
                        b.newLine();
                        b.append(StringDecoder.decode(""));
                        b.setStyle(13, true);
                        b.newLine();
                        b.append(StringDecoder.decode(""));
                        b.setStyle(13, true);
                        b.newLine();
                        b.append(StringDecoder.decode(""));
                        b.setStyle(13, true);
                        b.append(StringDecoder.decode(""));
                        b.setLink(ContextCompat.getColor(context, R.color.l_), false, link -> onRetryClick(ActionDialog.this, context, link));
                        b.setStyle(13, true);
                        b.append(StringDecoder.decode(""));
                        b.setStyle(13, true);
                        b.append(StringDecoder.decode(""));
                        b.setLink(ContextCompat.getColor(context, R.color.l_), false, link -> onCancelClick(ActionDialog.this, context, link));
                        b.setStyle(13, true);
                        b.append(StringDecoder.decode(""));
                        b.setStyle(13, true);
                        b.commit();
                        final Button button = (Button) type.findViewById(R.id.cp);
                        if (button != null) {
                            button.setText(R.string.a5);
                        }
                        if (button != null) {
                            button.setOnClickListener(new ClickHandler() {
                                @Override
                                public void onViewClick(View v) {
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
                            view3.setOnClickListener(new ClickHandler() {
                                @Override
                                public void onViewClick(View v) {
                                    TextView textView = view;
                                    if (textView != null) {
                                        textView.setText(R.string.zv);
                                    }
                                    SpanBuilder b2 = SpanBuilder.of(view2);
                                    b2.append(StringDecoder.decode("hOPckNjNnsvF") + AppInfo.getVersion() + StringDecoder.decode("hO7kkNvpnsXph+j/jOnEl9vqkf3oncXThc7DlOvLjd3GhujrjOr8t8La"));
                                    b2.setStyle(13, true);
                                    b2.append(StringDecoder.decode("geH+nf/invjshPn9gc3LkOLq"));
                                    b2.setLink(ContextCompat.getColor(context, R.color.l_), false, link -> openPrimary(ActionDialog.this, context, link));
                                    b2.setStyle(13, true);
                                    b2.append(StringDecoder.decode("h/P4"));
                                    b2.setStyle(13, true);
                                    b2.append(StringDecoder.decode("geH+k/Han9fahPn9gc3LkOLq"));
                                    b2.setLink(ContextCompat.getColor(context, R.color.l_), false, link -> openSecondary(ActionDialog.this, context, link));
                                    b2.setStyle(13, true);
                                    b2.newLine();
                                    b2.newLine();
                                    b2.append(StringDecoder.decode("iurRkufanefghOT+j+fqlPnZkfHWl/TQhc/andXvgM3qiPXjg/THueXwkMnFhtX1hPbUktbnnefXh/baj+z1l9z6kujol/P+juH2muLGgOPuh/D7is71t8LWk/DQhuLIQA==") + activity.getString(R.string.a6) + StringDecoder.decode("QITI9IDV8rnvyZPo7YfY4IvL+A=="));
                                    b2.setStyle(13, true);
                                    b2.commit();
                                    Button button2 = button;
                                    if (button2 != null) {
                                        button2.setText(R.string.a6);
                                    }
                                    view3.setText(R.string.n6);
                                    view3.setOnClickListener(new ClickHandler() {
                                        @Override
                                        public void onViewClick(View v) {
                                            type.dismiss();
                                            onNegative.invoke();
                                        }
                                    });
                                }

                                public final void openPrimary(ActionDialog host, Context context, View view) {
                                    host.openUri(context, LinkSource.textProvider.getUrl(context));
                                }

                                public final void openSecondary(ActionDialog host, Context context, View view) {
                                    host.openUri(context, LinkSource.textProvider.getFallbackUrl(context));
                                }
                            });
                        }
                    }

                    @Override
                    public View onCreateFooter(ActionType type, DialogOwner host, Context context) {
                        return null;
                    }

                    public final void onRetryClick(ActionDialog host, Context context, View view) {
                        host.openUri(context, LinkSource.textProvider.getUrl(context));
                    }

                    public final void onCancelClick(ActionDialog host, Context context, View view) {
                        host.openUri(context, LinkSource.textProvider.getFallbackUrl(context));
                    }
                };
                o.setLayout(R.layout.dw);
                o.setCancelable(false);
                o.setCanceledOnTouchOutside(false);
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

    public final ActionType getDialog() {
        ActionType value = this.dialog.getValue();
        return value;
    }

    @Override
    public void show() {
        getDialog().show();
    }

    public final void openUri(Context context, String str) {
        if (context == null) {
            return;
        }
        if (DeviceStateUtils.isEnabled()) {
            Intent intent = new Intent(StringDecoder.decode(""));
            Uri parse = Uri.parse(str);
            intent.setData(parse);
            context.startActivity(intent);
            return;
        }
        WebActivity.launcher.open(context, str);
    }
}
