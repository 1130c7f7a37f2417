package defPackage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.base2.BaseBindingActivity;
import contracts.DeviceInfo;
import app.sdk.core.common.StringDecoder;
import app.ui.binding4.ListContainerBinding;
import app.ui.binding4.RelativeItemBinding;
import app.ui.binding4.RelativeTwoTextBinding;

import app.ui2.ViewExtKt;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import app.consent.startup.StringResIds;
import contracts.ContextTextProvider;
import contracts.PrivacyPolicyManager;

public final class SettingsActivity extends BaseBindingActivity<ListContainerBinding> {
    public static final Companion Companion = new Companion(null);
    public final List<MenuItem> menuItems = CollectionsKt.listOf(new MenuItem[]{new MenuItem(2, TermsTitle.INSTANCE, OpenTermsPage.INSTANCE), new MenuItem(2, PrivacyTitle.INSTANCE, OpenPrivacyPage.INSTANCE), new MenuItem(2, AgreementTitle.INSTANCE, OpenAgreementPage.INSTANCE), new MenuItem(2, LinkTitle.INSTANCE, OpenLinkPage.INSTANCE), new MenuItem(1, VersionTitle.INSTANCE, NoClickAction.INSTANCE), new MenuItem(2, AboutUsTitle.INSTANCE, OpenAboutUs.INSTANCE)});

