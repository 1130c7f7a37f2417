/*
 * Shows the details of one selected scan item passed in as JSON, lets the user open the file or
 * confirm its removal, and reports the item back to the caller. Launcher.start serialises a
 * Selection into an intent extra and starts this activity for a result with request code 101.
 * onBindingCreated then parses that extra into the selection field, fills the caption, date, path
 * and size views, and wires the click listeners. Back and cancel send a result only when the
 * selection state differs from the snapshot taken at load, while confirming the dialog always
 * sends one flagged as deleted. Every result goes through returnResult, which uses result code
 * 202.
 */
package defPackage;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.text.SimpleDateFormat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.sdk.core.common.StringDecoder;
import app.ui.base2.BaseBindingActivity;
import app.ui.base2.StatusBarPadding;
import app.ui.base2.popup.PopupDialog;
import app.fileopener.FileOpener;
import app.util4.FileSizeFormatter;
import app.ui.binding5.DetailItemBinding;
import app.recycler.adapter.MessageDialog;
import app.notice.core.feature.model.Selection;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.blankj.utilcode.util.GsonUtils;
import app.clean.junk.ScanItem;

public final class FileDetailActivity extends BaseBindingActivity<DetailItemBinding> {

    /**
     * Shared stateless launcher; callers use LAUNCHER.start instead of building the intent
     * themselves.
     */
    public static final Launcher LAUNCHER = new Launcher(null);
    /**
     * Stays null when the extra is missing, empty or parses to null, so every reader null-checks
     * it.
     */
    public Selection selection;
    /**
     * Selection state captured when the intent is parsed; back and cancel compare it with the
     * current Selection to decide whether to send a result.
     */
    public boolean isSelected;
    public AnimatorSet animatorSet;
    /**
     * Created lazily on the first click of favoriteButton and reused for later clicks.
     */
    public MessageDialog dialog;


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any running animation is ended and the reference dropped so nothing keeps animating
        // views of a destroyed activity.
        AnimatorSet animatorSet = this.animatorSet;
        if (animatorSet != null) {
            animatorSet.end();
        }
        this.animatorSet = null;

