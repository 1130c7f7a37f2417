package app.main.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.velvoro.fengpansqaorcts.R;

/**
 * The confirmation screen's views (ConfirmFragment): the confirm and cancel buttons.
 */
public final class AlbumDao implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView confirm;
    public final TextView cancel;

    public AlbumDao(LinearLayout rootView, TextView confirm, TextView cancel) {
        this.rootView = rootView;
        this.confirm = confirm;
        this.cancel = cancel;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AlbumDao inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_confirm_permission, null, false));
    }

    public static AlbumDao bind(View rootView) {
        TextView confirm = rootView.findViewById(R.id.confirm);
        TextView cancel = rootView.findViewById(R.id.cancel);
        if (confirm == null || cancel == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(confirm == null ? R.id.confirm : R.id.cancel));
        }
        return new AlbumDao((LinearLayout) rootView, confirm, cancel);
    }
}
