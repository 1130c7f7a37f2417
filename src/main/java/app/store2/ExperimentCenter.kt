/*
 * Keeps the in-memory set of experiments, merges server lists into it, and reports each begin and
 * finish through ConfigManager.dispatch. Before each scan the shared HashSet is copied under its
 * own lock, so loops run over a snapshot while flags on the shared Experiment objects are changed
 * in place. Starts, finishes and data reloads travel as package-scoped broadcasts, which
 * ExperimentMainProcessReceiver turns back into calls on this object; init registers that
 * receiver. Persisted state is loaded and marked through SyncQueue on the CloudThreads dispatcher.
 */
package app.store2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import app.config3.ConfigManager
import app.config3.provider.NameProviderRegistry
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

internal object ExperimentCenter {
    /**
     * Guarded by synchronizing on the set itself. Membership, subtract and indexOf below all rely
     * on Experiment equality.
     */
    private val experiments = HashSet<Experiment>()

    /**
     * Started experiments whose isValid is true are finished first. finishExperiment clears
     * started on them, so the second pass serializes only started experiments with isValid false,
     * each as an object of fid, lid and vid. With no such experiment the result is null.
     */
    fun getInvalidExperimentsJson(): String? {
        val tmp = HashSet<Experiment>()
        synchronized(experiments) {
            tmp.addAll(experiments)
        }
        val invalids: MutableCollection<Experiment> = ArrayList()
        for (e in tmp) {
            if (e.started && e.isValid) {
                invalids.add(e)
            }
        }
        for (e in invalids) {
            finishExperiment(e)
        }
        invalids.clear()
        for (e in tmp) {
            if (e.started && !e.isValid) {
                invalids.add(e)
            }
        }
        if (invalids.isEmpty()) {
            return null
        }
        val arr = JSONArray()
        for (e in invalids) {
            val obj = JSONObject()
            obj.put("fid", e.fid)
            obj.put("lid", e.lid)
            obj.put("vid", e.vid)
            arr.put(obj)
        }
        return arr.toString()
    }

    /**
     * Merges the server list into the local set. Example: local {A, B} and server [B, C] have
     * equal sizes, so resync starts false. A is local-only, so removing it sets resync, and B
     * takes the server's timestamp and tags. C is new and is started at once if its resultFlag is
     * 1. The merged set {B, C} is written back into serverList, the reload broadcast goes out, and
     * A is finished if it was started.
     */
    fun updateExperiments(serverList: ArrayList<Experiment>) {
        val original = HashSet<Experiment>()
        val update = HashSet<Experiment>()
        synchronized(experiments) {
            original.addAll(experiments)
            update.addAll(experiments)
        }
        var resync = update.size != serverList.size
        val toFinish = update.subtract(serverList)
        val invalids: MutableCollection<Experiment> = ArrayList()
        for (invalid in toFinish) {
            if (invalid.started) {
                invalids.add(invalid)
            }
        }
        var b: Boolean
        // Dropping any local-only experiment forces a resync, as does a size mismatch.
        if (update.removeAll(toFinish)) {
            b = true
        } else {
            b = resync
        }
        resync = b
        for (e1 in update) {
            // Each entry left in update survived the subtract, so it is present in serverList and
            // indexOf cannot return -1 here.
            val e2 = serverList[serverList.indexOf(e1)]
            var dirty = false
            if (e1.timestamp != e2.timestamp) {
                e1.timestamp = e2.timestamp
                dirty = true
            }
            if (e1.tags != e2.tags) {
                e1.tags = e2.tags
                dirty = true
            }
            if (dirty || resync) {
                resync = true
            }
        }
        // After this, serverList holds only experiments not known locally.
        serverList.removeAll(update)
        for (e in serverList) {
            // new experiments flagged 1 are started right away
            if (e.resultFlag == 1) {
                e.started = true
                reportEvent(e.fid, e.lid, e.vid, BEGIN)
            }
        }
        if (update.addAll(serverList) || resync) {
            resync = true
        }
        // The caller's list is rewritten in place, so it ends up holding the merged result.
        serverList.clear()
        serverList.addAll(update)
        // Merged experiments get needsReload only when SyncQueue.tryAcquire accepts the list.
        if (SyncQueue.tryAcquire(serverList)) {
            for (e in serverList) {
                e.needsReload = true
            }
        }
        if (resync) {
            val dataChanged = Intent("act_exper_data_reload")
            dataChanged.setPackage(ConfigManager.getContext().packageName)
            try {
                ConfigManager.getContext().sendBroadcast(dataChanged)
            } catch (ignored: Throwable) {
            }
            // Experiments present before the merge but absent after it. Started ones are finished,
            // but only on the resync path.
            val experimentUpdates = original.subtract(update)
            val removed: MutableCollection<Experiment> = ArrayList()
            for (e in experimentUpdates) {
                if (e.started) {
                    removed.add(e)
                }
            }
            for (e in removed) {
                finishExperiment(e)
            }
        }
        // The shared set is swapped last, so readers see the old set until the merge is complete.
        synchronized(experiments) {
            experiments.clear()
            experiments.addAll(update)
        }
    }

