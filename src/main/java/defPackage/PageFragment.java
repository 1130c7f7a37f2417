/*
 * An Android screen that lists the items from FileActivity's download list and lets the user
 * select them and remove the selection after a confirmation dialog. onBindingCreated wires a
 * SelectableAdapter whose two callbacks drive the emptyView's visibility and the select-all
 * checkbox. The checkbox pushes its toggled state back into the adapter, and the flag _extras
 * keeps the two sides in sync. Clicking emptyView opens the dialog through showConfirmDialog.
 * Confirming builds a ProgressReporter over the captured selection, and its onProgress drops the
 * selected positions and closes the screen.
 */
package defPackage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import app.ui.base2.BaseBindingActivity;
import app.ui.base2.StatusBarPadding;
import app.fileopener.Lambda;
import app.notice.ProgressReporter;
import app.notice.LayoutResIds;
import app.notice.adapter.SelectableAdapter;
import app.ui.binding5.DetailBinding;
import app.ui.util.SpacingDecoration;
import app.recycler.adapter.MessageDialog;
import app.notice.core.feature.adapter.BaseAdapter;
import app.sdk.core.common.StringDecoder;
import app.clean.junk.ScanItem;
import app.ui2.ViewExtKt;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import app.ui.compat.DisplayUtils;

public final class PageFragment extends BaseBindingActivity<DetailBinding> {
   /**
    * Kept as a field so the dialog's own confirm callback can reach it and dismiss it.
    */
   public MessageDialog MenuController;
   /**
    * Select-all state mirrored by the checkbox. It is written by the adapter callback and by the
    * checkbox click handler.
    */
   public boolean _extras;
   public SelectableAdapter adapter;
   /**
    * Sum of getTotalSize over the download list, recomputed in onBindingCreated. For example,
    * items of 10 and 20 give 30.
    */
   public long contentSize;
   public static final PageFragment.Launcher Companion = new PageFragment.Launcher((DefaultConstructorMarker)null);

   /**
    * Reads _extras, so every caller must change the flag before calling this.
    */
   public final void updateCheckState() {
      ((DetailBinding)this.binding).checkBox.setChecked(this._extras);
   }

   /**
    * Does nothing when there is no adapter or when the selection is null or empty, so the dialog
    * only opens with at least one item selected.
    */
   public final void showConfirmDialog() {
      SelectableAdapter adapter = this.adapter;
      if (adapter != null) {
         ArrayList selectedItems = adapter.getSelectedItems();
         if (selectedItems != null && !selectedItems.isEmpty()) {
            // Captured at dialog time. Later selection changes don't alter the list handed to the
            // reporter.
            final ArrayList fileItems = selectedItems;
            this.MenuController = new MessageDialog(this, new Function0<Unit>() {
               @Override
               public Unit invoke() {
                  // The dialog is dismissed before the reporter is created.
                  MessageDialog dialog = PageFragment.this.MenuController;
                  if (dialog != null) {
                     dialog.dismiss();
                  }

                  new ProgressReporter(fileItems) {
                     @Override
                     public void onProgress(long deletedSize) {
                        Iterator it = null;
                        SelectableAdapter adapterRef = PageFragment.this.adapter;
                        if (adapterRef != null) {
                           it = adapterRef.getSelectedPositions();
                        }

                        // Drop every selected position from the list
                        if (it != null) {
                           while(it.hasNext()) {
                              final int pos = ((Number)it.next()).intValue();
                              BaseAdapter listAdapter = PageFragment.this.adapter;
                              if (listAdapter != null) {
                                 listAdapter.removeItem(pos);
                              }
                           }
                        }

                        Lambda.attributes(PageFragment.this, StringDecoder.decode("h+nUnfzWn9f9hP7t"), 0);
                        PageFragment.this.finish();
                     }
                  };
                  return Unit.INSTANCE;
               }
            });
            MessageDialog dialog = this.MenuController;
            if (dialog != null) {
               dialog.show();
            }
         }
      }

   }

