/*
 * Binds a running app's label and icon into a list row and sends taps on the row's tv_use_layer
 * view to an action that subclasses supply. The constructor fixes the row layout, onHolderCreated
 * attaches the click listener once per holder, and bind fills the views each time an item is
 * shown. A tap goes through handleActionClick, which reads the holder's item at the moment of the
 * tap, not at the moment the listener was attached.
 */
package app.ui.ui.list.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import app.power.RunningApp;

import app.ui.ui.list.Layouts;
import app.ui.ui.list.ViewIds;
import app.list.binding.BaseViewHolder2;
import app.list.binding.ActionType;
import app.sdk.core.common.StringDecoder;

public abstract class CacheStore extends ActionType<RunningApp> {
    @Override
    public void bind(BaseViewHolder2<RunningApp> holder, RunningApp runningApp) {
        Intrinsics.checkNotNull(holder, StringDecoder.decode(""));
        Intrinsics.checkNotNull(runningApp, StringDecoder.decode(""));
        TextView textView = (TextView) holder.findView(ViewIds.tv_title);
        ImageView imageView = (ImageView) holder.findView(ViewIds.ivAppIcon);
        // A null label or a null icon leaves that view unchanged, so it keeps whatever it showed
        // before this bind.
        if (runningApp.getLabel() != null) {
            textView.setText(runningApp.getLabel());
        }
        // loadIcon runs twice here: once for the null test and once to get the drawable that is
        // set.
        if (runningApp.loadIcon(holder.getContext()) != null) {
            imageView.setImageDrawable(runningApp.loadIcon(holder.getContext()));
        }
    }

    // Forwards the item bound to the clicked holder, if there is one.
    public static final void handleActionClick(BaseViewHolder2 holder, CacheStore cacheStore, View view) {
        Intrinsics.checkNotNull(holder, StringDecoder.decode(""));
        Intrinsics.checkNotNull(cacheStore, StringDecoder.decode(""));
        RunningApp runningApp = (RunningApp) holder.getItem();
        if (runningApp != null) {
            cacheStore.onActionClick(runningApp);
        }
    }

    /**
     * Receives the item that was bound to the holder when its tv_use_layer view was tapped; it is
     * never called with null.
     */
    public abstract void onActionClick(RunningApp runningApp);

    public CacheStore() {
        super(Layouts.runningAppItem);
    }

    @Override
    public void onHolderCreated(final BaseViewHolder2<RunningApp> holder) {
        Intrinsics.checkNotNull(holder, StringDecoder.decode(""));
        super.onHolderCreated(holder);
        ((TextView) holder.findView(ViewIds.tv_use_layer)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                CacheStore.handleActionClick(holder, CacheStore.this, view);
            }
        });
    }
}
