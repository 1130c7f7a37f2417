/*
 * Shows a mixed list of rows, each drawn by the number that its item's getType() returns.
 * getItemViewType reads that number, createItemViewHolder inflates the layout for it, and
 * bindItemViewHolder fills that layout by casting both the item and the binding according to the
 * same number. The three switches must therefore agree on every code. Only type 2 rows react to
 * taps, through the callback passed to the constructor, while types 3, 4 and 6 pull their text
 * from string resources and item fields.
 */
package app.battery.monitor.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import java.text.DecimalFormat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import app.ui2.ViewExtKt;
import app.power.BatteryHealth;

import app.sdk.core.common.StringDecoder;
import app.battery.monitor.ui.Strings;
import app.ui.base.BaseListAdapter;
import app.ui.base.BindingViewHolder;
import app.battery.monitor.ui.databinding.ActionItemBinding;
import app.battery.monitor.ui.databinding.BatteryInfoBinding;
import app.ui.binding6.ContainerBinding;
import app.ui.binding6.HeaderItemBinding;
import app.ui.binding6.ImageTextRowBinding;
import app.ui.binding6.ProgressItemBinding;
import app.ui.dialog.model.ActionItem;
import app.ui.dialog.model.DialogConfig;
import app.ui.dialog.model.ApkUtils;
import app.format.time.TimeUtils;

public final class BatteryStatusAdapter extends BaseListAdapter<ApkUtils, BindingViewHolder<ViewBinding>> {

    /**
     * Kept for resource lookups in bindItemViewHolder and passed to healthText.
     */
    public final Context context;
    /**
     * Runs when the container of a type 2 row is tapped, through a debounced click listener.
     */
    public final Function0<Unit> action;

    public BatteryStatusAdapter(Context context, Function0<Unit> action) {
        super(context);
        this.context = context;
        this.action = action;
    }

    // Switches on the declaration position of the health constant.
    public final String healthText(Context context, BatteryHealth health) {
        // Ordinals 0 and 5, and any above 6, fall to the unknown text, so adding or reordering
        // BatteryHealth constants changes which label appears without any error.
        switch (health.ordinal()) {
            case 1:
                return context.getResources().getString(Strings.healthGood);
            case 2:
                return context.getResources().getString(Strings.healthOverheat);
            case 3:
                return context.getResources().getString(Strings.healthDead);
            case 4:
                return context.getResources().getString(Strings.healthOverVoltage);
            case 6:
                return context.getResources().getString(Strings.healthCold);
            default:
                return context.getResources().getString(Strings.healthUnknown);
        }
    }

    @Override
    public BindingViewHolder<ViewBinding> createItemViewHolder(ViewGroup parent, int viewType) {
        // Codes 1, 2, 3, 4 and 6 each inflate their own layout; 5 and any other code get
        // ContainerBinding. Type 1 is inflated here but has no binding step below.
        switch (viewType) {
            case 1:
                return new BindingViewHolder<>(HeaderItemBinding.inflate(getInflater(), parent, false));
            case 2:
                return new BindingViewHolder<>(ActionItemBinding.inflate(getInflater(), parent, false));
            case 3:
                return new BindingViewHolder<>(ImageTextRowBinding.inflate(getInflater(), parent, false));
            case 4:
                return new BindingViewHolder<>(ProgressItemBinding.inflate(getInflater(), parent, false));
            case 6:
                return new BindingViewHolder<>(BatteryInfoBinding.inflate(getInflater(), parent, false));
            default:
                return new BindingViewHolder<>(ContainerBinding.inflate(getInflater(), parent, false));
        }
    }

    @Override
    public int getItemViewType(int position) {
        ApkUtils item = getItem(position);
        // A missing item reports type 5, which reaches the default ContainerBinding layout.
        return item != null ? item.getType() : 5;
    }

    // Converts millivolts to volts.
    public final String formatVoltage(float millivolts) {
        // The pattern comes from StringDecoder, and a new DecimalFormat is built on each call. For
        // example, 3850 becomes 3.85F before it is formatted.
        return new DecimalFormat(StringDecoder.decode(""))
                .format(Float.valueOf(millivolts / 1000.0F));
    }

