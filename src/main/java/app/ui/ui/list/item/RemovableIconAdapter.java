/*
 * Loads a running app's icon into a rounded image through Glide and wires a delete button that
 * calls the subclass's onDeleteClick. The limit given at construction only has an effect when it
 * equals 6; then bind sets the delete button's visibility from the holder's layout position.
 */
package app.ui.ui.list.item;

import android.view.View;
import android.widget.ImageView;

import com.makeramen.roundedimageview.RoundedImageView;

import kotlin.jvm.internal.Intrinsics;

import app.power.RunningApp;
import com.bumptech.glide.Glide;

import app.ui.ui.list.ErrorReporter;
import app.ui.ui.list.Layouts;
import app.ui.ui.list.ViewIds;
import app.list.binding.BaseViewHolder2;
import app.list.binding.ActionType;
import app.sdk.core.common.StringDecoder;

public abstract class RemovableIconAdapter extends ActionType<RunningApp> {
    public final int limit;

    public RemovableIconAdapter(int limit) {
        super(Layouts.iconItem);
        this.limit = limit;
    }

    public abstract void onDeleteClick();

    @Override
    public void bind(BaseViewHolder2<RunningApp> holder, RunningApp runningApp) {
        Intrinsics.checkNotNull(holder, StringDecoder.decode(""));
        Intrinsics.checkNotNull(runningApp, StringDecoder.decode(""));
        RoundedImageView roundedImageView = (RoundedImageView) holder.findView(ViewIds.iv_logo);
        if (runningApp.loadIcon(holder.getContext()) != null) {
            // When the icon is null, Glide is not called and the image view keeps its previous
            // content.
            Glide.with(holder.getContext()).load(runningApp.loadIcon(holder.getContext())).placeholder(ErrorReporter.iconPlaceholder).error(ErrorReporter.iconPlaceholder).into(roundedImageView);
        }
        // With a limit of 6, the delete button shows only on the item at the last position.
        if (this.limit == 6) {
            View deleteView = holder.findView(ViewIds.iv_del);
            boolean z = true;
            if (holder.getLayoutPosition() + 1 == this.limit) {
                z = false;
            }
            // 8 is View.GONE and 0 is View.VISIBLE. Position 5 gives 5 + 1 == 6, so z is false and
            // the button shows; position 2 hides it. Any other limit leaves the visibility as it
            // was.
            deleteView.setVisibility(z ? 8 : 0);
        }
        ((ImageView) holder.findView(ViewIds.iv_del)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                RemovableIconAdapter.handleDeleteClick(RemovableIconAdapter.this, view);
            }
        });
    }

    public static final void handleDeleteClick(RemovableIconAdapter adapter, View view) {
        Intrinsics.checkNotNull(adapter, StringDecoder.decode(""));
        adapter.onDeleteClick();
    }
}
