package defPackage;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import trade.battery.matrices.paidguide.api.VipGoods;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import app.ui.base2.BaseBindingActivity;
import app.share.params.ShareParams;
import app.share.params.ShareParamsAlt;
import app.sdk.core.common.StringDecoder;
import app.ui.main.resources.DrawableIds;
import app.ui.main.resources.StringIds2;
import app.ui.main.resources.StringResources;
import app.guide.common.vip.ViewIds;
import app.guide.common.vip.account.AccountState;
import u9a8u9beu9a6.u9a1u9c1u9beu9a6u995u9b0u9beu9a1.u9a1u9c1u9beu9a6u995u9b0u9beu9a1.u9b0u989u9c1u987u9a8u9b8u9bfu9bfu995.u987u9cdu9cdu9b0u9cdu989u9a4u9c1.AppPrefs;
import app.ui.binding7.PrimaryScreenBinding;
import app.core.core.ui.purchase.BaseTabActivity;
import app.purchase.ui.VipGoodsAdapter;
import app.purchase.ui.ConfirmDialog;
import app.purchase.ui.PurchaseManager;
import app.purchase.ui.VipGuideDialog;

import app.core.util.storage.PreferenceUtils;

import androidx.lifecycle.ViewModelLazy;
import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import android.graphics.Rect;
import app.ui.compat.DisplayUtils;
import androidx.lifecycle.ViewModelStore;

public final class GoodsDetailActivity extends BaseBindingActivity<PrimaryScreenBinding> {
    public final Lazy adapter$delegate;
    public String categoryId = StringDecoder.decode("");
    public int mode;
    public VipGoods selectedGoods;
    public final Lazy viewModel$delegate;

