package app.ui.list.item.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.power.RunningApp;

import app.notice.LayoutIds;
import app.notice.ResourceIds;
import app.recycler.adapter.LayoutResAdapter;
import app.recycler.adapter.ItemViewHolder;

/**
 * Binder for running-app rows: shows the label and icon of each app and
 * reports taps on the row's action text through {@link #onItemClick(RunningApp)}.
 */
public abstract class ItemClickBinder extends LayoutResAdapter<RunningApp>
{
    public ItemClickBinder()
    {
        super(LayoutIds.layout_item_running_apps);
    }

    /**
     * Click handler used by the action text listener
     */
    public static final void handleClick(ItemViewHolder holder, ItemClickBinder binder, View view)
    {
        RunningApp item = (RunningApp) holder.getItem();
        if (item != null)
        {
            binder.onItemClick(item);
        }
    }

    /**
     * Handle item click event
     * @param item Item that was clicked
     */
    public abstract void onItemClick(RunningApp item);

    /**
     * Bind data to view holder
     */
    @Override
    public void onBindViewHolder(ItemViewHolder<RunningApp> holder, RunningApp data)
    {
        TextView labelText = (TextView) holder.findView(ResourceIds.tv_label);
        ImageView iconView = (ImageView) holder.findView(ResourceIds.iv_icon);

        if (data.getLabel() != null)
        {
            // Handle label
            labelText.setText(data.getLabel());
        }

        if (data.loadIcon(holder.getContext()) != null)
        {
            // Handle icon
            iconView.setImageDrawable(data.loadIcon(holder.getContext()));
        }
    }

    /**
     * Called when a new view holder is created; sets up the click listener
     * on the action text.
     */
    @Override
    public void onHolderCreated(ItemViewHolder<RunningApp> holder)
    {
        super.onHolderCreated(holder);

        ((TextView) holder.findView(ResourceIds.action_text))
                .setOnClickListener(view -> handleClick(holder, this, view));
    }
}