        // Dismissing here keeps a still-open dialog from outliving the activity's window.
        if (dialog != null) {
            dialog.dismiss();
        }
        this.dialog = null;
    }


    /**
     * Parses the Selection extra and fills the detail views; when the extra is missing or empty it
     * returns before touching any view.
     */
    public final void bindIntentData() {

        String selectionJsonCache = getIntent().getStringExtra(StringDecoder.decode(""));
        String caption = "";
        // A missing extra is folded into the empty case so the single isEmpty check below covers
        // both.
        if (selectionJsonCache == null) selectionJsonCache = "";

        if (TextUtils.isEmpty(selectionJsonCache)) return;


        Selection parsed = GsonUtils.fromJson(selectionJsonCache, Selection.class);
        this.selection = parsed;
        // If Gson yields no object, the fields stay unset and the views keep their layout
        // defaults.
        if (parsed == null) return;

        int lastIndex = 0;
        this.isSelected = parsed != null ? parsed.isSelected() : false;

        binding.favoriteButton.setSelected(true);


        Selection selection1 = this.selection;
        ScanItem item1;
        String path1;
        int nameStart;
        // Searches backward from the last character, so nameStart is the last occurrence of the
        // separator, or -1 when it is absent.
        if (selection1 != null && (item1 = selection1.getItem()) != null && (path1 = item1.getDisplayName()) != null) {
            nameStart = StringsKt.lastIndexOf(path1, StringDecoder.decode(""), StringsKt.getLastIndex(path1), false);
        } else {
            nameStart = 0;
        }

        Selection selection2 = this.selection;
        if (selection2 != null) {
            ScanItem item2 = selection2.getItem();
            if (item2 != null) {
                String path2 = item2.getDisplayName();
                if (path2 != null) {
                    Intrinsics.checkNotNullExpressionValue(path2.substring(nameStart + 1), StringDecoder.decode(""));
                }
            }
        }

        Selection selection3 = this.selection;
        if (selection3 != null) {
            ScanItem item3 = selection3.getItem();
            if (item3 != null) {
                String path3 = item3.getDisplayName();
                if (path3 != null) {
                    // Same backward search as above; lastIndex stays 0 only when there is no
                    // display name, in which case the caption block below is skipped.
                    lastIndex = StringsKt.lastIndexOf(path3, StringDecoder.decode(""), StringsKt.getLastIndex(path3), false);
                }
            }
        }

        Selection selection4 = this.selection;
        if (selection4 != null) {
            ScanItem item4 = selection4.getItem();
            if (item4 != null) {
                String path4 = item4.getDisplayName();
                if (path4 != null) {
                    // Keeps the text after the last separator: if the separator is last found at
                    // index 5, the caption starts at index 6; if it is absent, -1 + 1 = 0 keeps
                    // the whole name.
                    String spath = path4.substring(lastIndex + 1);
                    Intrinsics.checkNotNullExpressionValue(spath, StringDecoder.decode(""));
                    if (spath != null) {
                        caption = spath;
                    }
                }
            }
        }
        // caption is still the empty string when the item or its display name is missing.
        binding.captionText.setText(caption);

        TextView dateView = binding.dateText;
        StringBuilder dateBuilder = new StringBuilder().append(StringDecoder.decode(""));
        SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(""));
        Selection selection5 = this.selection;
        String path = null;
        ScanItem item5;
        Long date;
        if (selection5 != null && (item5 = selection5.getItem()) != null) {
            date = item5.getSizeB();
        } else {
            date = null;
        }
        // SimpleDateFormat formats a Long as milliseconds since the epoch.
        dateView.setText(dateBuilder.append(format.format(date)).toString());

        TextView pathView = binding.pathText;
        StringBuilder pathBuilder = new StringBuilder().append(StringDecoder.decode(""));
        Selection selection6 = this.selection;
        if (selection6 != null) {
            ScanItem item6 = selection6.getItem();
            if (item6 != null) {
                path = item6.getDisplayName();
            }
        }
        // StringBuilder.append writes the text "null" when no display name was found.
        pathView.setText(pathBuilder.append(path).toString());


        TextView textView = binding.sizeText;
        Selection selection7 = this.selection;
        ScanItem item7;
        long j;
        if (selection7 != null && (item7 = selection7.getItem()) != null) {
            j = item7.getTotalSize();
        } else {
            j = 0L;
        }
        // Falls back to a size of 0 bytes when there is no selection or item.
        textView.setText(FileSizeFormatter.formatSize(j));


    }


    /**
     * Sets up the status bar first, then binds the data, then the listeners, so handlers only run
     * once selection has been filled.
     */
    @Override
    public void onBindingCreated(DetailItemBinding binding, Bundle b) {
        Intrinsics.checkNotNullParameter(binding, StringDecoder.decode(""));
        QMUIStatusBarHelper.translucent(this);
        StatusBarPadding.apply(binding);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        bindIntentData();
        bindClickListeners();
    }

    @Override
    public DetailItemBinding createBinding(LayoutInflater inflater) {
        // The binding returned here is the one whose views bindIntentData and bindClickListeners
        // use.
        Intrinsics.checkNotNullParameter(inflater, StringDecoder.decode(""));
        DetailItemBinding inflate = DetailItemBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(inflate, StringDecoder.decode(""));
        return inflate;
    }


    public final void bindClickListeners() {
        // bodyText opens the file, favoriteButton asks for confirmation before a deleted result,
        // cancelButton leaves with an unchanged flag.
        binding.bodyText.setOnClickListener(v -> FileDetailActivity.onOpenClicked(this, v));
        binding.favoriteButton.setOnClickListener(v -> FileDetailActivity.onDeleteClicked(this, v));
        binding.cancelButton.setOnClickListener(v -> FileDetailActivity.onCancelClicked(this, v));
    }

    @Override
    public void onBackPressed() {
        // The result must be set before super finishes the activity, otherwise the caller would
        // not receive it.
        if (!(selection != null && this.isSelected == selection.isSelected())) {
            returnResult$default(this, false, 1, null);
        }
        super.onBackPressed();
    }


    /**
     * Sends the current selection as JSON with the deleted flag under result code 202; without a
     * selection no result is set, and the caller gets the platform default.
     */
    public final void returnResult(boolean isDeleted) {
        int RESULT_CODE = 202;
        Intent intent = new Intent();

        Selection selection = this.selection;
        if (selection == null) return;

        Intrinsics.checkNotNull(selection);
        String listJsonCache = GsonUtils.toJson(selection);
        intent.putExtra(StringDecoder.decode(""), listJsonCache);
        intent.putExtra(StringDecoder.decode(""), isDeleted);
        setResult(RESULT_CODE, intent);

    }

    public static final class Launcher {
        public Launcher() {
        }

        /**
         * Extra constructor that only delegates; the LAUNCHER field uses it with a null marker.
         */
        public Launcher(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void start(Activity activity, Selection selection) {
            Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(selection, StringDecoder.decode(""));
            Intent intent = new Intent(activity, FileDetailActivity.class);
            intent.putExtra(StringDecoder.decode(""), GsonUtils.toJson(selection));
            // Request code 101 lets the calling activity recognise this result in
            // onActivityResult.
            activity.startActivityForResult(intent, 101);
        }
    }

    /**
     * Bit 0 of i selects the default false for isDeleted: callers pass 1, and 1 & 1 = 1, so z is
     * ignored and false is used.
     */
    public static void returnResult$default(FileDetailActivity fileDetailActivity, boolean z, int i, Object obj) {
        fileDetailActivity.returnResult((i & 1) != 0 ? false : z);
    }

    public static final void onOpenClicked(FileDetailActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(""));
        Selection selection = this$0.selection;
        String target = null;
        ScanItem spath;
        String uri;
        if (selection != null && (spath = selection.getItem()) != null) {
            uri = spath.getUri();
        } else {
            uri = null;
        }

        // TextUtils.isEmpty also treats a null URI as empty, so items without a URI fall through
        // to the file-path branch.
        if (!TextUtils.isEmpty(uri)) {
            Selection selection2 = this$0.selection;
            if (selection2 != null) {
                ScanItem spath2 = selection2.getItem();
                if (spath2 != null) {
                    target = spath2.getUri();
                }
            }
            // A content or file URI is handed to FileOpener as parsed, unchanged.
            FileOpener.openUri(this$0, Uri.parse(target));
        } else {
            Selection selection3 = this$0.selection;
            if (selection3 != null) {
                ScanItem spath3 = selection3.getItem();
                if (spath3 != null) {
                    target = spath3.getDisplayName();
                }
            }
            // Without a URI the display name is used as a file system path.
            FileOpener.openFileCompat(this$0, new File(target));
        }
    }

    public static final void onCancelClicked(FileDetailActivity this$0, View view) {
        boolean z = true;
        Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(""));
        Selection selection = this$0.selection;
        // z ends up true only when a selection exists and its state equals the snapshot, meaning
        // nothing changed.
        if (selection == null || this$0.isSelected != selection.isSelected()) {
            z = false;
        }

        if (!z) {
            // The not-deleted result is set before finish so it reaches the caller.
            returnResult$default(this$0, false, 1, null);
        }


        this$0.finish();
    }

    public static final void onDeleteClicked(FileDetailActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(""));
        // Only the first click builds the dialog; later clicks show the same instance again.
        if (this$0.dialog == null) {

            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));

            // MessageDialog receives this callback; its invoke runs confirm and returns Unit, as
            // the Kotlin Function0 interface requires.
            this$0.dialog = new MessageDialog(context, new Function0() {


                @Override
                public Object invoke() {

                    confirm();
                    return Unit.INSTANCE;
                }


                public final void confirm() {
                    // Result first, then finish, then dismiss: the deleted flag is set before the
                    // activity closes, and the dialog is not left attached to a finishing window.
                    FileDetailActivity.finishWithResult(this$0, true);
                    this$0.finish();
                    PopupDialog dialog = FileDetailActivity.getDialog(this$0);
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            });

        }


        MessageDialog messageDialog = this$0.dialog;
        if (messageDialog != null) {
            messageDialog.show();
        }
    }

    /**
     * Accessor used by the anonymous callback to reach the activity's dialog field.
     */
    public static final MessageDialog getDialog(FileDetailActivity activity) {
        return activity.dialog;
    }

    /**
     * Accessor letting the anonymous callback set a result with an explicit deleted flag.
     */
    public static final void finishWithResult(FileDetailActivity activity, boolean isDeleted) {
        activity.returnResult(isDeleted);
    }
}