    @Override
    @SuppressLint("SimpleDateFormat")
    public void bindItemViewHolder(BindingViewHolder<ViewBinding> holder, int position) {
        ApkUtils item = getItem(position);
        // Returns without changing any view, so the holder keeps whatever it last showed.
        if (item == null) {
            return;
        }
        switch (item.getType()) {
            case 2: {
                ConstraintLayout layout = ((ActionItemBinding) holder.getBinding()).container;
                // Mask 1 keeps the default click interval.
                ViewExtKt.setDebouncedClick$default(layout, 0L, view -> {
                    action.invoke();
                    return Unit.INSTANCE;
                }, 1, null);
                break;
            }
            case 3: {
                // The cast assumes every type 3 item is an ActionItem; any other class throws
                // ClassCastException.
                ActionItem appItem = (ActionItem) item;
                ImageTextRowBinding binding = (ImageTextRowBinding) holder.getBinding();
                // The icon is loaded with the view's own context and clipped to corners of radius
                // 24.
                Glide.with(binding.icon.getContext())
                        .load(appItem.getIcon())
                        .transform(new RoundedCorners(24))
                        .into(binding.icon);
                binding.title.setText(appItem.getTitle());
                // The subtitle shows getStartTime passed through formatDuration.
                binding.subtitle.setText(TimeUtils.INSTANCE.formatDuration(appItem.getStartTime()));
                break;
            }
            case 4: {
                ActionItem appItem = (ActionItem) item;
                ProgressItemBinding binding = (ProgressItemBinding) holder.getBinding();
                Glide.with(binding.icon.getContext())
                        .load(appItem.getIcon())
                        .transform(new RoundedCorners(24))
                        .into(binding.icon);
                binding.title.setText(appItem.getTitle());
                // The size line is the size label followed by getEndTime formatted as a duration.
                binding.sizeText.setText(new StringBuilder()
                        .append(context.getResources().getString(Strings.sizeLabel))
                        .append(TimeUtils.INSTANCE.formatDuration(appItem.getEndTime())));
                Number percent = appItem.getRatio();
                if (percent != null) {
                    // The cast truncates toward zero, so 42.7 gives 42, shown as prefix, then 42,
                    // then suffix, and the bar is set to 42. A null ratio leaves both views as
                    // they were.
                    int progress = (int) percent.floatValue();
                    binding.progressText.setText(new StringBuilder()
                            .append(context.getResources().getString(Strings.progressPrefix))
                            .append(progress)
                            .append(context.getResources().getString(Strings.progressSuffix)));
                    binding.progressBar.setProgress(progress);
                }
                break;
            }
            case 6: {
                // The cast assumes every type 6 item is a DialogConfig.
                DialogConfig info = (DialogConfig) item;
                BatteryInfoBinding binding = (BatteryInfoBinding) holder.getBinding();
                // getHeight drives both the progress bar and the level text set below.
                binding.levelProgress.setProgress(info.getHeight());
                // Temperature is reported in tenths of a degree.
                binding.temperature.setText(String.valueOf(info.getMinWidth() / 10.0)
                        + context.getResources().getString(Strings.temperatureUnit));
                // getWidth and getMargin are appended raw, each between its own label and the
                // shared value unit.
                binding.infoText.setText(context.getResources().getString(Strings.infoLabel)
                        + info.getWidth()
                        + context.getResources().getString(Strings.valueUnit));
                binding.detailText.setText(context.getResources().getString(Strings.detailLabel)
                        + info.getMargin()
                        + context.getResources().getString(Strings.valueUnit));
                binding.level.setText(String.valueOf(info.getHeight()));
                // getMaxWidth is treated as millivolts, for example 4200 becomes 4.2 before the
                // voltage unit is appended.
                binding.voltage.setText(formatVoltage(info.getMaxWidth())
                        + context.getResources().getString(Strings.voltageUnit));
                BatteryHealth health = info.getAnimation();
                // A null health sets the text to null and clears the view instead of showing the
                // unknown label.
                binding.health.setText(health != null ? "" + healthText(context, health) : null);
                break;
            }
            // Types 1, 5 and any unlisted code bind no data.
            default:
                break;
        }
    }
}
