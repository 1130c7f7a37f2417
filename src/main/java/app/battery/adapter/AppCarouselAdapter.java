package app.battery.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import app.power.RunningApp;
import app.ui.base.BaseListAdapter;
import app.ui.base.BindingViewHolder;
import app.ui.binding5.ItemImageBinding;

/**
 * The power-save screen's carousel (defPackage.PowerSaveTaskActivity2): one row per running app, showing its icon.
 */
public final class AppCarouselAdapter extends BaseListAdapter<RunningApp, BindingViewHolder<ViewBinding>> {

    public AppCarouselAdapter(Context context) {
        super(context);
    }

    @Override
    public BindingViewHolder<ViewBinding> createItemViewHolder(ViewGroup parent, int viewType) {
        return new BindingViewHolder<>(ItemImageBinding.inflate(getInflater(), parent, false));
    }

    @Override
    public void bindItemViewHolder(BindingViewHolder<ViewBinding> holder, int position) {
        RunningApp app = getItem(position);
        if (app == null) {
            return;
        }
        ItemImageBinding binding = (ItemImageBinding) holder.getBinding();
        Glide.with(binding.image.getContext())
                .load(app.loadIcon(binding.image.getContext()))
                .transform(new RoundedCorners(24))
                .into(binding.image);
    }
}
