package ui.common.view.item.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUIProgressBar;

/**
 * The launcher's view: a full-screen {@link RelativeLayout} whose progress bar (hidden until the progress starts)
 * sits at the bottom. Built in code, as no layout of the tree holds it.
 */
public final class ActionItemBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final QMUIProgressBar progressBar;

    private ActionItemBinding(RelativeLayout rootView, QMUIProgressBar progressBar) {
        this.rootView = rootView;
        this.progressBar = progressBar;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActionItemBinding inflate(LayoutInflater inflater) {
        Context context = inflater.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        RelativeLayout root = new RelativeLayout(context);
        root.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        QMUIProgressBar bar = new QMUIProgressBar(context);
        bar.setId(View.generateViewId());
        bar.setVisibility(View.INVISIBLE);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                Math.round(8 * density));
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        int margin = Math.round(48 * density);
        params.setMargins(margin, 0, margin, margin);
        root.addView(bar, params);
        return new ActionItemBinding(root, bar);
    }
}
