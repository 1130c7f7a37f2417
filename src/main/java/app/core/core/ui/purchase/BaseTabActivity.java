/*
 * Shows a non-cancelable popup that presents a VipGoods item's price and name and ends by one of
 * two routes. The like button leads to confirm(), which sends a ShareParamsAlt request, runs
 * onConfirm and dismisses. The share button sends the same kind of request but runs onFinished
 * instead. The like toggle's selected state, first read from AppPrefs, decides whether the like
 * button confirms directly or goes through a ConfirmDialog.
 */
package app.core.core.ui.purchase;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import defPackage.WebActivity;

import trade.battery.matrices.paidguide.api.VipGoods;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.sdk.core.common.StringDecoder;
import app.share.params.ShareParamsAlt;
import app.share.params.VerifyRequestBuilder;
import app.ui.main.resources.DrawableIds;
import app.core.core.ui.EventBus;
import app.ui.main.resources.StringResources;
import u9a8u9beu9a6.u9a1u9c1u9beu9a6u995u9b0u9beu9a1.u9a1u9c1u9beu9a6u995u9b0u9beu9a1.u9b0u989u9c1u987u9a8u9b8u9bfu9bfu995.u987u9cdu9cdu9b0u9cdu989u9a4u9c1.AppPrefs;
import app.purchase.ui.ConfirmDialog;
import app.ui.base2.popup.PopupDialog;

/**
 * Popup dialog offering a {@link VipGoods} item with its price and name.
 * Confirming requires the toggle to be selected; if it is not, a
 * {@link ConfirmDialog} is shown first, which selects it and then confirms.
 */
public final class BaseTabActivity extends PopupDialog {

    /**
     * Read only in onCreate: its price fills two text views and its name a third.
     */
    public final VipGoods level8;
    /**
     * Run only from confirm(), after the request is sent and before dismiss; onFinished is run
     * only from share().
     */
    public final Function0<Unit> onConfirm;
    public final Function0<Unit> onFinished;
    /**
     * Kept so onLikeClick can build a ConfirmDialog; openStarter uses getContext() instead.
     */
    public final Context context;

    public BaseTabActivity(
        Context context,
        VipGoods goods,
        Function0<Unit> onConfirm,
        Function0<Unit> onFinished
    ) {
        // the mask 112 leaves the three arguments before it at their defaults
        super(context, createView(context), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0, 0.0F, 0, 112, null);
        // Each Intrinsics check runs only when its value is null and then throws, so the
        // constructor never stores a null.
        if (goods == null) Intrinsics.checkNotNullParameter(goods, StringDecoder.decode(""));
        if (onConfirm == null) Intrinsics.checkNotNullParameter(onConfirm, StringDecoder.decode(""));
        if (onFinished == null) Intrinsics.checkNotNullParameter(onFinished, StringDecoder.decode(""));
        this.context = context;
        this.level8 = goods;
        this.onConfirm = onConfirm;
        this.onFinished = onFinished;
    }

    /**
     * Because a root is passed, inflate attaches the layout to the new FrameLayout and returns
     * that FrameLayout, which becomes the dialog's view.
     */
    private static View createView(Context context) {
        if (context == null) Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        View view = LayoutInflater.from(context)
            .inflate(EventBus.popupLayout, new FrameLayout(context));
        if (view == null) Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(""));
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

            VerifyRequestBuilder builder = new VerifyRequestBuilder();

            builder.setAuthCode(StringDecoder.decode(""));
            builder.build().send();

        // With both off, the dialog closes only through confirm() or share(), each of which calls
        // dismiss().
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        TextView priceText = findViewById(DrawableIds.priceText);
        // priceText shows the price between two fixed strings, while priceValue shows it bare.
        priceText.setText(StringDecoder.decode("")+level8.getPrice()+StringDecoder.decode(""));
        TextView priceText1 = findViewById(DrawableIds.priceValue);
        priceText1.setText(String.valueOf(level8.getPrice()));
        TextView selectedGoodsName = findViewById(DrawableIds.goodsNameText);
        selectedGoodsName.setText(String.valueOf(level8.getGoodsName()));
        ImageView likeToggle = findViewById(DrawableIds.likeToggle);
        // Clicks below change only this view's selected state; the shown code writes nothing back
        // to AppPrefs.
        likeToggle.setSelected(AppPrefs.INSTANCE.isLiked());

