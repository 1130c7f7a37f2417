/*
 * Shows scan items as rows with a checkbox, title, formatted size, a date line and a rounded
 * thumbnail, and tracks which rows are checked. Checked rows live in selectedPositions, keyed by
 * adapter position. A row's checkbox changes them through onCheckedChanged, and selectAll changes
 * them all at once. Both then report through the callbacks given to the constructor.
 * getSelectedItems and getSelectedPositions read the selection back, and row clicks go to the base
 * adapter's click listener.
 */
package app.notice.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import androidx.core.util.SparseArrayKt;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import kotlin.Unit;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import app.clean.junk.ScanItem;
import app.fileopener.Item;
import app.sdk.core.common.StringDecoder;
import app.notice.core.feature.adapter.BaseAdapter;
import app.notice.core.feature.adapter.BindingViewHolder;
import app.core.core.ui.binding5.FileUtils;
import app.ui.util.ActionItem;

public final class SelectableAdapter
extends BaseAdapter<ScanItem, BindingViewHolder<ViewBinding>> {
   /**
    * Each key maps to itself, so only the keys matter; SparseArray keeps keys ascending, which is
    * the order both readers yield.
    */
   public final SparseArray<Integer> selectedPositions;
   /**
    * Called with whether every item is checked; only onCheckedChanged calls it, selectAll never
    * does.
    */
   public Function1<? super Boolean, Unit> onAllSelectedChanged;
   /**
    * Called with whether anything is checked, after each checkbox change and each selectAll;
    * neither callback is null-checked, so both must be set.
    */
   public Function1<? super Boolean, Unit> onSelectionActive;
   public Context context;
   /**
    * When true, onBindItem hides each row's checkbox, though a check listener is still attached.
    */
   public boolean hideCheckboxes;

   // Keeps the selection in sync with a row's checkbox and reports the new selection state.
   public static final void onCheckedChanged(SelectableAdapter adapter, int position, CompoundButton button, boolean isChecked) {
      if (isChecked) {
         adapter.selectedPositions.put(position, position);
      } else {
         adapter.selectedPositions.remove(position);
      }

      Boolean allSelected;
      // Clearing the last check sends false to both callbacks; otherwise onAllSelectedChanged
      // fires first, e.g. 2 of 5 checked gives false, then onSelectionActive true.
      if (adapter.isNoneSelected()) {
         adapter.onSelectionActive.invoke(false);
         adapter.onAllSelectedChanged.invoke(false);
      } else {
         if (adapter.isAllSelected()) {
            allSelected = true;
         } else {
            allSelected = false;
         }

         adapter.onAllSelectedChanged.invoke(allSelected);
         adapter.onSelectionActive.invoke(true);
      }

   }

   /**
    * The holder and position are the ones captured when the row was bound.
    */
   public static final void onItemClick(SelectableAdapter adapter, BindingViewHolder holder, int position, View view) {
      BaseAdapter.OnItemClickListener listener = adapter.getOnItemClickListener();
      if (listener != null) {
         listener.onItemClick(holder, position);
      }

   }

   /**
    * Positions at or beyond the current item count are skipped, e.g. key 4 with 3 items adds
    * nothing.
    */
   public final ArrayList<ScanItem> getSelectedItems() {
      ArrayList items = new ArrayList<>();
      Iterator iterator = SparseArrayKt.keyIterator(this.selectedPositions);

      while(iterator.hasNext()) {
         int position = ((Number)iterator.next()).intValue();
         if (this.getItems().size() > position) {
            items.add(this.getItems().get(position));
         }
      }

      return items;
   }

   @Override
   public void onBindItem(BindingViewHolder<ViewBinding> holder, int position) {
      // onCreateItem always builds this binding type, so the cast holds for every holder this
      // adapter creates.
      FileUtils binding = (FileUtils)holder.getBinding();
      if (this.hideCheckboxes) {
         binding.checkBox.setVisibility(8);
      } else {
         binding.checkBox.setVisibility(0);
         // A recycled row still carries the listener of its previous position.
         binding.checkBox.setOnCheckedChangeListener(null);
         binding.checkBox.setChecked(this.selectedPositions.get(position) != null);
      }

      // Set in both branches with this bind's position, replacing whatever listener a recycled row
      // carried.
      binding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> onCheckedChanged(this, position, buttonView, isChecked));
      TextView titleView = binding.titleView;
      ScanItem titleItem = this.getItemAt(position);
      String missingPath = null;
      titleView.setText(titleItem != null ? titleItem.getKeyA() : null);
      TextView subtitleView = binding.subtitleView;
      ScanItem typeItem = this.getItemAt(position);
      subtitleView.setText(typeItem != null ? Item.formatSize(typeItem.getTotalSize()) : null);
      TextView dateView = binding.detailView;
      ScanItem timeItem = this.getItemAt(position);
      long time;
      // getSizeB is used as a millisecond timestamp for the date line; a missing item counts as 0.
      if (timeItem != null) {
         time = timeItem.getSizeB();
      } else {
         time = 0L;
      }

      String dateText;
      // Zero or negative time shows fixed text; a positive time gets fixed prefix text plus a
      // SimpleDateFormat result in the default locale and time zone.
      if (time <= 0L) {
         dateText = StringDecoder.decode("");
      } else {
         StringBuilder builder = new StringBuilder();
         ScanItem formatItem;
         dateText = builder.append(StringDecoder.decode(""))
                 .append(new SimpleDateFormat(StringDecoder.decode(""))
                 .format(new Date((formatItem = this.getItemAt(position)) != null ? formatItem.getSizeB() : 0L)))
                 .toString();
      }

      dateView.setText(dateText);
      ScanItem pathItem = this.getItemAt(position);
      String path;
      int suffixIndex;
      if (pathItem != null && (path = pathItem.getDisplayName()) != null) {
         // Searches backward from the end of the display name; -1 means not found, 0 means found
         // at the first character.
         suffixIndex = StringsKt.lastIndexOf(path, StringDecoder.decode(""), StringsKt.getLastIndex(path), false);
      } else {
         suffixIndex = 0;
      }

      String emptySuffix = "";
      String suffix;
      // Only a match after the first character yields a suffix, taken from the match to the end so
      // it includes the searched text; a null name, no match or a match at 0 gives an empty
      // suffix.
      if (suffixIndex > 0) {
         ScanItem suffixItem = this.getItemAt(position);
         if (suffixItem != null) {
            String itemPath = suffixItem.getDisplayName();
            if (itemPath != null) {
               suffix = itemPath.substring(suffixIndex);
            } else {
               suffix = null;
            }
         } else {
            suffix = null;
         }
      } else {
         suffix = "";
      }

      // A positive result is an icon resource; otherwise the icon is loaded from the item's path.
      int iconRes = ActionItem.INSTANCE.resolveLevel(suffix != null ? suffix : emptySuffix);
      RequestBuilder<Drawable> request;
      MultiTransformation<Bitmap> transformation;
      // Both branches crop to center, then round corners by 8dp converted to pixels.
      if (iconRes > 0) {
         request = Glide.with(this.context).load(iconRes);
         transformation = new MultiTransformation<>(new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                 new RoundedCorners(this.dpToPx(this.context, 8.0F)));
      } else {
         RequestManager requestManager = Glide.with(this.context);
         ScanItem loadItem = this.getItemAt(position);
         // With no item at this position the load target is null.
         request = requestManager.load(loadItem != null ? loadItem.getDisplayName() : missingPath);
         transformation = new MultiTransformation<>(new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                 new RoundedCorners(this.dpToPx(this.context, 8.0F)));
      }

      // Loading into the recycled image view replaces any earlier Glide request on that view.
      request.transform(transformation).into(binding.imageView);
      binding.getRoot().setOnClickListener(view -> onItemClick(this, holder, position, view));
      // Only the last row hides its divider.
      if (position == this.getItems().size() - 1) {
         binding.divider.setVisibility(8);
      } else {
         binding.divider.setVisibility(0);
      }

   }

   public final void selectAll(boolean selected) {
      // Clearing first means selectAll(true) leaves exactly 0 to size-1, e.g. keys 0, 1, 2 for
      // three items.
      this.selectedPositions.clear();
      int position;
      if (selected) {
         position = 0;

         for(int size = this.getItems().size(); position < size; ++position) {
            this.selectedPositions.put(position, position);
         }
      } else {
         this.selectedPositions.clear();
      }

      // With an empty list isNoneSelected is false, so onSelectionActive receives true.
      if (this.isNoneSelected()) {
         this.onSelectionActive.invoke(false);
      } else {
         this.onSelectionActive.invoke(true);
      }

      // Rebinding redraws every checkbox from the new selection without firing onCheckedChanged,
      // since the listener is detached before setChecked.
      this.notifyDataSetChanged();
   }

   public final IntIterator getSelectedPositions() {
      // Iterates the live keys in ascending order.
      return SparseArrayKt.keyIterator(this.selectedPositions);
   }

   public final int dpToPx(Context context, float dp) {
      // Adding 0.5 before truncating rounds to the nearest pixel, e.g. density 2.0 and 8dp give
      // 16.5, stored as 16.
      return (int)((float)context.getResources().getDisplayMetrics().density * dp + 0.5F);
   }

   @Override
   public BindingViewHolder<ViewBinding> onCreateItem(ViewGroup parent, int viewType) {
      // attachToRoot is false because the RecyclerView attaches the row itself.
      FileUtils binding = FileUtils.inflate(this.getInflater(), parent, false);
      return new BindingViewHolder<>(binding);
   }

   public SelectableAdapter(Context context, Function1<? super Boolean, Unit> onSelectionActive, Function1<? super Boolean, Unit> onAllSelectedChanged) {
      super(context);
      this.context = context;
      this.onSelectionActive = onSelectionActive;
      this.onAllSelectedChanged = onAllSelectedChanged;
      this.selectedPositions = new SparseArray<>();
   }

   // True when nothing is selected while the list has items.
   public final boolean isNoneSelected() {
      return this.selectedPositions.size() == 0 && !this.getItems().isEmpty();
   }

   public final boolean isAllSelected() {
      // Compares counts only: 3 keys and 3 items gives true, and so does an empty selection of an
      // empty list.
      return this.selectedPositions.size() == this.getItems().size();
   }

}