    @Override
    public void onBindingCreated(final ListContainerBinding listContainerBinding, Bundle bundle) {
        Intrinsics.checkNotNullParameter(listContainerBinding, StringDecoder.decode(""));
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        LinearLayout root = listContainerBinding.getRoot();
        root.setPadding(root.getPaddingLeft(), root.getPaddingTop() + QMUIStatusBarHelper.getStatusbarHeight(root.getContext()), root.getPaddingRight(), root.getPaddingBottom());
        FrameLayout frameLayout = listContainerBinding.container;
        Intrinsics.checkNotNullExpressionValue(frameLayout, StringDecoder.decode(""));
        // Closes the screen when the container is tapped
        final class FinishOnClick extends Lambda implements Function1 {
            public FinishOnClick() {
                super(1);
            }

            @Override // kotlin.jvm.functions.Function1
            public Object invoke(Object obj) {
                onClick((View) obj);
                return Unit.INSTANCE;
            }

            public final void onClick(View view) {
                Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
                SettingsActivity.this.finish();
            }
        }
        ViewExtKt.setDebouncedClick$default(frameLayout, 0L, new FinishOnClick(), 1, null);
        final RecyclerView recyclerView = listContainerBinding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override // androidx.recyclerview.widget.RecyclerView.Adapter
            public int getItemCount() {
                List list;
                list = SettingsActivity.this.menuItems;
                return list.size();
            }

            @Override
            public int getItemViewType(int i) {
                List list;
                list = SettingsActivity.this.menuItems;
                return ((MenuItem) list.get(i)).getId();
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
                RelativeTwoTextBinding viewBinding;
                RelativeItemBinding viewBinding2;
                Intrinsics.checkNotNullParameter(viewGroup, StringDecoder.decode(""));
                if (i == 1) {
                    viewBinding = RelativeTwoTextBinding.inflate(LayoutInflater.from(recyclerView.getContext()));
                    Intrinsics.checkNotNullExpressionValue(viewBinding, StringDecoder.decode(""));
                    return new ItemViewHolder(viewBinding);
                } else if (i == 2) {
                    viewBinding2 = RelativeItemBinding.inflate(LayoutInflater.from(recyclerView.getContext()));
                    Intrinsics.checkNotNullExpressionValue(viewBinding2, StringDecoder.decode(""));
                    return new ActionViewHolder(viewBinding2);
                } else {
                    throw new IllegalStateException((StringDecoder.decode("") + i).toString());
                }
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
                List list;
                RelativeLayout root;
                Function1 clickAction;
                Intrinsics.checkNotNullParameter(viewHolder, StringDecoder.decode(""));
                list = SettingsActivity.this.menuItems;
                final MenuItem menuItem = (MenuItem) list.get(i);
                if (viewHolder instanceof ItemViewHolder) {
                    ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
                    TextView textView = itemViewHolder.getBinding().title;
                    Function1<Context, String> title = menuItem.getTitle();
                    Context context = recyclerView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));
                    textView.setText(title.invoke(context));
                    TextView textView2 = itemViewHolder.getBinding().subtitle;
                    StringBuilder sb = new StringBuilder();
                    DeviceInfo companion = DeviceInfo.INSTANCE.getInstance();
                    Context context2 = recyclerView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context2, StringDecoder.decode(""));
                    sb.append(companion.getType(context2));
                    sb.append('.');
                    Context context3 = recyclerView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context3, StringDecoder.decode(""));
                    sb.append(companion.getIncremental(context3));
                    textView2.setText(sb.toString());
                    root = itemViewHolder.getBinding().getRoot();
                    Intrinsics.checkNotNullExpressionValue(root, StringDecoder.decode(""));
                    // Runs the item's action with the list's context
                    final class OnItemClick extends Lambda implements Function1 {
                        public OnItemClick() {
                            super(1);
                        }

                        @Override // kotlin.jvm.functions.Function1
                        public Object invoke(Object obj) {
                            onClick((View) obj);
                            return Unit.INSTANCE;
                        }

                        public final void onClick(View view) {
                            Intrinsics.checkNotNullParameter(view, StringDecoder.decode("CxU="));
                            Function1<Context, Unit> action = menuItem.getAction();
                            Context context4 = recyclerView.getContext();
                            Intrinsics.checkNotNullExpressionValue(context4, StringDecoder.decode("AQ4aAAAKDQ=="));
                            action.invoke(context4);
                        }
                    }
                    clickAction = new OnItemClick();
                } else if (viewHolder instanceof ActionViewHolder) {
                    ActionViewHolder actionViewHolder = (ActionViewHolder) viewHolder;
                    TextView textView3 = actionViewHolder.getBinding().title;
                    Function1<Context, String> title2 = menuItem.getTitle();
                    Context context4 = recyclerView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context4, StringDecoder.decode(""));
                    textView3.setText(title2.invoke(context4));
                    root = actionViewHolder.getBinding().getRoot();
                    Intrinsics.checkNotNullExpressionValue(root, StringDecoder.decode(""));
                    // Runs the item's action with the list's context
                    final class OnActionClick extends Lambda implements Function1 {
                        public OnActionClick() {
                            super(1);
                        }

                        @Override // kotlin.jvm.functions.Function1
                        public Object invoke(Object obj) {
                            onClick((View) obj);
                            return Unit.INSTANCE;
                        }

                        public final void onClick(View view) {
                            Intrinsics.checkNotNullParameter(view, StringDecoder.decode("CxU="));
                            Function1<Context, Unit> action = menuItem.getAction();
                            Context context5 = recyclerView.getContext();
                            Intrinsics.checkNotNullExpressionValue(context5, StringDecoder.decode("AQ4aAAAKDQ=="));
                            action.invoke(context5);
                        }
                    }
                    clickAction = new OnActionClick();
                } else {
                    throw new IllegalStateException((StringDecoder.decode("") + viewHolder).toString());
                }
                ViewExtKt.setDebouncedClick$default(root, 0L, clickAction, 1, null);
            }
        });
    }

    @Override // app.ui.base2.BaseBindingActivity
    public ListContainerBinding createBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, StringDecoder.decode(""));
        ListContainerBinding inflate = ListContainerBinding.inflate(layoutInflater);
        Intrinsics.checkNotNullExpressionValue(inflate, StringDecoder.decode(""));
        return inflate;
    }

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final RelativeTwoTextBinding binding;

        public final RelativeTwoTextBinding getBinding() {
            return this.binding;
        }

        public ItemViewHolder(RelativeTwoTextBinding relativeTwoTextBinding) {
            super(relativeTwoTextBinding.getRoot());
            Intrinsics.checkNotNullParameter(relativeTwoTextBinding, StringDecoder.decode(""));
            this.binding = relativeTwoTextBinding;
        }
    }

    public static final class ActionViewHolder extends RecyclerView.ViewHolder {
        public final RelativeItemBinding binding;

        public final RelativeItemBinding getBinding() {
            return this.binding;
        }

        public ActionViewHolder(RelativeItemBinding relativeItemBinding) {
            super(relativeItemBinding.getRoot());
            Intrinsics.checkNotNullParameter(relativeItemBinding, StringDecoder.decode(""));
            this.binding = relativeItemBinding;
        }
    }

    public static final class MenuItem {
        public final Function1<Context, Unit> action;
        // Used as the row's view type: 1 for a row with a subtitle, 2 for a plain row
        public final int id;
        public final Function1<Context, String> title;

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (!(obj instanceof MenuItem)) {
                    return false;
                }
                MenuItem menuItem = (MenuItem) obj;
                if (this.id != menuItem.id || !Intrinsics.areEqual(this.title, menuItem.title) || !Intrinsics.areEqual(this.action, menuItem.action)) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public int hashCode() {
            return (((this.id * 31) + this.title.hashCode()) * 31) + this.action.hashCode();
        }

        @Override
        public String toString() {
            return StringDecoder.decode("") + this.id + StringDecoder.decode("") + this.title + StringDecoder.decode("") + this.action + ')';
        }

        public final int getId() {
            return this.id;
        }

        public final Function1<Context, String> getTitle() {
            return this.title;
        }

        public final Function1<Context, Unit> getAction() {
            return this.action;
        }

        public MenuItem(int i, Function1<? super Context, String> function1, Function1<? super Context, Unit> function12) {
            Intrinsics.checkNotNullParameter(function1, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(function12, StringDecoder.decode(""));
            this.id = i;
            this.title = (Function1<Context, String>) function1;
            this.action = (Function1<Context, Unit>) function12;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void start(Context context) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
            Intent intent = new Intent(context, SettingsActivity.class);
            // FLAG_ACTIVITY_NEW_TASK when started from outside an activity
            if (!(context instanceof Activity)) {
                intent.addFlags(268435456);
            }
            context.startActivity(intent);
        }
    }

    public static final class VersionTitle extends Lambda<String> implements Function1<Context, String> {
        public static final VersionTitle INSTANCE = new VersionTitle();

        public VersionTitle() {
            super(1);
        }

        @Override // kotlin.jvm.functions.Function1
        public final String invoke(Context context) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode("CxU="));
            String string = context.getString(StringResIds.versionTitle);
            Intrinsics.checkNotNullExpressionValue(string, StringDecoder.decode("CxVaEwAGKisfCBoVQTFLABYTHRoCXBoyj+HSBgANAgA9DgQADB0XAAwRBC0fBhcACw4aXQ=="));
            return string;
        }
    }

    public static final class OpenLinkPage extends Lambda implements Function1 {
        public static final OpenLinkPage INSTANCE = new OpenLinkPage();

        public OpenLinkPage() {
            super(1);
        }

        @Override // kotlin.jvm.functions.Function1
        public Object invoke(Object obj) {
            invoke((Context) obj);
            return Unit.INSTANCE;
        }

        public final void invoke(Context context) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode("AQ4aAAAKDQ=="));
            WebActivity.Companion.start(context, DeviceInfo.INSTANCE.getInstance().getUrl(context));
        }
    }

    public static final class OpenTermsPage extends Lambda implements Function1 {
        public static final OpenTermsPage INSTANCE = new OpenTermsPage();

        public OpenTermsPage() {
            super(1);
        }

        @Override // kotlin.jvm.functions.Function1
        public Object invoke(Object obj) {
            invoke((Context) obj);
            return Unit.INSTANCE;
        }

        public final void invoke(Context context) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode("AQ4aAAAKDQ=="));
            WebActivity.Companion.start(context, ContextTextProvider.INSTANCE.get().getText(context));
        }
    }

    public static final class OpenAgreementPage extends Lambda implements Function1 {
        public static final OpenAgreementPage INSTANCE = new OpenAgreementPage();

        public OpenAgreementPage() {
            super(1);
        }

        @Override // kotlin.jvm.functions.Function1
        public Object invoke(Object obj) {
            invoke((Context) obj);
            return Unit.INSTANCE;
        }

        public final void invoke(Context context) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode("AQ4aAAAKDQ=="));
            WebActivity.Companion.start(context, DeviceInfo.INSTANCE.getInstance().getAgreementUrl(context));
        }
    }

    public static final class AgreementTitle extends Lambda<String> implements Function1<Context, String> {
        public static final AgreementTitle INSTANCE = new AgreementTitle();

        public AgreementTitle() {
            super(1);
        }

        @Override // kotlin.jvm.functions.Function1
        public final String invoke(Context context) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode("CxU="));
            String string = context.getString(StringResIds.agreementTitle);
            Intrinsics.checkNotNullExpressionValue(string, StringDecoder.decode("CxVaEwAGKisfCBoVQTFLABYTHRoCXBoyj+HSGgARASwSAAYAHC0QMQsOKx8IDQwVBxIAXQ=="));
            return string;
        }
    }

    public static final class OpenPrivacyPage extends Lambda implements Function1 {
        public static final OpenPrivacyPage INSTANCE = new OpenPrivacyPage();

        public OpenPrivacyPage() {
            super(1);
        }

        @Override // kotlin.jvm.functions.Function1
        public Object invoke(Object obj) {
            invoke((Context) obj);
            return Unit.INSTANCE;
        }

        public final void invoke(Context context) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode("AQ4aAAAKDQ=="));
            WebActivity.Companion.start(context, ContextTextProvider.INSTANCE.get().getAltText(context));
        }
    }

    public static final class TermsTitle extends Lambda<String> implements Function1<Context, String> {
        public static final TermsTitle INSTANCE = new TermsTitle();

        public TermsTitle() {
            super(1);
        }

        @Override // kotlin.jvm.functions.Function1
        public final String invoke(Context context) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode("CxU="));
            String string = context.getString(StringResIds.termsTitle);
            Intrinsics.checkNotNullExpressionValue(string, StringDecoder.decode("CxVaEwAGKisfCBoVQTFLABYTHRoCXBoyj+HSFRo8CgMWCBsaOgcKOh8+FRUbBgAeBw8AXQ=="));
            return string;
        }
    }

    public static final class NoClickAction extends Lambda implements Function1 {
        public static final NoClickAction INSTANCE = new NoClickAction();

        public NoClickAction() {
            super(1);
        }

        @Override // kotlin.jvm.functions.Function1
        public Object invoke(Object obj) {
            invoke((Context) obj);
            return Unit.INSTANCE;
        }

        // The row has no click action
        public final void invoke(Context context) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode("CxU="));
        }
    }

    public static final class AboutUsTitle extends Lambda<String> implements Function1<Context, String> {
        public static final AboutUsTitle INSTANCE = new AboutUsTitle();

        public AboutUsTitle() {
            super(1);
        }

        @Override // kotlin.jvm.functions.Function1
        public final String invoke(Context context) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode("CxU="));
            String string = context.getString(StringResIds.aboutUsTitle);
            Intrinsics.checkNotNullExpressionValue(string, StringDecoder.decode("CxVaEwAGKisfCBoVQTFLABYTHRoCXBoyj+HSFx0XDB0FEisbFQYQMAM+FRAGFhEsFxIRXQ=="));
            return string;
        }
    }

    public static final class PrivacyTitle extends Lambda<String> implements Function1<Context, String> {
        public static final PrivacyTitle INSTANCE = new PrivacyTitle();

        public PrivacyTitle() {
            super(1);
        }

        @Override // kotlin.jvm.functions.Function1
        public final String invoke(Context context) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode("CxU="));
            String string = context.getString(StringResIds.privacyTitle);
            Intrinsics.checkNotNullExpressionValue(string, StringDecoder.decode("CxVaEwAGKisfCBoVQTFLABYTHRoCXBoyj+HSFRo8CgMWCBsaOgILNhsAFws2EwofCwINXQ=="));
            return string;
        }
    }

    public static final class OpenAboutUs extends Lambda implements Function1 {
        public static final OpenAboutUs INSTANCE = new OpenAboutUs();

        public OpenAboutUs() {
            super(1);
        }

        @Override // kotlin.jvm.functions.Function1
        public Object invoke(Object obj) {
            invoke((Context) obj);
            return Unit.INSTANCE;
        }

        public final void invoke(Context context) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode("AQ4aAAAKDQ=="));
            PrivacyPolicyManager.INSTANCE.get().startAboutUsActivity(context);
        }
    }

    public static final class LinkTitle extends Lambda<String> implements Function1<Context, String> {
        public static final LinkTitle INSTANCE = new LinkTitle();

        public LinkTitle() {
            super(1);
        }

        @Override // kotlin.jvm.functions.Function1
        public final String invoke(Context context) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode("CxU="));
            String string = context.getString(StringResIds.linkTitle);
            Intrinsics.checkNotNullExpressionValue(string, StringDecoder.decode("CxVaEwAGKisfCBoVQTFLABYTHRoCXBoyj+HSHDYTAAERDhoVCS0QMQsOKx8IDQwVBxIAXQ=="));
            return string;
        }
    }
}