        likeToggle.setOnClickListener(v -> toggle(likeToggle, v));

        ImageView shareButton = findViewById(DrawableIds.shareButton);
        shareButton.setOnClickListener(v -> share(this, v));

        ImageView likeButton = findViewById(DrawableIds.likeButton);
        likeButton.setOnClickListener(v -> onLikeClick(likeToggle, this, v));

        TextView linkView = findViewById(DrawableIds.linkView);
        linkView.setOnClickListener(v -> openStarter(this, v));

        // One dip size from AppPrefs is applied to both the title and the link.
        int sizePositive = AppPrefs.INSTANCE.getTextSize();

        TextView titleView = findViewById(DrawableIds.titleView);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, sizePositive);

        // Same id as linkView, so this is the same view, looked up again.
        TextView linkView1 = findViewById(DrawableIds.linkView);
        linkView1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, sizePositive);

        titleView.setText(AppPrefs.INSTANCE.getTitle());

        // Only the toggle, title and link are hidden; the price, name, like and share views stay
        // visible.
        if (!AppPrefs.INSTANCE.isVisible()) {
            likeToggle.setVisibility(View.GONE);
            titleView.setVisibility(View.GONE);
            linkView1.setVisibility(View.GONE);
        }
    }

    /**
     * If the toggle is unselected, confirm runs only through the ConfirmDialog callback, which
     * first selects the toggle; if it is already selected, the dialog confirms at once.
     */
    public static final void onLikeClick(ImageView likeToggle, BaseTabActivity pass1, View v) {
        if (pass1 == null) Intrinsics.checkNotNullParameter(pass1, StringDecoder.decode(""));

        if (!likeToggle.isSelected()) {
            new ConfirmDialog(pass1.context, () -> {
                likeToggle.setSelected(true);
                confirmFrom(pass1);
                return Unit.INSTANCE;
            }).show();
        } else {
            pass1.confirm();
        }
    }

    /**
     * Opens the URL from StringResources in WebActivity; this dialog is not dismissed, so it stays
     * open behind it.
     */
    public static final void openStarter(BaseTabActivity pass1, View v) {
        if (pass1 == null) Intrinsics.checkNotNullParameter(pass1, StringDecoder.decode(""));

        String link = StringResources.INSTANCE.getUrl();
        WebActivity.Companion
            starter = WebActivity.Companion;
        Context context = pass1.getContext();
        if (context == null) Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));
        starter.start(context, link);
    }

    /**
     * Flips the selection that onLikeClick later checks to choose between direct confirmation and
     * the ConfirmDialog.
     */
    public static final void toggle(ImageView likeToggle, View v) {
        likeToggle.setSelected(!likeToggle.isSelected());
    }

    /**
     * Forwards to confirm() for the ConfirmDialog callback in onLikeClick.
     */
    public static final void confirmFrom(BaseTabActivity pass1) {
			pass1.confirm();
    }

    /**
     * The order is request, then onConfirm, then dismiss, so the callback runs while the dialog is
     * still showing.
     */
    public final void confirm() {
        ShareParamsAlt
            builder = new ShareParamsAlt();
        builder.setTitle(StringDecoder.decode(""));
        builder.setShareText(StringDecoder.decode(""));
        builder.setCategory(StringDecoder.decode(""));
        builder.build().send();

        onConfirm.invoke();
        dismiss();
    }

    /**
     * Sends a request built the same way as in confirm(), then runs onFinished rather than
     * onConfirm before dismissing.
     */
    public static final void share(BaseTabActivity pass1, View v) {
        if (pass1 == null) Intrinsics.checkNotNullParameter(pass1, StringDecoder.decode(""));

        ShareParamsAlt builder = new ShareParamsAlt();
        builder.setTitle(StringDecoder.decode(""));
        builder.setShareText(StringDecoder.decode(""));
        builder.setCategory(StringDecoder.decode(""));
        builder.build().send();

        pass1.onFinished.invoke();
        pass1.dismiss();
    }
}
