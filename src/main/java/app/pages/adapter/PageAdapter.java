/*
 * Shows a list of HistoryItem rows as page numbers and reports a tapped page back to its owner.
 * bindHolder writes each row's title, shows or hides its bottom divider from the item's enabled
 * flag, and styles the row whose position equals selectedPosition. The first bound row whose title
 * matches currentPage becomes the selection, so setCurrentPage must run before the first bind. A
 * click parses the title as an integer, records the position, passes the number and enabled flag
 * to onPageChange, then rebinds every row.
 */
package app.pages.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.ui2.ViewExtKt;

import app.sdk.core.common.StringDecoder;
import app.pages.databinding.ItemPageBinding;
import app.ui.model.HistoryItem;
import app.main.core.pages.ApkUtils;
import app.main.core.pages.BundleSender;
import app.ui.list.adapter.base.BaseListAdapter;
import app.ui.list.adapter.base.BindingViewHolder;

public final class PageAdapter extends BaseListAdapter<HistoryItem, BindingViewHolder<ViewBinding>> {
    /**
     * Compared as a decimal string against item titles, and only while selectedPosition is still
     * -1.
     */
    public int currentPage;
    /**
     * -1 means no row is selected yet; any other value is an adapter position.
     */
    public int selectedPosition;

    public Context context;
    /**
     * Receives the tapped page number and that item's enabled flag.
     */
    public Function2<? super Integer, ? super Boolean, Unit> onPageChange;

    public PageAdapter(Context context, Function2<? super Integer, ? super Boolean, Unit> onPageChange) {
        super(context);
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(onPageChange, StringDecoder.decode(""));

        this.context = context;
        this.onPageChange = onPageChange;
        // Starting at -1 lets the preselect branch in bindHolder claim the row matching
        // currentPage.
        this.selectedPosition = -1;
    }

    public final void setItemSelected(ItemPageBinding ItemPageBinding, boolean z) {
        // True paints the divider with BundleSender.currentMode, false with the default divider
        // background.
        ItemPageBinding.dividerBottom.setBackgroundResource(z ? BundleSender.currentMode : BundleSender.dividerDefault);
    }

    public final void setCurrentPage(int i) {
        currentPage = i;
    }

    @Override
    public BindingViewHolder<ViewBinding>
    createHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, since the RecyclerView attaches holder views itself.
        ItemPageBinding binding = ItemPageBinding.inflate(getInflater(), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, StringDecoder.decode(""));
        return new BindingViewHolder<>(binding);
    }

    @SuppressWarnings("unchecked")
    public final Function2<Integer, Boolean, Unit> getOnPageChange() {
        // The cast narrows the stored wildcard types so invoke can take an Integer and a Boolean.
        return (Function2<Integer, Boolean, Unit>) onPageChange;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void bindHolder(BindingViewHolder<ViewBinding> holder, final int i) {

        Intrinsics.checkNotNullParameter(holder, StringDecoder.decode(""));
        // Selected styling below is applied but never reset, so this holder's view is not reused
        // for another position.
        holder.setIsRecyclable(false);
        final HistoryItem item = getItem(i);
        CharSequence sequence = item != null ? item.getTitle() : null;
        // A null item or an empty title leaves the row unbound and without a click handler.
        if (sequence == null || sequence.length() == 0) {
            return;
        }

        ItemPageBinding it = (ItemPageBinding) holder.getBinding();

        // Preselect the item that matches the current page
        if (selectedPosition == -1
                && StringsKt.equals(item != null ? item.getTitle() : null,
                String.valueOf(currentPage), false)) {
            // With currentPage 3, the first bound row titled "3" is selected; later matches are
            // ignored because selectedPosition is no longer -1.
            selectedPosition = i;
        }

        // Page number
        it.pageNumber.setText(item != null ? item.getTitle() : null);

        // Bottom divider
        boolean highlighted = item != null ? item.isEnabled() : false;
        View divider = it.dividerBottom;
        // INVISIBLE, unlike GONE, keeps the divider's space in the layout.
        if (highlighted) {
            divider.setVisibility(View.VISIBLE);
            it.dividerBottom.setBackgroundResource(BundleSender.dividerDefault);
        } else {
            divider.setVisibility(View.INVISIBLE);
        }

        // We only mark items that were selected
        if (i == selectedPosition) {
            // An enabled selected row swaps the default divider background for the currentMode
            // one.
            setItemSelected(it, item != null ? item.isEnabled() : false);
            it.pageNumber.setTextColor(ContextCompat.getColor(context, ApkUtils.pageSelected));
            it.selectedIndicator.setVisibility(View.VISIBLE);
        }

        it.getRoot().getOnFocusChangeListener();

        ConstraintLayout constraintLayout = it.getRoot();
        Intrinsics.checkNotNullExpressionValue(constraintLayout, StringDecoder.decode(""));
        // The trailing mask 1 makes the extension use its own default click interval instead of
        // the 0L passed.
        ViewExtKt.setDebouncedClick$default(constraintLayout, 0L, (Function1<? super View, Unit>) view -> {

            Intrinsics.checkNotNullParameter(view, StringDecoder.decode("CxU="));

            CharSequence clickedPage = (item != null) ? item.getTitle() : null;
            boolean empty = (clickedPage == null || clickedPage.length() == 0);

            if (!empty) {
                selectedPosition = i;
                // A title "12" yields 12; a non-numeric title makes Integer.parseInt throw
                // NumberFormatException.
                PageAdapter.this.getOnPageChange().invoke((item != null) ?
                                Integer.parseInt(item.getTitle()) : 0,
                        item != null ? item.isEnabled() : false
                );

                // Rebinding all rows applies the new selectedPosition everywhere.
                notifyDataSetChanged();
            }

            return Unit.INSTANCE;

        }, 1, null);
    }
}
