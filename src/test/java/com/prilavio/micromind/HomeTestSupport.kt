package com.prilavio.micromind

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.prilavio.micromind.data.AppDatabase
import com.prilavio.micromind.data.ConfigRepository
import com.prilavio.micromind.data.DocumentRepository
import com.prilavio.micromind.data.FolderRepository
import com.prilavio.micromind.service.AutoBackUpService
import com.prilavio.micromind.viewmodel.ConfigCipher
import com.prilavio.micromind.viewmodel.FolderListAdapter
import com.prilavio.micromind.viewmodel.HomeViewModel
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.time.Duration

/**
 * Starts the app as a fresh install: Robolectric keeps static fields between tests, so the
 * database and repository singletons of an earlier test are dropped first.
 */
object HomeTestSupport {
    /**
     * Read on each use because the shared storage folder can change between tests (see the reset
     * in launch), so it is never cached.
     */
    val dataDir get() = Environment.getExternalStorageDirectory().path + "/MicroMind/data/"

    /** The first run's guide document (extracted from the readme archive). */
    fun guide() = File(dataDir + "7fd937de-1dca-44fa-9e3e-36c343aec189.microm")

    /** The activity launched last (a language change recreates it in place). */
    lateinit var controller: ActivityController<MainActivity>
    /**
     * Every activity launched since the last end; while it is empty, the next launch is the first
     * of a test.
     */
    private val launched = ArrayList<ActivityController<MainActivity>>()
    /**
     * Set by whichever thread throws and read on the test thread in await; only the first error is
     * kept.
     */
    @Volatile private var failure: Throwable? = null
    private var handler: Thread.UncaughtExceptionHandler? = null

    /**
     * Closes the open database before dropping it, so no connection of an earlier test stays open.
     */
    fun freshInstall() {
        AppDatabase.getInstance()?.close()
        AppDatabase.setInstance(null)
        for (type in listOf(DocumentRepository::class.java, FolderRepository::class.java, ConfigRepository::class.java)) {
            // Each repository keeps its singleton in a static INSTANCE field; nulling it makes the
            // next getInstance build one over the new database.
            type.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        }
    }

    /**
     * Launches the manifest's launcher activity (with [action] when given, as a shortcut does), with storage granted
     * as a user would after the first run unless [granted] is false, and waits until the first run's guide document
     * is imported and listed. End the test with [end].
     */
    fun launch(action: String? = null, granted: Boolean = true): ActivityController<MainActivity> {
        // Only the first launch of a test saves and swaps the handler, so a second launch cannot
        // save the swapped one and end restores the original.
        if (launched.isEmpty()) {
            // a worker thread of an earlier test may have fixed Robolectric's storage folder to that test's one
            ShadowEnvironment.reset()
            // an uncaught error (e.g. on Room's or the autosave's threads) fails the test instead of Bugly's
            // handler, set by the application, ending the test JVM
            failure = null
            handler = Thread.getDefaultUncaughtExceptionHandler()
            Thread.setDefaultUncaughtExceptionHandler { _, e -> if (failure == null) failure = e }
        }
        // Runs on every launch, a second launch in the same test included.
        freshInstall()
        val app = RuntimeEnvironment.getApplication()
        if (granted) shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        // a device's shared storage is mounted (Robolectric reports it removed)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // Robolectric hands bound services a null binder unless told which service answers
        val service = Robolectric.buildService(AutoBackUpService::class.java).create().get()
        // The service's own binder is handed out, so the activity's bind gets a working
        // backUpService.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, AutoBackUpService::class.java), service.onBind(Intent()))
        // The manifest declares a launcher activity; a given action replaces its MAIN action.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        if (action != null) launch.action = action
        controller = Robolectric.buildActivity(MainActivity::class.java, launch).setup()
        launched += controller
        val activity = controller.get()
        // the first run lists the folders, then extracts the guide over /MicroMind/data (its archive deleted last)
        await {
            // Without storage the first run can neither list nor extract, so only the bound
            // service is waited for; a document screen must also list at least one row.
            activity.backUpService != null && (!granted || drawerItems(activity).isNotEmpty() && guide().exists() && !File(dataDir + "readme.zip").exists() &&
                (screen(activity) !is DocumentFragment || find(screen(activity).requireView(), RecyclerView::class.java)!!.adapter!!.itemCount > 0))
        }
        return controller
    }

