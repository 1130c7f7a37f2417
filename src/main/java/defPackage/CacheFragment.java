package defPackage;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * The overlay-window step of {@link app.notice.OverlayPermissionHelper}: runs the action at once when the app may
 * draw over other apps; otherwise a window-less fragment opens the system's overlay permission page for this
 * package and runs the action when the user comes back with the permission granted.
 */
public final class CacheFragment extends Fragment {
    public static final int REQUEST_CODE = 32;
    public static final Companion Companion = new Companion(null);

    public Function0<Unit> action;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.fromParts("package", requireContext().getPackageName(), null));
            startActivityForResult(intent, REQUEST_CODE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE) {
            return;
        }
        Function0<Unit> pending = this.action;
        this.action = null;
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        if (pending != null && Settings.canDrawOverlays(requireContext())) {
            pending.invoke();
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        /** from and notificationId name the caller; they travel as the fragment's arguments. */
        public final void checkAndRun(Activity activity, int from, int notificationId, Function0<Unit> action) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            if (Settings.canDrawOverlays(activity)) {
                if (action != null) {
                    action.invoke();
                }
                return;
            }
            if (!(activity instanceof FragmentActivity)) {
                activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.fromParts("package", activity.getPackageName(), null)));
                return;
            }
            CacheFragment fragment = new CacheFragment();
            Bundle args = new Bundle();
            args.putInt("from", from);
            args.putInt("notificationId", notificationId);
            fragment.setArguments(args);
            fragment.action = action;
            ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                    .add(fragment, CacheFragment.class.getName()).commitAllowingStateLoss();
        }
    }
}
