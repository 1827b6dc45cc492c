package com.prilavio.micromind

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import com.prilavio.micromind.data.AppDatabase
import com.prilavio.micromind.data.ConfigRepository
import com.prilavio.micromind.data.DocumentRepository
import com.prilavio.micromind.data.FolderRepository
import com.prilavio.micromind.service.AutoBackUpService
import com.prilavio.micromind.viewmodel.FolderListAdapter
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

/**
 * Starts the app as a fresh install: Robolectric keeps static fields between tests, so the
 * database and repository singletons of an earlier test are dropped first.
 */
object HomeTestSupport {
    fun freshInstall() {
        AppDatabase.getInstance()?.close()
        AppDatabase.setInstance(null)
        for (type in listOf(DocumentRepository::class.java, FolderRepository::class.java, ConfigRepository::class.java)) {
            type.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        }
    }

    /**
     * Launches the manifest's launcher activity (with [action] when given, as a shortcut does), with storage granted
     * as a user would after the first run unless [granted] is false.
     */
    fun launch(action: String? = null, granted: Boolean = true): ActivityController<MainActivity> {
        freshInstall()
        val app = RuntimeEnvironment.getApplication()
        if (granted) shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        // a device's shared storage is mounted (Robolectric reports it removed)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // Robolectric hands bound services a null binder unless told which service answers
        val service = Robolectric.buildService(AutoBackUpService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, AutoBackUpService::class.java), service.onBind(Intent()))
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        if (action != null) launch.action = action
        return Robolectric.buildActivity(MainActivity::class.java, launch).setup()
    }

    /** Runs the main looper (and its clock) until the condition holds; Room answers on its own threads. */
    fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    fun drawerItems(activity: MainActivity): List<Any> =
        (activity.findViewById<RecyclerView>(R.id.recycler_view).adapter as FolderListAdapter).items

    /** The row view of an adapter position, after laying the list out. */
    fun row(list: RecyclerView, position: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    fun <T : View> find(root: View, type: Class<T>, test: (T) -> Boolean = { true }): T? {
        if (type.isInstance(root) && test(type.cast(root)!!)) return type.cast(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), type, test)?.let { return it }
        return null
    }

    /** Taps an item of the AppCompat popup menu on screen (its list stands in a window of its own). */
    fun clickPopupItem(itemId: Int) {
        val global = ReflectionHelpers.callStaticMethod<Any>(Class.forName("android.view.WindowManagerGlobal"), "getInstance")
        val list = ReflectionHelpers.getField<List<View>>(global, "mViews").reversed().firstNotNullOf { root ->
            find(root, ListView::class.java) { list -> (0 until list.count).any { (list.getItemAtPosition(it) as? android.view.MenuItem)?.itemId == itemId } }
        }
        val position = (0 until list.count).first { (list.getItemAtPosition(it) as android.view.MenuItem).itemId == itemId }
        list.performItemClick(null, position, list.getItemIdAtPosition(position))
    }

    /** Whether a text (e.g. a snackbar's) shows anywhere in the window. */
    fun shows(activity: android.app.Activity, text: CharSequence) =
        find(activity.window.decorView, android.widget.TextView::class.java) { it.text.toString() == text.toString() } != null
}
