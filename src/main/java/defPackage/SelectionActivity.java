/*
 * Shows the document list held by FileActivity.Companion as a selectable list, with a select-all
 * check box, a back button and a delete icon. The checked field mirrors the check box and is
 * written both by the box's own clicks and by the adapter's all-checked callback. Tapping an entry
 * with a positive size opens FileDetailActivity with a Selection of that item and its selected
 * flag. A result from request 101 with code 202 carries a Selection as JSON. If that Selection
 * matches a list entry and a boolean extra is true, the entry goes through confirmSelection. The
 * delete dialog's confirm button also calls confirmSelection, which removes the adapter's selected
 * positions and finishes the activity.
 */
package defPackage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.ui.base2.BaseBindingActivity;
import app.ui.base2.StatusBarPadding;
import app.ui.base2.popup.PopupDialog;
import app.fileopener.Lambda;
import app.sdk.core.common.StringDecoder;
import app.notice.ProgressReporter;
import app.notice.adapter.SelectableAdapter;
import app.notice.core.feature.adapter.BaseAdapter;
import app.ui.binding5.ChecklistPanelBinding;
import app.ui.util.SpacingDecoration;
import app.recycler.adapter.MessageDialog;
import app.notice.core.feature.model.Selection;
import app.clean.junk.ScanItem;
import com.blankj.utilcode.util.GsonUtils;
import app.ui.compat.DisplayUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import app.ui2.ViewExtKt;

public final class SelectionActivity extends BaseBindingActivity<ChecklistPanelBinding> {
   public static final Launcher Launcher = new Launcher();
   /**
    * Select-all state; updateCheckState copies it onto the check box, so every write is followed
    * by that call.
    */
   public boolean checked;
   /**
    * Kept in a field so the confirm callback can dismiss the dialog that launched it.
    */
   public MessageDialog dialog;
   public SelectableAdapter adapter;

   /**
    * Flips checked, syncs the check box, then tells the adapter to select or clear every row to
    * match.
    */
   private void onCheckAllClicked(View view) {
      View deleteView = getBinding().image;
      deleteView.setVisibility(!checked ? View.GONE : View.VISIBLE);
      checked ^= true;
      updateCheckState();
      SelectableAdapter selectableAdapter = adapter;
      if (selectableAdapter != null) {
         selectableAdapter.selectAll(checked);
      }
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Only the result of request 101 returned with code 202 is handled; every other result is
      // ignored.
      if (requestCode == 101 && resultCode == 202) {
         String key;
         // A missing intent or missing extra becomes an empty key, which the next check turns into
         // an early return.
         if (data == null || (key = data.getStringExtra(StringDecoder.decode(""))) == null) {
            key = "";
         }
         if (TextUtils.isEmpty(key)) {
            return;
         }
         // The extra holds a Selection serialized as JSON by GsonUtils.
         Selection selection = GsonUtils.fromJson(key, Selection.class);
         Iterable items = FileActivity.Companion.getDocumentList();
         if (items != null) {
            // Look up the list entry that matches the returned selection by path, id and name
            Iterator iterator = items.iterator();
            Object found;
            // found is reset to null at the top of each pass, so it ends null when the list runs
            // out. Within a pass it briefly holds the selection's display name for comparison
            // before being replaced by the matching element.
            while (true) {
               found = null;
               if (!iterator.hasNext()) {
                  break;
               }
               Object element = iterator.next();
               ScanItem scanItem = (ScanItem) element;
               String path = scanItem.getDisplayName();
               if (selection != null) {
                  ScanItem selected = selection.getItem();
                  if (selected != null) {
                     found = selected.getDisplayName();
                  }
               }
               boolean matches;
               // A match needs an equal display name, the same id and an equal keyA. A null
               // selection or a null item never matches, because sameId is then false.
               if (Intrinsics.areEqual(path, found)) {
                  ScanItem selected;
                  boolean sameId = selection != null && (selected = selection.getItem()) != null
                        && scanItem.getId() == selected.getId();
                  matches = sameId && Intrinsics.areEqual(scanItem.getKeyA(), selection.getItem().getKeyA());
               } else {
                  matches = false;
               }
               if (matches) {
                  found = element;
                  break;
               }
            }
            ScanItem matched = (ScanItem) found;
            // Going on needs a matched entry and a true boolean extra. The entry is then confirmed
            // as a one-element list.
            if (matched == null || data == null || !data.getBooleanExtra(StringDecoder.decode(""), false)) {
               return;
            }
            ArrayList<ScanItem> list = new ArrayList<>();
            list.add(matched);
            confirmSelection(list);
         }
      }
   }

   public final void updateCheckState() {
      binding.checkBox.setChecked(checked);
   }