    public GoodsDetailActivity() {
        Function0 factoryProducer = () -> getDefaultViewModelProviderFactory();
        this.viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(PurchaseManager.class),
                () -> getViewModelStore(), factoryProducer);
        this.adapter$delegate = LazyKt.lazy(() -> new VipGoodsAdapter());
    }

    public static final void onBuyClick(GoodsDetailActivity activity, PrimaryScreenBinding binding, View view) {
        VipGoods goods = activity.selectedGoods;
        if (goods != null) {
            if (!binding.secondImage.isSelected()) {
                // Runs once the user accepts the consent dialog
                final class ConsentAccepted extends Lambda implements Function0 {
                    public ConsentAccepted() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        handle();
                        return Unit.INSTANCE;
                    }

                    public final void handle() {
                        binding.secondImage.setSelected(true);
                        GoodsDetailActivity.invokeAddGoods(activity, goods);
                    }
                }
                new ConfirmDialog(activity, new ConsentAccepted()).show();
                return;
            }
            activity.addGoods(goods);
        }
    }

    public static final void onConfirmClick(GoodsDetailActivity activity, View view) {
        ShareParams shareParamsBuild = new ShareParams();
        shareParamsBuild.setLinkUrl(StringDecoder.decode(""));
        shareParamsBuild.setPageUrl(StringDecoder.decode(""));
        shareParamsBuild.setCategory(activity.getCategoryText());
        shareParamsBuild.build().send();
        if (AccountState.INSTANCE.isLoggedIn()) {
            finishWithResult$default(activity, false, 1, null);
        } else {
            activity.showLeaveDialog();
        }
    }

    public static final void onItemClick(GoodsDetailActivity activity,
            com.chad.library.adapter.base.BaseQuickAdapter adapter,
            View view, int position) {
        Object item = adapter.getData().get(position);
        VipGoodsAdapter batteryAdapter = null;
        activity.selectedGoods = item instanceof VipGoods ? (VipGoods) item : null;
        ShareParams shareParamsBuild = new ShareParams();
        shareParamsBuild.setLinkUrl(StringDecoder.decode(""));
        shareParamsBuild.setPageUrl(StringDecoder.decode(""));
        shareParamsBuild.setCategory(activity.getCategoryText());
        shareParamsBuild.build().send();
        if (adapter instanceof VipGoodsAdapter) {
            batteryAdapter = (VipGoodsAdapter) adapter;
        }
        if (batteryAdapter != null) {
            batteryAdapter.setSelectedPosition(position);
        }
        activity.updateFavoriteState();
    }

    public static final androidx.viewbinding.ViewBinding bindingOf(GoodsDetailActivity activity) {
        return activity.binding;
    }

    public static final void reportGoods(GoodsDetailActivity activity, String message) {
        ShareParamsAlt shareParamsAlt = new ShareParamsAlt();
        shareParamsAlt.setPageUrl(StringDecoder.decode(""));
        shareParamsAlt.setCategory(activity.getCategoryText());
        VipGoods vipGoods = activity.selectedGoods;
        String goodsId;
        if (vipGoods == null || (goodsId = vipGoods.getGoodsId()) == null) {
            goodsId = "";
        }
        shareParamsAlt.setAppId(goodsId);
        shareParamsAlt.setShareText(message == null ? "" : message);
        shareParamsAlt.build().send();
    }

    public static final PurchaseManager viewModelOf(GoodsDetailActivity activity) {
        return activity.getViewModel();
    }

    public static final String categoryIdOf(GoodsDetailActivity activity) {
        return activity.categoryId;
    }

    public static final void onLoadingChanged(GoodsDetailActivity activity, Boolean state) {
        if (state) {
            app.fileopener.Lambda.attributes(activity, StringDecoder.decode(""), 0);
        }
    }

    public static final void onDialogStateChanged(GoodsDetailActivity activity, Boolean state) {
        if (state) {
            app.fileopener.Lambda.attributes(activity, StringDecoder.decode(""), 0);
            finishWithResult$default(activity, false, 1, null);
        }
    }

    public static final void onShareClick(GoodsDetailActivity activity, View view) {
        String url = StringResources.INSTANCE.getUrl();
        WebActivity.Companion.start(activity, url);
    }

    public static final void invokeAddGoods(GoodsDetailActivity activity, VipGoods vipGoods) {
        activity.addGoods(vipGoods);
    }

    public static final void invokeFinishWithResult(GoodsDetailActivity activity, boolean replace) {
        activity.finishWithResult(replace);
    }

    public static final void onReport(GoodsDetailActivity activity, Boolean state) {
        ShareParamsAlt shareParamsAlt = new ShareParamsAlt();
        shareParamsAlt.setPageUrl(StringDecoder.decode(""));
        shareParamsAlt.setCategory(activity.getCategoryText());
        VipGoods vipGoods = activity.selectedGoods;
        String goodsId;
        if (vipGoods == null || (goodsId = vipGoods.getGoodsId()) == null) {
            goodsId = "";
        }
        shareParamsAlt.setAppId(goodsId);
        shareParamsAlt.build().send();
    }

    public static final void onFavoriteClick(PrimaryScreenBinding binding, View view) {
        ImageView image = binding.secondImage;
        image.setSelected(!image.isSelected());
    }

    public static final void onListChanged(GoodsDetailActivity activity, List list) {
        if (list != null && !list.isEmpty()) {
            ShareParams exposureParams = new ShareParams();
            exposureParams.setPageUrl(StringDecoder.decode(""));
            exposureParams.build().send();
            if (list.size() == 2) {
                ((PrimaryScreenBinding) activity.binding).recyclerView.addItemDecoration(activity.createItemDecoration());
            }
            activity.selectedGoods = (VipGoods) CollectionsKt.first(list);
            activity.getAdapter().setList(list);
            activity.getAdapter().setSelectedPosition(0);
            activity.updateFavoriteState();
        }
    }

    public static final void invokeAddOrUpdateGoods(GoodsDetailActivity activity, boolean selected, VipGoods vipGoods) {
        activity.addOrUpdateGoods(selected, vipGoods);
    }

    public static final void onRadioChanged(GoodsDetailActivity activity, RadioGroup group, int checkedId) {
        String s;
        if (checkedId == ViewIds.firstOption) {
            s = "";
        } else {
            if (checkedId != ViewIds.secondOption) {
                return;
            }
            s = "";
        }
        activity.categoryId = StringDecoder.decode(s);
    }

    public static void finishWithResult$default(GoodsDetailActivity goodsDetailActivity, boolean z, int i, Object obj) {
        goodsDetailActivity.finishWithResult((i & 1) != 0 ? true : z);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == 4) {
            ShareParams shareParamsBuild = new ShareParams();
            shareParamsBuild.setLinkUrl(StringDecoder.decode(""));
            shareParamsBuild.setPageUrl(StringDecoder.decode(""));
            shareParamsBuild.setCategory(getCategoryText());
            shareParamsBuild.build().send();
            if (AccountState.INSTANCE.isLoggedIn()) {
                finishWithResult$default(this, false, 1, null);
            } else {
                showLeaveDialog();
            }
        }
        return true;
    }

    public final void showLeaveDialog() {
        VipGoods defaultGoods = getViewModel().pickDefaultGoods();
        if (defaultGoods == null) {
            finish();
            return;
        }
        final class RetainConfirmed extends Lambda implements Function0 {
            public RetainConfirmed() {
                super(0);
            }

            @Override
            public Object invoke() {
                handle();
                return Unit.INSTANCE;
            }

            public final void handle() {
                boolean zIsSelected = GoodsDetailActivity.viewModelOf(GoodsDetailActivity.this).hasPayMode(defaultGoods.getGoodsId());
                ((PrimaryScreenBinding) GoodsDetailActivity.bindingOf(GoodsDetailActivity.this)).secondImage.setSelected(true);
                GoodsDetailActivity.invokeAddOrUpdateGoods(GoodsDetailActivity.this, zIsSelected, defaultGoods);
            }
        }
        final class RetainDismissed extends Lambda implements Function0 {
            public RetainDismissed() {
                super(0);
            }

            @Override
            public Object invoke() {
                handle();
                return Unit.INSTANCE;
            }

            public final void handle() {
                GoodsDetailActivity.invokeFinishWithResult(GoodsDetailActivity.this, false);
            }
        }
        new BaseTabActivity(this, defaultGoods, new RetainConfirmed(), new RetainDismissed()).show();
    }

    public final void addGoods(VipGoods vipGoods) {
        boolean zIsSelected = getViewModel().hasPayMode(vipGoods.getGoodsId());
        if (zIsSelected) {
            addOrUpdateGoods(zIsSelected, vipGoods);
        } else {
            getViewModel().buy(this, Integer.parseInt(this.categoryId), vipGoods.getGoodsId());
        }
        ShareParams shareParamsBuild = new ShareParams();
        shareParamsBuild.setLinkUrl(StringDecoder.decode(""));
        shareParamsBuild.setPageUrl(StringDecoder.decode(""));
        shareParamsBuild.setCategory(getCategoryText());
        shareParamsBuild.build().send();
        int i = this.mode;
        if (i != 0) {
            if (i == 1) {
                ShareParamsAlt shareParamsAlt = new ShareParamsAlt();
                shareParamsAlt.setPageUrl(StringDecoder.decode(""));
                shareParamsAlt.setAppId(StringDecoder.decode(""));
                shareParamsAlt.setExtra(getCategoryText());
                shareParamsAlt.build().send();
                return;
            }
            return;
        }
        ShareParamsAlt shareParamsAlt2 = new ShareParamsAlt();
        shareParamsAlt2.setPageUrl(StringDecoder.decode(""));
        shareParamsAlt2.setAppId(StringDecoder.decode(""));
        shareParamsAlt2.setExtra(getCategoryText());
        shareParamsAlt2.build().send();
    }

    public final String getCategoryText() {
        return StringDecoder.decode(Intrinsics.areEqual(this.categoryId, StringDecoder.decode("")) ? "" : "");
    }

    public final void updateFavoriteState() {
        PurchaseManager viewModel = getViewModel();
        VipGoods vipGoods = this.selectedGoods;
        String goodsId;
        if (vipGoods == null || (goodsId = vipGoods.getGoodsId()) == null) {
            goodsId = "";
        }
        if (viewModel.hasPayMode(goodsId)) {
            ((PrimaryScreenBinding) this.binding).firstRadio.setVisibility(8);
            ((PrimaryScreenBinding) this.binding).secondRadio.setChecked(true);
        } else {
            ((PrimaryScreenBinding) this.binding).firstRadio.setVisibility(0);
        }
    }

    public final void addOrUpdateGoods(boolean selected, VipGoods goods) {
        if (PreferenceUtils.getInt(StringDecoder.decode(""), 0) == 1) {
            if (goods != null) {
                showSpecDialog(selected, goods);
            }
        } else if (goods != null) {
            String goodsId = goods.getGoodsId();
            if (goodsId != null) {
                getViewModel().buy(this, Integer.parseInt(StringDecoder.decode("")), goodsId);
            }
        }
    }

    public final RecyclerView.ItemDecoration createItemDecoration() {
        return new RecyclerView.ItemDecoration() {
        };
    }

    @Override
    public void onBindingCreated(PrimaryScreenBinding binding, Bundle savedInstanceState) {
        com.qmuiteam.qmui.util.QMUIStatusBarHelper.translucent(this);
        com.qmuiteam.qmui.util.QMUIStatusBarHelper.setStatusBarLightMode(this);
        this.mode = getIntent().getIntExtra(StringDecoder.decode(""), 0);
        binding.shareButton.setText(getResources().getString(StringResources.titleText));
        binding.buyButton.setText(AppPrefs.INSTANCE.getTitle());
        binding.buyButton.setOnClickListener(view -> onBuyClick(this, binding, view));
        binding.confirmButton.setOnClickListener(view -> onConfirmClick(this, view));
        binding.radioGroup.setOnCheckedChangeListener((group, checkedId) -> onRadioChanged(this, group, checkedId));
        binding.shareButton.setOnClickListener(view -> onShareClick(this, view));
        binding.secondImage.setSelected(true);
        binding.secondImage.setOnClickListener(view -> onFavoriteClick(binding, view));
        if (!AppPrefs.INSTANCE.isHidden()) {
            binding.secondImage.setVisibility(8);
            binding.layout.setVisibility(8);
            binding.shareButton.setVisibility(8);
        }
        binding.secondImage.setSelected(AppPrefs.INSTANCE.isEnabled());
        setupViews();
        observeViewModel();
        loadData();
        ShareParams exposureParams = new ShareParams();
        exposureParams.setPageUrl(StringDecoder.decode(""));
        exposureParams.build().send();
    }

    public final void applyTextSize() {
        int textSize = AppPrefs.INSTANCE.getTextSize();
        ((PrimaryScreenBinding) this.binding).layout.setTextSize(1, textSize);
        ((PrimaryScreenBinding) this.binding).shareButton.setTextSize(1, textSize);
        ((PrimaryScreenBinding) this.binding).layout.setText(AppPrefs.INSTANCE.getCategory());
    }

    public final void loadData() {
        getViewModel().loadGoodsList();
    }

    public final void showSpecDialog(boolean replace, VipGoods vipGoods) {
        Function0 onConfirm = () -> {
            getViewModel().buy(this, Integer.parseInt(this.categoryId), vipGoods.getGoodsId());
            return Unit.INSTANCE;
        };
        Function0 onDismiss = () -> Unit.INSTANCE;
        new VipGuideDialog(this, vipGoods, onConfirm, onDismiss).show();
    }

    public final void setupViews() {
        int color = androidx.core.content.ContextCompat.getColor(this, StringIds2.firstText);
        int color2 = androidx.core.content.ContextCompat.getColor(this, StringIds2.secondText);
        int color3 = androidx.core.content.ContextCompat.getColor(this, StringIds2.headerBackground);
        int color4 = androidx.core.content.ContextCompat.getColor(this, StringIds2.thirdText);
        String status = AppPrefs.INSTANCE.getStatus();
        switch (status.hashCode()) {
            case 50:
                if (status.equals(StringDecoder.decode(""))) {
                    ((PrimaryScreenBinding) this.binding).statusImage.setImageResource(DrawableIds.statusTwo);
                }
                break;
            case 51:
                if (status.equals(StringDecoder.decode(""))) {
                    ((PrimaryScreenBinding) this.binding).statusImage.setImageResource(DrawableIds.statusThree);
                }
                break;
            case 52:
                if (status.equals(StringDecoder.decode(""))) {
                    ((PrimaryScreenBinding) this.binding).statusImage.setImageResource(DrawableIds.statusFour);
                }
                break;
            case 53:
                if (status.equals(StringDecoder.decode(""))) {
                    ((PrimaryScreenBinding) this.binding).statusImage.setImageResource(DrawableIds.statusOne);
                }
                break;
            default:
                break;
        }
        if (!Intrinsics.areEqual(status, StringDecoder.decode(""))) {
            ((PrimaryScreenBinding) this.binding).root.setBackgroundResource(DrawableIds.background);
            ((PrimaryScreenBinding) this.binding).firstLabel.setTextColor(color);
            ((PrimaryScreenBinding) this.binding).secondLabel.setTextColor(color2);
            ((PrimaryScreenBinding) this.binding).secondRadio.setTextColor(color);
            ((PrimaryScreenBinding) this.binding).firstRadio.setTextColor(color);
            ((PrimaryScreenBinding) this.binding).contentLayout.setBackgroundColor(color3);
            ((PrimaryScreenBinding) this.binding).secondRadio.setButtonDrawable(DrawableIds.radioButton);
            ((PrimaryScreenBinding) this.binding).firstRadio.setButtonDrawable(DrawableIds.radioButton);
            ((PrimaryScreenBinding) this.binding).layout.setTextColor(color4);
            ((PrimaryScreenBinding) this.binding).shareButton.setTextColor(color4);
            getAdapter().setHighlighted(true);
        }
        applyTextSize();
        RecyclerView recyclerView = ((PrimaryScreenBinding) this.binding).recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(this, 0, false));
        recyclerView.setAdapter(getAdapter());
        getAdapter().setOnItemClickListener((adapter, view, position) -> onItemClick(this, adapter, view, position));
    }

    public final void observeViewModel() {
        getViewModel().getVipGoodsLiveData().observe(this, goods -> onListChanged(this, goods));
        getViewModel().getPurchaseFlag().observe(this, state -> onDialogStateChanged(this, state));
        getViewModel().getStateLiveData().observe(this, state -> onLoadingChanged(this, state));
        getViewModel().getTokenLiveData().observe(this, message -> reportGoods(this, message));
        getViewModel().vipStatusLiveData().observe(this, state -> onReport(this, state));
    }

    public final void finishWithResult(boolean replace) {
        if (replace) {
            setResult(-1);
        }
        finish();
    }

    @Override
    public PrimaryScreenBinding createBinding(LayoutInflater inflater) {
        PrimaryScreenBinding primaryScreenBindingInflate = PrimaryScreenBinding.inflate(inflater);
        return primaryScreenBindingInflate;
    }

    public final VipGoodsAdapter getAdapter() {
        return (VipGoodsAdapter) this.adapter$delegate.getValue();
    }

    public final PurchaseManager getViewModel() {
        return (PurchaseManager) this.viewModel$delegate.getValue();
    }

    /**
     * Lazily supplies the activity's default ViewModel factory to the ViewModel lookup, so it is read
     * only when the ViewModel is first requested.
     */
    public static final class DefaultViewModelFactoryProducer extends Lambda<ViewModelProvider.Factory>
            implements Function0<ViewModelProvider.Factory> {
        public final ComponentActivity val$activity;

        public DefaultViewModelFactoryProducer(ComponentActivity activity) {
            super(0);
            val$activity = activity;
        }

        @Override
        public final ViewModelProvider.Factory invoke() {
            ViewModelProvider.Factory factory = val$activity.getDefaultViewModelProviderFactory();
            // Throws at once if the framework returns a null factory, rather than failing later inside
            // the provider.
            Intrinsics.checkNotNullExpressionValue(factory,
                    StringDecoder.decode("BgQSFRAeDQkEBAM/BgcAHzITGwIMFhwtKwAXBgYRHA=="));
            return factory;
        }
    }

    public static final class FirstPairSpacingDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect rect, View view, RecyclerView parent,
                RecyclerView.State state) {
            Intrinsics.checkNotNullParameter(rect,
                    StringDecoder.decode("DRQAJgARDQ=="));
            Intrinsics.checkNotNullParameter(view,
                    StringDecoder.decode("FAgRAw=="));
            Intrinsics.checkNotNullParameter(parent,
                    StringDecoder.decode("EgAGEQsG"));
            Intrinsics.checkNotNullParameter(state,
                    StringDecoder.decode("ERUVAAA="));
            // The base implementation zeroes the rect first, so every side not set below stays at 0.
            super.getItemOffsets(rect, view, parent, state);
            // Spacing between the first two items: right of the first, left of the second
            int i = parent.getChildAdapterPosition(view);
            // Only adapter positions 0 and 1 get offsets. A detached view reports -1 and, like every
            // later position, gets none. The 20dp on each side gives a 40dp gap.
            if (i != 0) {
                if (i == 1) {
                    rect.left = DisplayUtils.dpToPx(20);
                }
            } else {
                rect.right = DisplayUtils.dpToPx(20);
            }
        }
    }

    /**
     * Lazily supplies the activity's ViewModelStore, so the ViewModel is scoped to this activity and
     * kept across configuration changes.
     */
    public static final class ViewModelStoreProducer extends Lambda<ViewModelStore>
            implements Function0<ViewModelStore> {
        public final ComponentActivity val$activity;

        public ViewModelStoreProducer(ComponentActivity activity) {
            super(0);
            val$activity = activity;
        }

        @Override
        public final ViewModelStore invoke() {
            ViewModelStore viewModelStore = val$activity.getViewModelStore();
            // Fails fast on a null store instead of passing null on.
            Intrinsics.checkNotNullExpressionValue(viewModelStore,
                    StringDecoder.decode("FAgRAygdHToBMgAdGwY="));
            return viewModelStore;
        }
    }

    public static final class BuySelectedGoods extends Lambda implements Function0 {
        public final boolean val$isVip;
        public final GoodsDetailActivity val$activity;
        public final VipGoods val$goods;

        public BuySelectedGoods(boolean isVip, GoodsDetailActivity activity, VipGoods goods) {
            super(0);
            val$isVip = isVip;
            val$activity = activity;
            val$goods = goods;
        }

        @Override
        public Object invoke() {
            doInvoke();
            return Unit.INSTANCE;
        }

        /**
         * The two branches differ only in the string parsed as the first buy argument: a fixed value
         * for VIP, otherwise the activity's goods-id text.
         */
        public final void doInvoke() {
            PurchaseManager purchaseManager;
            GoodsDetailActivity activity;
            String s;
            if (val$isVip) {
                purchaseManager = GoodsDetailActivity.viewModelOf(val$activity);
                activity = val$activity;
                s = StringDecoder.decode("V1I=");
            } else {
                purchaseManager = GoodsDetailActivity.viewModelOf(val$activity);
                activity = val$activity;
                s = GoodsDetailActivity.categoryIdOf(activity);
            }
            // parseInt throws NumberFormatException unless the string is a plain decimal integer, so
            // the goods-id text must hold digits only.
            purchaseManager.buy(activity, Integer.parseInt(s), val$goods.getGoodsId());
        }
    }

    public static final class VipGoodsAdapterFactory extends Lambda<VipGoodsAdapter>
            implements Function0<VipGoodsAdapter> {
        /**
         * Captures nothing, so one shared instance serves every caller.
         */
        public static final VipGoodsAdapterFactory INSTANCE = new VipGoodsAdapterFactory();

        public VipGoodsAdapterFactory() {
            super(0);
        }

        @Override
        public final VipGoodsAdapter invoke() {
            // Each call builds a new adapter, so invoke it once and keep the result.
            return new VipGoodsAdapter(0, 1, null);
        }
    }

    public static final class NoOpCallback extends Lambda implements Function0 {
        /**
         * Shared no-op callback. It captures nothing, and invoking it only returns Unit.
         */
        public static final NoOpCallback INSTANCE = new NoOpCallback();

        public NoOpCallback() {
            super(0);
        }

        @Override
        public Object invoke() {
            doInvoke();
            return Unit.INSTANCE;
        }

        public final void doInvoke() {
        }
    }
}