    /**
     * Picks experiments that are not started, carry the tag and have isValid false, and clears
     * their needsReload. A begin broadcast is then sent for each, and the receiver routes it to
     * onExperimentStart.
     */
    fun restartExperiments(tag: String?) {
        val update = HashSet<Experiment>()
        synchronized(experiments) {
            update.addAll(experiments)
        }
        val restartList: MutableCollection<Experiment> = ArrayList()
        for (e in update) {
            if (!e.started && e.tags.contains(tag) && !e.isValid) {
                restartList.add(e)
            }
        }
        for (e in restartList) {
            e.needsReload = false
        }
        for (e in restartList) {
            val intent = Intent("action_experiment_begin")
            intent.setPackage(ConfigManager.getContext().packageName)
            intent.putExtra("ext_fid", e.fid)
            intent.putExtra("ext_lid", e.lid)
            intent.putExtra("ext_vid", e.vid)
            try {
                ConfigManager.getContext().sendBroadcast(intent)
            } catch (ignored: Throwable) {
            }
        }
    }

    fun init() {
        val context = ConfigManager.getContext()
        val receiver = ExperimentMainProcessReceiver()
        val filter = IntentFilter("action_experiment_begin")
            .apply {
                addAction("act_exper_data_reload")
                addAction("action_experiment_finish")
            }
        // From Android 13, the receiver is registered as not exported, so other apps cannot
        // deliver these actions to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(receiver, filter)
        }
        // The registered provider lazily calls getExperimentJson, which can finish experiments as
        // a side effect.
        NameProviderRegistry.setNameProvider { getExperimentJson() }
        GlobalScope.launch(CloudThreads.getDispatcher()) {
            synchronized(experiments) {
                // Persisted experiments are added without clearing, so they merge into whatever
                // the set already holds.
                getExperiments().addAll(SyncQueue.loadAll())
            }
        }
    }

    fun getExperimentJson(): String? {
        return getInvalidExperimentsJson()
    }

    /**
     * The local reload runs only while ConfigManager.checkInitialized() returns false. It clears
     * the set before loading, unlike init.
     */
    fun reloadFromLocal() {
        if (!ConfigManager.checkInitialized()) {
            GlobalScope.launch(CloudThreads.getDispatcher()) {
                synchronized(experiments) {
                    experiments.clear()
                    getExperiments().addAll(SyncQueue.loadAll())
                }
            }
        }
    }

    /**
     * Marks the first matching, not yet started experiment as started. If any id is null, nothing
     * happens. When ConfigManager is not initialized, the method returns before persisting or
     * reporting.
     */
    fun onExperimentStart(fid: String?, lid: String?, vid: String?) {
        if (fid == null || lid == null || vid == null) {
            return
        }
        val update = HashSet<Experiment>()
        synchronized(experiments) {
            update.addAll(experiments)
        }
        val matchExperiment = update.find { it: Experiment ->
            !it.started && it.fid == fid && it.lid == lid && it.vid == vid
        }
        if (matchExperiment != null) {
            matchExperiment.needsReload = false
            matchExperiment.started = true
        }
        if (!ConfigManager.checkInitialized()) {
            return
        }
        val markList: MutableCollection<Experiment> = ArrayList()
        for (e in update) {
            // Every started experiment not yet flagged needsReload is handed to SyncQueue, not
            // just the one that started.
            if (e.started && !e.needsReload) {
                markList.add(e)
            }
        }
        // The marking runs asynchronously, so the BEGIN report below does not wait for it.
        // needsReload is set only if markAll reports success.
        GlobalScope.launch(CloudThreads.getDispatcher()) {
            if (SyncQueue.markAll(markList, true)) {
                for (e in markList) {
                    e.needsReload = true
                }
            }
        }
        reportEvent(fid, lid, vid, BEGIN)
    }

    fun isTagActive(tag: String?): Boolean {
        val update = HashSet<Experiment>()
        synchronized(experiments) {
            update.addAll(experiments)
        }
        val validExp = update.find {
            // True when any experiment carrying the tag has isValid true.
            it.tags.contains(tag) && it.isValid
        }
        return validExp != null
    }

    /**
     * Resets the flags locally and reports FINISH. The broadcast then lets the receiver clear the
     * tags' property keys and update SyncQueue.
     */
    fun finishExperiment(e: Experiment) {
        e.started = false
        e.needsReload = false
        reportEvent(e.fid, e.lid, e.vid, FINISH)
        val intent = Intent("action_experiment_finish")
        intent.setPackage(ConfigManager.getContext().packageName)
        intent.putExtra("ext_fid", e.fid)
        intent.putExtra("ext_lid", e.lid)
        intent.putExtra("ext_vid", e.vid)
        try {
            ConfigManager.getContext().sendBroadcast(intent)
        } catch (ignored: Throwable) {
        }
    }

    /**
     * Dispatches the three actions registered in init. Unknown actions and a null intent are
     * ignored.
     */
    class ExperimentMainProcessReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null) return
            if ("action_experiment_begin" == intent.action) {
                val fid = intent.getStringExtra("ext_fid")
                val lid = intent.getStringExtra("ext_lid")
                val vid = intent.getStringExtra("ext_vid")
                onExperimentStart(fid, lid, vid)
            } else if ("act_exper_data_reload" == intent.action) {
                reloadFromLocal()
            } else if ("action_experiment_finish" == intent.action) {
                val fid = intent.getStringExtra("ext_fid")
                val lid = intent.getStringExtra("ext_lid")
                val vid = intent.getStringExtra("ext_vid")
                val tmp = HashSet<Experiment>()
                synchronized(getExperiments()) {
                    tmp.addAll(getExperiments())
                }
                // Matching ignores started, so the lookup still finds an experiment that
                // finishExperiment has already reset.
                val finishedExperiment = tmp.find { it: Experiment ->
                    it.fid == fid && it.lid == lid && it.vid == vid
                }
                if (finishedExperiment != null) {
                    finishedExperiment.needsReload = false
                    finishedExperiment.started = false
                    // The finished experiment's tag values are dropped from PropertyConfig.
                    PropertyConfig.removeKeys(finishedExperiment.tags.toSet())
                }
                // Persistence is updated only when ConfigManager is initialized. The unmark and
                // the tag mark run in order inside one coroutine.
                if (finishedExperiment != null && ConfigManager.checkInitialized()) {
                    GlobalScope.launch(CloudThreads.getDispatcher()) {
                        SyncQueue.markAll(
                            listOf(finishedExperiment),
                            false
                        )
                        SyncQueue.markTag(finishedExperiment.tags)
                    }
                }
            }
        }
    }

    /**
     * Returns the live shared set rather than a copy. Callers must synchronize on it, as the
     * receiver and init do.
     */
    fun getExperiments(): HashSet<Experiment> {
        return experiments
    }

    /**
     * Packs the action and the three ids into a Bundle and dispatches it under EventLogger's tag
     * with REPORT_EVENT_ID.
     */
    fun reportEvent(fid: String?, lid: String?, vid: String?, action: String?) {
        val extra = Bundle()
        extra.putString("action_s", action)
        extra.putString("fid_s", fid)
        extra.putString("lid_s", lid)
        extra.putString("vid_s", vid)
        ConfigManager.dispatch(EventLogger.getTag(), REPORT_EVENT_ID, extra)
    }

    private const val REPORT_EVENT_ID = 84017269
    private const val BEGIN = "begin"
    private const val FINISH = "finish"
}