   /**
    * Nothing is removed here directly. The work runs in onProgress, which ignores its size
    * argument. It removes each position the adapter reports as selected, calls Lambda.attributes
    * with a decoded string, and then finishes the activity.
    */
   public final void confirmSelection(ArrayList<ScanItem> items) {
      new ProgressReporter(items) {
         @Override
         public void onProgress(long size) {
            SelectableAdapter selectableAdapter = SelectionActivity.this.adapter;
            Iterator positions;
            if (selectableAdapter != null) {
               positions = selectableAdapter.getSelectedPositions();
            } else {
               positions = null;
            }
            if (positions != null) {
               while (positions.hasNext()) {
                  int position = ((Number) positions.next()).intValue();
                  BaseAdapter listAdapter = SelectionActivity.this.adapter;
                  if (listAdapter != null) {
                     listAdapter.removeItem(position);
                  }
               }
            }
            Lambda.attributes(SelectionActivity.this, StringDecoder.decode("h+nUnfzWn9f9hP7t"), 0);
            SelectionActivity.this.finish();
         }
      };
   }

   /**
    * Does nothing when there is no adapter or nothing is selected. The selected list is captured
    * when the dialog is built, so the confirm action uses the selection as it was at that moment.
    */
   public final void showDialog() {
      SelectableAdapter selectableAdapter = adapter;
      if (selectableAdapter != null) {
         ArrayList items = selectableAdapter.getSelectedItems();
         if (items != null && !items.isEmpty()) {
            // The confirm callback dismisses the stored dialog before starting confirmSelection.
            MessageDialog confirmMessageDialog = new MessageDialog(this, () -> {
               PopupDialog current = dialog;
               if (current != null) {
                  current.dismiss();
               }
               confirmSelection(items);
               return Unit.INSTANCE;
            });
            dialog = confirmMessageDialog;
            if (confirmMessageDialog != null) {
               confirmMessageDialog.show();
            }
         }
      }
   }

   @Override
   public void onBindingCreated(ChecklistPanelBinding binding, Bundle savedInstanceState) {
      QMUIStatusBarHelper.translucent(this);
      StatusBarPadding.apply(binding);
      QMUIStatusBarHelper.setStatusBarLightMode(this);
      binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
      binding.recyclerView.addItemDecoration(new SpacingDecoration(DisplayUtils.dpToPx(8),
            DisplayUtils.dpToPx(96)));
      // The first callback shows or hides the delete icon. The second copies the adapter's
      // all-checked state into checked and the check box.
      SelectableAdapter selectableAdapter = new SelectableAdapter(this,
            (Boolean visible) -> {
               View deleteView = getBinding().image;
               deleteView.setVisibility(!visible ? View.GONE : View.VISIBLE);
               return Unit.INSTANCE;
            },
            (Boolean allChecked) -> {
               checked = allChecked;
               updateCheckState();
               return Unit.INSTANCE;
            });
      adapter = selectableAdapter;
      if (selectableAdapter != null) {
         selectableAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int position) {
               // Only entries with a size open the detail screen
               if (FileActivity.Companion.getDocumentList().size() > position
                     && ((ScanItem) FileActivity.Companion.getDocumentList().get(position)).getTotalSize() > 0L) {
                  // The position indexes FileActivity's list directly rather than the adapter. The
                  // selected flag is passed along so the detail screen receives the entry's
                  // current check state.
                  Object element = FileActivity.Companion.getDocumentList().get(position);
                  ScanItem scanItem = (ScanItem) element;
                  boolean isChecked = ((ScanItem) FileActivity.Companion.getDocumentList().get(position)).isSelected();
                  Selection selection = new Selection(scanItem, isChecked);
                  FileDetailActivity.LAUNCHER.start(SelectionActivity.this, selection);
               }
            }
         });
      }
      // Syncs the check box with the initial checked value before the adapter is attached.
      updateCheckState();
      binding.recyclerView.setAdapter(adapter);
      binding.checkBox.setOnClickListener(view -> onCheckAllClicked(view));
      ImageView backView = binding.ivBack;
      ViewExtKt.setDebouncedClick$default(backView, 0L, view -> {
         finish();
         return Unit.INSTANCE;
      }, 1, null);
      ImageView deleteView = binding.image;
      ViewExtKt.setDebouncedClick$default(deleteView, 0L, view -> {
         showDialog();
         return Unit.INSTANCE;
      }, 1, null);
      // A null or empty list shows the empty view and hides the delete icon and the list.
      // Otherwise the adapter is given the same list that the click handler and onActivityResult
      // read from.
      Collection items = FileActivity.Companion.getDocumentList();
      if (items == null || items.isEmpty()) {
         View emptyView = binding.emptyView;
         emptyView.setVisibility(View.VISIBLE);
         View imageView = binding.image;
         imageView.setVisibility(View.GONE);
         View listView = binding.recyclerView;
         listView.setVisibility(View.GONE);
      } else {
         View listView = binding.recyclerView;
         listView.setVisibility(View.VISIBLE);
         View emptyView = binding.emptyView;
         emptyView.setVisibility(View.GONE);
         BaseAdapter listAdapter = adapter;
         if (listAdapter != null) {
            listAdapter.setItems(FileActivity.Companion.getDocumentList());
         }
      }
   }

   @Override
   public ChecklistPanelBinding createBinding(LayoutInflater inflater) {
      ChecklistPanelBinding binding = ChecklistPanelBinding.inflate(inflater);
      return binding;
   }

   public static final class Launcher {
      public Launcher() {
      }

      /**
       * Starts the activity with no extras, because all its data comes from
       * FileActivity.Companion.
       */
      public final void launch(Context context) {
         context.startActivity(new Intent(context, SelectionActivity.class));
      }
   }
}
