/*
 * Backs a RecyclerView whose rows come from itemInfos, with a header row that shows the
 * running-app list in a nested adapter and a looping pulse animation on its icon. getItemViewType
 * picks the header or the normal layout from each ItemInfo's getPosition(), and onCreateViewHolder
 * and onBindViewHolder then inflate and fill the matching holder. Clicks on normal rows go to
 * onItemClick, and clicks in the header go to onRetry. The single animator field is shared by
 * every header bind. Each startPulse call cancels the pulse before it, and detaching the adapter
 * cancels the one still running.
 */
package app.main.ui.feed.adapter;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.power.RunningApp;

import com.drakeet.multitype.MultiTypeAdapter;

import app.ui.list.res.DialogResIds;
import app.ui.list.res.ResIds;
import app.list.item.ItemInfo;
import app.ui.util.BundleSender;
import app.sdk.core.common.StringDecoder;

/**
 * Adapters that drives the list of the app.
 *
 * @property context The context in which the adapter operates.
 * @property items The list of running app
 * @property itemInfos The list of [ItemInfo] ( Each item is row in the list)
 * @property onItemClick The callback invoked when the badge or the button of a row is clicked.
 * @property onRetry The callback invoked when the header container is clicked or the running app list reports an empty action.
 */
public final class CacheStore extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    /**
     * Not final, because setItems swaps the whole list. It may be null, and the header bind treats
     * null the same as empty.
     */
    public List<RunningApp> runningApps;
    public final List<ItemInfo> itemInfos;
    public final Function1<ItemInfo, Unit> onItemClick;
    public final Function0<Unit> onRetry;
    /**
     * The view-type ids returned by getItemViewType and checked in onCreateViewHolder.
     */
    public final int viewTypeHeader = 1;
    public final int viewTypeNormal = 2;
    /**
     * Holds the one pulse currently running, or the last one started, so it can be cancelled
     * before a new one starts or when the adapter detaches.
     */
    public ValueAnimator animator;
    /***
     * Constructor for CacheStore
     * @param context The context in which the adapter operates.
     * @param items The list of running app
     * @param itemInfos The list of [ItemInfo] ( Each item is row in the list)
     * @param onItemClick The callback invoked when the badge or the button of a row is clicked.
     * @param onRetry The callback invoked from the header.
     */
    public CacheStore(Context context, List<RunningApp> items,
                      List<ItemInfo> itemInfos,
                      Function1<? super ItemInfo, Unit> onItemClick, Function0<Unit> onRetry) {

        super();
        this.context = context;
        runningApps = items;
        this.itemInfos = itemInfos;
        // The parameter accepts a function on ItemInfo or any supertype of it. The cast only
        // narrows the declared type, and the callback is only ever handed ItemInfo values.
        this.onItemClick = (Function1<ItemInfo, Unit>) onItemClick;
        this.onRetry = onRetry;
    }

    public final void setItems(List<RunningApp> itemList) {
        runningApps = itemList;
        // Only adapter position 0 is rebound. The header's nested list therefore refreshes only
        // when the header row sits at position 0.
        notifyItemChanged(0);
    }

    public final void startPulse(View view, Long duration) {
        // A null duration returns early and leaves any running pulse untouched.
        if (duration == null) {
            return;
        }

        // Cancelling first keeps at most one pulse animating, even when the header is bound again.
        cancelAnimator(animator);
        // Keyframes 1.0 to 1.2 to 1.0 make each cycle grow and shrink back, so the view ends every
        // repeat at its normal size.
        ValueAnimator anim = ValueAnimator.ofFloat(new float[]{1.0F, 1.2F, 1.0F}).setDuration(duration);
        anim.setInterpolator(new DecelerateInterpolator(1.2F));
        // -1 is ValueAnimator.INFINITE, so the pulse loops until cancelAnimator stops it.
        anim.setRepeatCount(-1);
        anim.addUpdateListener(animation -> updatePulse(view, animation));
        anim.start();
        animator = anim;
    }

    // Uses the default duration of 800 ms when bit 2 of the mask is set.
    public static void pulseWithDefault(CacheStore cacheStore, View view, Long duration, int
            mask, Object unused)
    {
        Long duration1;
        // When the flag is set, any passed duration is ignored. For example, mask 2 with duration
        // 300 still pulses for 800 ms.
        if ((mask & 2) != 0) {
            duration1 = 800L;
        } else {
            duration1 = duration;
        }

        cacheStore.startPulse(view, duration1);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView view) {
        super.onDetachedFromRecyclerView(view);
        // The field is not cleared after cancelling. A later startPulse cancels it again, which is
        // harmless because cancelAnimator only strips listeners and stops the animator.
        if (animator != null) {
            ValueAnimator it = animator;
            cancelAnimator(it);
        }

    }

    public final void cancelAnimator(Animator target) {
        if (target != null) {
            // Listeners are removed before cancel(), because cancel() would otherwise call their
            // onAnimationCancel and onAnimationEnd callbacks. Removing the update listeners stops
            // further scale changes on the view.
            target.removeAllListeners();
            if (target instanceof ValueAnimator) {
                ValueAnimator valueAnimator = (ValueAnimator)target;
                valueAnimator.removeAllUpdateListeners();
            }

            target.cancel();
        }

    }

    public final Function0<Unit> getOnRetry() {
        return onRetry;
    }

    public static final void updatePulse(View view, ValueAnimator it) {
        Object animatedValue = it.getAnimatedValue();
        // The cast holds because startPulse builds the animator with ofFloat, so
        // getAnimatedValue() returns a Float.
        float scale = (Float) animatedValue;
        view.setScaleX(scale);
        view.setScaleY(scale);
    }

    @Override
    public int getItemViewType(int position) {
        // An ItemInfo whose getPosition() is 10 gets viewTypeHeader (1). Every other value, such
        // as 12 or 13, gets viewTypeNormal (2).
        return itemInfos.get(position).getPosition() == 10 ? viewTypeHeader : viewTypeNormal;
    }

    @Override
    public  RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == viewTypeHeader) {
            // attachToRoot is false because RecyclerView attaches the holder's view itself. The
            // parent is still passed so that its layout params apply.
            View view = LayoutInflater.from(parent.getContext()).inflate(DialogResIds.iconView, parent, false);
            viewHolder = new ActionType(view);
        } else {
           View view = LayoutInflater.from(parent.getContext()).inflate(DialogResIds.itemLayout, parent, false);
            viewHolder = new ActionItem(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                 int position)
    {
        if (holder instanceof ActionItem) {
            ItemInfo item = this.itemInfos.get(position);
            ActionItem holderActionItem  = ((ActionItem)holder);
            holderActionItem.getTitle().setText(item.getTitle());
            holderActionItem.getSubtitle().setText(item.getSubtitle());
            String badgeText;
            // The badge string is chosen by the item's getPosition() value and passed through
            // StringDecoder.decode before display.
            switch(item.getPosition()) {
                case 13:
                   badgeText  = "";
                    break;
                case 16:
                    badgeText = "";
                    break;
                default:
                   badgeText = "";
            }
            holderActionItem.getBadge().setText(StringDecoder.decode(badgeText));
            // Listeners are set again on every bind so that a recycled holder reports the item it
            // currently shows, not the one it was created for.
            holderActionItem.getBadge()
                    .setOnClickListener((View it) -> onRowClicked(this,item,it));
            holderActionItem.getButton().setOnClickListener((View it) -> onIconClicked(this,item,it)
                    );
            // 8 is View.GONE and 0 is View.VISIBLE.
            int visibility  = 8;
            if (item.getPosition() == 12) {
                // With location enabled, the button is gone and the badge is visible. With it
                // disabled, the reverse holds, so exactly one of the two shows.
                holderActionItem.getButton().setVisibility(BundleSender.isLocationEnabled(this.context) ? visibility : 0);
                holderActionItem.getBadge().setVisibility(!BundleSender.isLocationEnabled(this.context) ? visibility : 0);
            }

            if (item.getPosition() == 13) {
                // With night mode on, the button shows and the badge is gone. With it off, the
                // badge shows and the button is gone.
                holderActionItem.getButton().setVisibility(!BundleSender.isNightMode(this.context) ? visibility : 0);
                holderActionItem.getBadge().setVisibility(!BundleSender.isNightMode(this.context) ? 0 : visibility);
            }
        }

        if (holder instanceof ActionType) {
            List<RunningApp> apps =  this.runningApps;
            boolean hasItems  = false;
            // hasItems is true only when the list is both non-null and non-empty.
            if (apps != null) {
                boolean isEmpty  =  this.runningApps.isEmpty();
                if (!isEmpty) {
                    hasItems  = true;
                }
            }
            if (hasItems) {
                ActionType holderActionType  = (ActionType)holder;
                holderActionType.getRecycler().setVisibility(View.VISIBLE);
                // A new nested adapter is built on every header bind, so it always reflects the
                // current runningApps.
                MultiTypeAdapter adapter  = new MultiTypeAdapter(this.runningApps);
                adapter.register(RunningApp.class,new app.base.main.ui.list.item.CacheStore(this.runningApps.size()){
                    @Override
                    public void onTap()
                    {
                        // A tap inside the nested list runs the same onRetry callback as a tap on
                        // the header container.
                        CacheStore.this.getOnRetry().invoke();
                    }
                });
                holderActionType.getRecycler().setAdapter(adapter);
            } else {
                ((ActionType)holder).getRecycler().setVisibility(8);
            }

            ActionType holderActionType  = (ActionType)holder;
            holderActionType.getContainer().setOnClickListener((View it) -> onRetryClicked(this,it)
                  );
             View icon  = holderActionType.getIcon();
            // Each header bind restarts the pulse on this holder's icon and cancels any pulse
            // started by an earlier bind.
            startPulse(icon,  800L);
        }

    }

    public static final void onIconClicked(CacheStore cacheStore, ItemInfo item, View it) {
        // The clicked view is ignored. The button and the badge both report the bound item to
        // onItemClick.
        cacheStore.onItemClick.invoke(item);
    }

    public static final void onRowClicked(CacheStore cacheStore, ItemInfo item, View it) {
        cacheStore.onItemClick.invoke(item);
    }

    public static final void onRetryClicked(CacheStore cacheStore, View it) {
        cacheStore.onRetry.invoke();
    }

    @Override
    public int getItemCount() {
        // The count comes from itemInfos, not runningApps. The running apps appear only inside the
        // header's nested list.
        List<ItemInfo> infos = itemInfos;
        return infos.size();
    }

    public static final class ActionType extends RecyclerView.ViewHolder  {
        public final RecyclerView recycler;
        public final LinearLayout container;
        public final ImageView icon;

        public ActionType(View itemView) {
            super(itemView);
            // Views are looked up once when the holder is created, so binding never calls
            // findViewById. A cast fails with ClassCastException if the layout uses a different
            // widget type for an id.
            View viewById = itemView.findViewById(ResIds.recyclerId);
            this.recycler = (RecyclerView)viewById;
            viewById = itemView.findViewById(ResIds.containerId);
            this.container = (LinearLayout)viewById;
            viewById = itemView.findViewById(ResIds.iconId);
            this.icon = (ImageView)viewById;
        }

        public final RecyclerView getRecycler() {
            return this.recycler;
        }

        public final LinearLayout getContainer() {
            return this.container;
        }

        public final ImageView getIcon() {
            return this.icon;
        }
    }

    public static final class ActionItem extends RecyclerView.ViewHolder  {
        public final TextView title;
        public final TextView subtitle;
        public final TextView badge;
        public final TextView button;

        public ActionItem(View itemView) {
            super(itemView);
            // All four views are cached here for onBindViewHolder. The badge and button each get
            // their own click listener and visibility.
            View viewById = itemView.findViewById(ResIds.titleId);
            this.title = (TextView)viewById;
            viewById = itemView.findViewById(ResIds.subtitleId);
            this.subtitle = (TextView)viewById;
            viewById = itemView.findViewById(ResIds.badgeId);
            this.badge = (TextView)viewById;
            viewById = itemView.findViewById(ResIds.buttonId);
            this.button = (TextView)viewById;
        }

        public final TextView getTitle() {
            return this.title;
        }

        public final TextView getSubtitle() {
            return this.subtitle;
        }

        public final TextView getBadge() {
            return this.badge;
        }

        public final TextView getButton() {
            return this.button;
        }
    }
}
