package app.ui.status;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import app.list.item.ItemInfo;
import app.main.ui.feed.adapter.CacheStore;
import app.permission.util.QuickActions;
import app.power.PowerMonitor;
import app.power.RunningApp;
import kotlin.Unit;

/**
 * The status page that {@link FragmentFactory} hands out for a package: the home feed (app.main.ui.feed.adapter)
 * with the running apps in its header and the quick actions as its rows. A row with an intent opens it; the
 * header's retry loads the running apps again.
 */
public final class StatusFragment extends Fragment {
    public static final Companion Companion = new Companion();

    private static final String ARG_PACKAGE = "package";

    private CacheStore adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        List<ItemInfo> items = QuickActions.INSTANCE.buildItems(context);
        adapter = new CacheStore(context, runningApps(), items, item -> {
            Intent intent = item.getIntent();
            if (intent != null) {
                startActivity(intent);
            }
            return Unit.INSTANCE;
        }, () -> {
            adapter.setItems(runningApps());
            return Unit.INSTANCE;
        });
        list.setAdapter(adapter);
        return list;
    }

    private static List<RunningApp> runningApps() {
        List<RunningApp> apps = PowerMonitor.Companion.getRunningApps();
        return apps == null ? Collections.<RunningApp>emptyList() : apps;
    }

    public static final class Companion {
        public final StatusFragment newInstance(String packageName) {
            Bundle args = new Bundle();
            args.putString(ARG_PACKAGE, packageName);
            StatusFragment fragment = new StatusFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }
}