   @Override
   public void onBindingCreated(DetailBinding binding, Bundle savedInstanceState) {
      QMUIStatusBarHelper.translucent(this);
      StatusBarPadding.apply(binding);
      QMUIStatusBarHelper.setStatusBarLightMode(this);
      // The adapter is created before the list is given data. Its first callback sets emptyView's
      // visibility: VISIBLE (0) on true and GONE (8) on false. Its second callback copies the
      // adapter's select-all state into _extras and refreshes the checkbox.
      binding.title.setText(this.getString(LayoutResIds.layoutRes44));
      binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
      this.adapter = new SelectableAdapter(this, new Function1<Boolean, Unit>() {
         @Override
         public Unit invoke(Boolean isEmpty) {
            View view = PageFragment.this.getBinding().emptyView;
            byte visibility;
            if (isEmpty) {
               visibility = 0;
            } else {
               visibility = 8;
            }

            view.setVisibility(visibility);
            return Unit.INSTANCE;
         }
      }, new Function1<Boolean, Unit>() {
         @Override
         public Unit invoke(Boolean it) {
            PageFragment.this._extras = it;
            PageFragment.this.updateCheckState();
            return Unit.INSTANCE;
         }
      });
      binding.recyclerView.addItemDecoration(new SpacingDecoration(DisplayUtils.dpToPx(8), DisplayUtils.dpToPx(96)));
      // Syncs the checkbox with the initial false flag before the adapter is attached.
      this.updateCheckState();
      binding.recyclerView.setAdapter(this.adapter);
      // Toggles the select-all state and passes it on to the adapter
      binding.checkBox.setOnClickListener(view -> {
         View actionView = this.getBinding().emptyView;
         // Uses the flag's old value, before the toggle below.
         actionView.setVisibility(!this._extras ? 8 : 0);
         // The flag must flip before updateCheckState and selectAll read it, or both would get the
         // stale state.
         this._extras ^= true;
         this.updateCheckState();
         SelectableAdapter selectableAdapter = this.adapter;
         if (selectableAdapter != null) {
            selectableAdapter.selectAll(this._extras);
         }
      });
      ImageView imageView = binding.imageView;
      // Tapping the image closes the screen.
      ViewExtKt.setDebouncedClick$default(imageView, 0L, new Function1<View, Unit>() {
         @Override
         public Unit invoke(View it) {
            PageFragment.this.finish();
            return Unit.INSTANCE;
         }
      }, 1, (Object)null);
      TextView actionView = binding.emptyView;
      // Tapping emptyView starts the confirm flow.
      ViewExtKt.setDebouncedClick$default(actionView, 0L, new Function1<View, Unit>() {
         @Override
         public Unit invoke(View it) {
            PageFragment.this.showConfirmDialog();
            return Unit.INSTANCE;
         }
      }, 1, (Object)null);
      Collection items = FileActivity.Companion.getDownloadList();
      // A null or empty list shows emptyContainer and hides emptyView and the list. Otherwise the
      // list is shown and filled.
      if (items == null || items.isEmpty()) {
         View emptyContainer = binding.emptyContainer;
         emptyContainer.setVisibility(0);
         View emptyView = binding.emptyView;
         emptyView.setVisibility(8);
         View recyclerView = binding.recyclerView;
         recyclerView.setVisibility(8);
      } else {
         View emptyContainer = binding.emptyContainer;
         emptyContainer.setVisibility(8);
         View recyclerView = binding.recyclerView;
         recyclerView.setVisibility(0);
         BaseAdapter baseAdapter = this.adapter;
         if (baseAdapter != null) {
            baseAdapter.setItems(FileActivity.Companion.getDownloadList());
         }

         // Reset first so that a repeated bind doesn't add onto an earlier total.
         this.contentSize = 0L;
         Iterator iterator = FileActivity.Companion.getDownloadList().iterator();

         while(iterator.hasNext()) {
            ScanItem item = (ScanItem)iterator.next();
            this.contentSize += item.getTotalSize();
         }
      }
   }

   @Override
   public DetailBinding createBinding(LayoutInflater inflater) {
      DetailBinding binding = DetailBinding.inflate(inflater);
      return binding;
   }

   /**
    * Static entry point, exposed as Companion, for opening this activity.
    */
   public static final class Launcher {
      public Launcher() {
      }

      /**
       * Only delegates to the no-argument constructor; the marker argument is ignored.
       */
      public Launcher(DefaultConstructorMarker $constructor_marker) {
         this();
      }

      public final void start(Context context) {
         // Explicit intent with no extras. The screen reads its data from FileActivity's download
         // list instead.
         context.startActivity(new Intent(context, PageFragment.class));
      }
   }
}
