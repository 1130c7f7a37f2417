/*
 * Binds VipGoods items into item_vip_goods rows for a quick-adapter list. convert picks one of
 * four row backgrounds from two things: whether the row's adapter position equals
 * selectedPosition, and whether highlight mode is on. It then fills the name and price texts from
 * the item and its optional extra block. Trial items get the price re-centred and the tag and
 * price labels hidden. Both setters store their state and call notifyDataSetChanged, so convert
 * runs again for every visible row.
 */
package app.purchase.ui;

import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import trade.battery.matrices.paidguide.api.GoodsExtra;
import trade.battery.matrices.paidguide.api.VipGoods;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.velvoro.fengpansqaorcts.R;
import app.sdk.core.common.StringDecoder;
import androidx.core.content.ContextCompat;

public final class VipGoodsAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<VipGoods, BaseViewHolder> {
    /**
     * Adapter index of the row drawn as selected. convert compares it with each holder's
     * getAdapterPosition, so an index outside the list leaves no row selected.
     */
    public int selectedPosition;

    /**
     * Read by convert to choose the highlight drawables and colours. Change it through
     * setHighlighted so that rows already on screen are redrawn.
     */
    public boolean isHighlighted;

    public VipGoodsAdapter() {
        this(0, 1, null);
    }

    public VipGoodsAdapter(int selectedPosition) {
        super(R.layout.item_vip_goods, null);
        this.selectedPosition = selectedPosition;
    }

    /**
     * Bit 0 of the mask means the position argument was left out, and it is then replaced by 0.
     * For example, the no-argument constructor calls this(0, 1, null); 1 & 1 is non-zero, so
     * selectedPosition becomes 0.
     */
    public VipGoodsAdapter(int i, int i2, DefaultConstructorMarker regplayDanmakuSignRow) {
        this((i2 & 1) != 0 ? 0 : i);
    }

    @Override
    public void convert(BaseViewHolder holder, VipGoods item) {
        Intrinsics.checkNotNullParameter(holder, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(item, StringDecoder.decode(""));
        ((ConstraintLayout) holder.getView(R.id.layout_goods)).setBackgroundResource(
                selectedPosition == holder.getAdapterPosition() ? (isHighlighted ? R.drawable.bg_goods_selected_highlight : R.drawable.bg_goods_selected) : (isHighlighted ? R.drawable.bg_goods_highlight : R.drawable.bg_goods_normal)

        );
        // Highlight mode switches the tag, original price, per-unit price and name to their
        // highlight drawables and colours before the texts are filled in below.
        if (isHighlighted) {
            TextView tvTag = (TextView) holder.getView(R.id.tv_tag);
            tvTag.setBackgroundResource(R.drawable.bg_tag_highlight);
            tvTag.setTextColor(ContextCompat.getColor(tvTag.getContext(), R.color.tag_text_highlight));

            TextView tvOriPrice = (TextView) holder.getView(R.id.tv_ori_price);
            tvOriPrice.setTextColor(ContextCompat.getColor(tvOriPrice.getContext(), R.color.ori_price_highlight));

            TextView tvEveryPrice = (TextView) holder.getView(R.id.tv_every_price);

            tvEveryPrice.setTextColor(ContextCompat.getColor(tvEveryPrice.getContext(), R.color.goods_text_highlight));
            tvEveryPrice.setBackgroundResource(R.drawable.bg_every_price_highlight);
            TextView tvName = (TextView) holder.getView(R.id.tv_goods_name);
            tvName.setTextColor(ContextCompat.getColor(tvName.getContext(), R.color.goods_text_highlight));
        }

        TextView tvName = (TextView) holder.getView(R.id.tv_goods_name);
        tvName.setText(item.getGoodsName());
        ((TextView) holder.getView(R.id.tv_price)).setText(item.getPrice());
        ((TextView) holder.getView(R.id.tv_ori_price)).setText(item.getOriPrice());
        TextView tvEveryPrice = (TextView) holder.getView(R.id.tv_every_price);
        GoodsExtra ex = item.getExtra();
        // The extra block may be absent. A missing per-unit price, or a missing tag, is shown as
        // an empty string rather than null.
        String everyPrice = ex != null ? ex.getEveryPrice() : null;
        tvEveryPrice.setText(everyPrice != null ? everyPrice : "");
        TextView tvTag = (TextView) holder.getView(R.id.tv_tag);
        GoodsExtra ex2 = item.getExtra();
        String tag = ex2 != null ? ex2.getTag() : null;
        tvTag.setText(tag != null ? tag : "");
        TextPaint textPaint = ((TextView) holder.getView(R.id.tv_ori_price)).getPaint();
        if (textPaint != null) {
            // Flag value 16 is set only when the extra's underline value equals the decoded
            // constant. Any other value, or no extra at all, calls setFlags(0), which replaces
            // every paint flag.
            GoodsExtra ex3 = item.getExtra();
            // 16 strikes the original price through
            int i = Intrinsics.areEqual(ex3 != null ? ex3.getUnderLine() : null, StringDecoder.decode("")) ? 16 : 0;
            textPaint.setFlags(i);
        }


        // isTrial is an int flag, and only the value 1 selects the trial layout.
        if (item.isTrial() == 1) {
            // Trial goods: reposition the price and hide the extra labels
            ViewGroup.LayoutParams layoutParams = ((TextView) holder.getView(R.id.tv_price)).getLayoutParams();
            // The price is repositioned only if its layout params are ConstraintLayout params.
            // Otherwise the repositioning is skipped, but the three labels are still hidden.
            ConstraintLayout.LayoutParams params = layoutParams instanceof ConstraintLayout.LayoutParams ? (ConstraintLayout.LayoutParams) layoutParams : null;
            if (params != null) {
                // A constraint target of 0 is the parent, so the price is pinned to all four
                // parent edges, then moved below centre by the 0.7 vertical bias.
                params.topToTop = 0;
            }
            if (params != null) {
                params.bottomToBottom = 0;
            }
            if (params != null) {
                params.startToStart = 0;
            }
            if (params != null) {
                params.endToEnd = 0;
            }
            if (params != null) {
                params.verticalBias = 0.7f;
            }
            ((TextView) holder.getView(R.id.tv_tag)).setVisibility(View.GONE);
            ((TextView) holder.getView(R.id.tv_ori_price)).setVisibility(View.GONE);
            ((TextView) holder.getView(R.id.tv_every_price)).setVisibility(View.GONE);

        } else {
            ((TextView) holder.getView(R.id.tv_tag)).setVisibility(View.VISIBLE);
            ((TextView) holder.getView(R.id.tv_ori_price)).setVisibility(View.VISIBLE);
            ((TextView) holder.getView(R.id.tv_every_price)).setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = ((TextView) holder.getView(R.id.tv_price)).getLayoutParams();
            ConstraintLayout.LayoutParams params = layoutParams instanceof ConstraintLayout.LayoutParams ? (ConstraintLayout.LayoutParams) layoutParams : null;
            if (params != null) {
                // Non-trial rows attach the price's top to the bottom of the goods name.
                params.topToBottom = R.id.tv_goods_name;
            }
        }


    }

    public final void setSelectedPosition(int position) {
        selectedPosition = position;
        // Rebinds every row, so the previously selected row loses its selected background and the
        // new one gains it.
        notifyDataSetChanged();
    }

    public final void setHighlighted(boolean highlighted) {
        this.isHighlighted = highlighted;
        // The highlight flag affects every row, so the whole list is rebound.
        notifyDataSetChanged();
    }
}
