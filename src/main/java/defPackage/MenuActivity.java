package defPackage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;

import app.core.main.notice.AppScopes;
import app.notice.OptionsFragment;
import contracts.FragmentProvider;

/**
 * The home. It shows the status page that the registered {@link FragmentProvider} gives for a package (the app's
 * own unless one is given), under the title and subtitle it was opened with, and below it the file categories
 * ({@link AppScopes}) and the options ({@link OptionsFragment}), one under another in a scroll view.
 */
public final class MenuActivity extends AppCompatActivity {
    public static final Launcher Companion = new Launcher();

    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_SUBTITLE = "subtitle";
    public static final String EXTRA_STATUS = "status";
    public static final String EXTRA_SHOW_IMMEDIATELY = "show_immediately";
    public static final String EXTRA_BLOCKING = "blocking";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout pages = new LinearLayout(this);
        pages.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(pages);
        setContentView(scroll);
        int status = addPage(pages), categories = addPage(pages), options = addPage(pages);
        Intent intent = getIntent();
        String title = intent.getStringExtra(EXTRA_TITLE);
        String subtitle = intent.getStringExtra(EXTRA_SUBTITLE);
        if (title != null && !title.isEmpty()) {
            setTitle(title);
        }
        if (subtitle != null && !subtitle.isEmpty() && getSupportActionBar() != null) {
            getSupportActionBar().setSubtitle(subtitle);
        }
        if (savedInstanceState == null) {
            String packageName = subtitle != null && !subtitle.isEmpty() ? subtitle : getPackageName();
            getSupportFragmentManager().beginTransaction()
                    .replace(status, FragmentProvider.INSTANCE.get().getFragment(packageName))
                    .replace(categories, AppScopes.companion.newInstance())
                    .replace(options, OptionsFragment.Companion.newInstance())
                    .commit();
        }
    }

    private int addPage(LinearLayout pages) {
        FrameLayout page = new FrameLayout(this);
        page.setId(View.generateViewId());
        pages.addView(page);
        return page.getId();
    }

    public static final class Launcher {
        public final Intent createIntent(Context context) {
            Intent intent = new Intent(context, MenuActivity.class);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            return intent;
        }

        /** Opens the home with a title and subtitle (an app's name and package), a status and two flags. */
        public final void launch(Context context, String title, String subtitle, int status, boolean showImmediately,
                                 boolean blocking, Bundle extras) {
            Intent intent = createIntent(context);
            intent.putExtra(EXTRA_TITLE, title);
            intent.putExtra(EXTRA_SUBTITLE, subtitle);
            intent.putExtra(EXTRA_STATUS, status);
            intent.putExtra(EXTRA_SHOW_IMMEDIATELY, showImmediately);
            intent.putExtra(EXTRA_BLOCKING, blocking);
            if (extras != null) {
                intent.putExtras(extras);
            }
            context.startActivity(intent);
        }

        /** Default-argument entry: mask bit 0x40 leaves the extras out. */
        public static void launch$default(Launcher launcher, Context context, String title, String subtitle, int status,
                                          boolean showImmediately, boolean blocking, Bundle extras, int mask,
                                          Object marker) {
            launcher.launch(context, title, subtitle, status, showImmediately, blocking, (mask & 0x40) != 0 ? null : extras);
        }
    }
}
