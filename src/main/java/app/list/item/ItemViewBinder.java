/*
 * Binds an ActionItem to a row inflated from DialogResIds.layoutRes. bind looks up the title,
 * subtitle, container and icon views, fills them from the item, and wires a click on the container
 * to handleClick, which runs the item's action. The class is abstract, so a concrete subclass
 * supplies the instance.
 */
package app.list.item;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.sdk.core.common.StringDecoder;
import app.ui.list.res.DialogResIds;
import app.ui.list.res.ResIds;
import app.list.binding.BaseViewHolder2;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import app.list.binding.ActionType;

public abstract class ItemViewBinder extends ActionType<ActionItem>{

	public ItemViewBinder() {
		super(DialogResIds.layoutRes);
	}

	@Override
	public void bind(BaseViewHolder2<ActionItem> holder, ActionItem item) {
		Intrinsics.checkNotNull(holder, StringDecoder.decode(""));
		Intrinsics.checkNotNull(item, StringDecoder.decode(""));
		
		// The casts assume the views under these ids are of these types; a mismatch throws
		// ClassCastException.
		TextView title = (TextView) holder.findView(ResIds.titleId);
		TextView subtitle = (TextView) holder.findView(ResIds.subtitleId);
		ConstraintLayout container = (ConstraintLayout) holder.findView(ResIds.containerId);
		ImageView icon = (ImageView) holder.findView(ResIds.iconId);
	
		// The title view shows the text that textProvider builds from the holder's context on each
		// bind, not the item's title field.
		Function1<Context, String> contextBlock = item.getTextProvider();
		String titleText = contextBlock.invoke(holder.getContext());
		title.setText(titleText);
		
		subtitle.setText(item.getSubtitle());
		icon.setImageResource(item.getIconRes());
		container.setBackgroundResource(item.getBackgroundRes());

		// Setting the listener on every bind replaces the one left from the view's previous item,
		// so a recycled row runs the current item's action.
		container.setOnClickListener(view -> {
			handleClick(item, view);
		});
	}
	
	@Override
	public void onViewRecycled(BaseViewHolder2<ActionItem> holder) {
		Intrinsics.checkNotNull(holder, StringDecoder.decode(""));
		super.onViewRecycled(holder);
	}
		
	// Runs the item's action with the clicked view's context.
	public static final void handleClick(ActionItem item, View view) {
		Intrinsics.checkNotNull(item, StringDecoder.decode(""));
		Function1<Context, Unit> action = item.getAction();
		
		Context context = view.getContext();
		// Fails with a null-check exception if the view has no context, before the action is
		// invoked.
		Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));
		
		action.invoke(context);
	}
}