    /**
     * Ends every activity the test launched (the editor's autosave ticks stop on pause) and waits until the app's
     * worker threads are idle, so nothing of this test runs into the next; fails with an error they threw.
     */
    fun end() {
        // With no launch there is no saved handler, so nothing is restored.
        if (launched.isEmpty()) return
        try {
            for (c in launched) {
                // The state is read once, and each step down is taken only if that state was
                // reached, so an activity already destroyed is not driven again.
                val state = c.get().lifecycle.currentState
                if (state.isAtLeast(Lifecycle.State.RESUMED)) c.pause()
                if (state.isAtLeast(Lifecycle.State.STARTED)) c.stop()
                if (state != Lifecycle.State.DESTROYED) c.destroy()
            }
            // A worker's error rethrown here still passes through the finally block below.
            settle()
        } finally {
            // Cleared and restored even when settle throws, so the next test starts with an empty
            // list and the original handler.
            launched.clear()
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
    }

    /** Runs the main looper until the app's worker threads have been idle for three turns (and no map save runs). */
    fun settle() {
        // Counts idle turns in a row; any busy turn resets it to zero.
        var quiet = 0
        await {
            if (launched.any { it.get().backUpService?.isBackingUp() == true } || workersBusy()) quiet = 0 else quiet++
            quiet >= 3
        }
    }

    /** Whether a coroutine, Rx or Room thread is at work or a coroutine delay is pending. */
    private fun workersBusy() = Thread.getAllStackTraces().keys.any { t ->
        t.name == "kotlinx.coroutines.DefaultExecutor" ||
            listOf("DefaultDispatcher-worker", "RxComputationThreadPool", "RxCachedThreadScheduler", "arch_disk_io").any { t.name.startsWith(it) } &&
            (t.state == Thread.State.RUNNABLE || t.state == Thread.State.BLOCKED)
    }

    /** Runs the main looper (and its clock) until the condition holds; Room answers on its own threads. */
    fun await(condition: () -> Boolean) {
        // A wall-clock limit: idleFor moves the looper clock 100 ms per turn, independent of real
        // time.
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // An error from any thread fails the test before the condition is checked.
            failure?.let { throw it }
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /** The screen the navigation host shows. */
    fun screen(activity: MainActivity): Fragment =
        activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.first()

    /** The number of folders and documents as the home view model counts them. */
    fun counts(activity: MainActivity): Pair<Int, Int> {
        var result: Pair<Int, Int>? = null
        // The callback may answer on the looper, which only runs while await idles it.
        activity.viewModel.getDocInfo(object : HomeViewModel.DocInfoCallback {
            override fun invoke(size: Int, docNum: Int) { result = size to docNum }
        })
        await { result != null }
        return result!!
    }

    /** A licence row as the pay screen stores it. */
    fun addLicenceRow(code: String = "code") = runBlocking {
        // Goes through the repository and the cipher, so the row is stored encrypted as the pay
        // screen stores it.
        ConfigRepository.getInstance(AppDatabase.Companion(null).getDatabase(RuntimeEnvironment.getApplication()).configDao)
            .createConfig(ConfigCipher.encrypt("device", "YOUR_DECRYPT_KEY"), ConfigCipher.encrypt(code, "YOUR_DECRYPT_KEY"))
    }

    fun drawerItems(activity: MainActivity): List<Any> =
        (activity.findViewById<RecyclerView>(R.id.recycler_view).adapter as FolderListAdapter).items

    /** The row view of an adapter position, after laying the list out. */
    fun row(list: RecyclerView, position: Int): View {
        // A fixed 1080×4000 px layout; a position without a laid-out row gives no view holder and
        // fails on the !!.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    fun <T : View> find(root: View, type: Class<T>, test: (T) -> Boolean = { true }): T? {
        // Depth-first, the root before its children; the first match is returned.
        if (type.isInstance(root) && test(type.cast(root)!!)) return type.cast(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), type, test)?.let { return it }
        return null
    }

    /** Taps an item of the AppCompat popup menu on screen (its list stands in a window of its own). */
    fun clickPopupItem(itemId: Int) {
        // A popup's list stands in its own window root, registered with WindowManagerGlobal rather
        // than under the activity's decor view.
        val global = ReflectionHelpers.callStaticMethod<Any>(Class.forName("android.view.WindowManagerGlobal"), "getInstance")
        // Reversed so the newest window is searched first.
        val list = ReflectionHelpers.getField<List<View>>(global, "mViews").reversed().firstNotNullOf { root ->
            find(root, ListView::class.java) { list -> (0 until list.count).any { (list.getItemAtPosition(it) as? android.view.MenuItem)?.itemId == itemId } }
        }
        val position = (0 until list.count).first { (list.getItemAtPosition(it) as android.view.MenuItem).itemId == itemId }
        // A null row view is passed; the item id is looked up from the adapter.
        list.performItemClick(null, position, list.getItemIdAtPosition(position))
    }

    /** Whether a text (e.g. a snackbar's) shows anywhere in the window. */
    fun shows(activity: android.app.Activity, text: CharSequence) =
        find(activity.window.decorView, android.widget.TextView::class.java) { it.text.toString() == text.toString() } != null
}
