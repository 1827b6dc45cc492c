/*
 * Shows the backup settings screen and restores app data from a backup archive the user picks on
 * the device. onCreateView inflates SettingBinding and wires the toolbar. onViewCreated starts
 * observing the view model's configs through ItemsObserver, which installs the row handlers, and
 * updateStatus fills the summary texts from the WebDAV state. The restore path runs from
 * showBackupFromDeviceDialog through the picker dialog to a background coroutine: it unzips,
 * restores the database, copies the data folder, then cleans the cache and updates the config,
 * ending in showNoticeDialog. binding is set only in onCreateView, so every method that touches it
 * must run after that.
 */
package com.prilavio.micromind

import android.app.ProgressDialog
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.prilavio.micromind.data.AppDatabase
import com.prilavio.micromind.utilities.ViewModelFactory
import com.prilavio.micromind.view.BackupFilePickerDialog
import com.prilavio.micromind.viewmodel.BackupFile
import com.prilavio.micromind.viewmodel.BackupViewModel
import com.prilavio.micromind.viewmodel.FileUtils
import com.prilavio.micromind.viewmodel.PathBuilder
import com.prilavio.micromind.viewmodel.SettingBinding
import com.prilavio.micromind.viewmodel.StorageHelper
import com.prilavio.micromind.viewmodel.ZipUtils
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class BackupFragment : BaseFragment() {
    /**
     * Assigned in onCreateView and read here and by ItemsObserver; any access before onCreateView
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: SettingBinding
    /**
     * Created lazily on first access through the factory, which calls requireContext, so the first
     * access must happen while the fragment is attached.
     */
    val mViewModel: BackupViewModel by viewModels { ViewModelFactory.INSTANCE.createThinkMapViewModel(requireContext()) }

    /**
     * Mode 1 applies the dark palette, mode 0 the light palette; any other mode returns early and
     * leaves the colours and dividers unchanged.
     */
    override fun findViewById(mode: Int) {
        // Both themed branches assign this val before the divider calls below, and the else branch
        // returns, so it is always set when read.
        val dividerColor: Int
        when (mode) {
            1 -> {
                binding.root.setBackgroundResource(R.color.dark_primary)
                binding.feedbackText.setBackgroundResource(R.color.dark_card)
                PathBuilder.setTextColor(this, R.color.light_secondary, binding.feedbackText)
                binding.versionText.setBackgroundResource(R.color.dark_card)
                PathBuilder.setTextColor(this, R.color.light_secondary, binding.versionText)
                binding.clearText.setBackgroundResource(R.color.dark_card)
                PathBuilder.setTextColor(this, R.color.light_secondary, binding.clearText)
                PathBuilder.setTextColor(this, R.color.light_primary, binding.summaryText)
                PathBuilder.setTextColor(this, R.color.light_secondary, binding.titleText)
                PathBuilder.setTextColor(this, R.color.light_primary, binding.languageSummary)
                PathBuilder.setTextColor(this, R.color.light_secondary, binding.languageText)
                PathBuilder.setTextColor(this, R.color.light_primary, binding.accountSummary)
                PathBuilder.setTextColor(this, R.color.light_secondary, binding.accountText)
                PathBuilder.setTextColor(this, R.color.light_primary, binding.cacheSummary)
                PathBuilder.setTextColor(this, R.color.light_secondary, binding.cacheText)
                PathBuilder.setTextColor(this, R.color.light_primary, binding.clearSummary)
                PathBuilder.setTextColor(this, R.color.light_secondary, binding.aboutText)
                PathBuilder.setTextColor(this, R.color.light_primary, binding.footerText)
                PathBuilder.setTextColor(this, R.color.light_secondary, binding.footerSummary)
                PathBuilder.setTextColor(this, R.color.light_primary, binding.privacySummary)
                PathBuilder.setTextColor(this, R.color.light_secondary, binding.versionSummary)
                PathBuilder.setTextColor(this, R.color.light_primary, binding.privacyText)
                dividerColor = R.color.dark_divider
            }
            0 -> {
                binding.root.setBackgroundResource(R.color.light_background)
                binding.feedbackText.setBackgroundResource(R.color.light_card)
                PathBuilder.setTextColor(this, R.color.dark_secondary, binding.feedbackText)
                binding.versionText.setBackgroundResource(R.color.light_card)
                PathBuilder.setTextColor(this, R.color.dark_secondary, binding.versionText)
                binding.clearText.setBackgroundResource(R.color.light_card)
                PathBuilder.setTextColor(this, R.color.dark_secondary, binding.clearText)
                PathBuilder.setTextColor(this, R.color.dark_primary, binding.summaryText)
                PathBuilder.setTextColor(this, R.color.dark_secondary, binding.titleText)
                PathBuilder.setTextColor(this, R.color.dark_primary, binding.languageSummary)
                PathBuilder.setTextColor(this, R.color.dark_secondary, binding.languageText)
                PathBuilder.setTextColor(this, R.color.dark_primary, binding.accountSummary)
                PathBuilder.setTextColor(this, R.color.dark_secondary, binding.accountText)
                PathBuilder.setTextColor(this, R.color.dark_primary, binding.cacheSummary)
                PathBuilder.setTextColor(this, R.color.dark_secondary, binding.cacheText)
                PathBuilder.setTextColor(this, R.color.dark_primary, binding.clearSummary)
                PathBuilder.setTextColor(this, R.color.dark_secondary, binding.aboutText)
                PathBuilder.setTextColor(this, R.color.dark_primary, binding.footerText)
                PathBuilder.setTextColor(this, R.color.dark_secondary, binding.footerSummary)
                PathBuilder.setTextColor(this, R.color.dark_primary, binding.privacySummary)
                PathBuilder.setTextColor(this, R.color.dark_secondary, binding.versionSummary)
                PathBuilder.setTextColor(this, R.color.dark_primary, binding.privacyText)
                dividerColor = R.color.light_divider
            }
            else -> return
        }
        // All five dividers share the one colour chosen for the mode.
        binding.divider1.setBackgroundResource(dividerColor)
        binding.divider2.setBackgroundResource(dividerColor)
        binding.divider3.setBackgroundResource(dividerColor)
        binding.divider4.setBackgroundResource(dividerColor)
        binding.divider5.setBackgroundResource(dividerColor)
    }

    internal fun showBackupFromDeviceDialog() {
        // Throws NullPointerException if the fragment is detached when the dialog is requested.
        val dialogContext = context!!
        val pickListener = object : BackupFilePickerDialog.BackupPickListener {
            override fun onBackupFilePicked(file: File) {
                // Evaluates to false when the fragment is detached or when there is no active
                // network. The toast below does not stop the restore.
                val isNetworkAvailable = context?.let {
                    (it.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isAvailable
                } ?: false
                if (!isNetworkAvailable) {
                    Toast.makeText(context, R.string.check_network, Toast.LENGTH_SHORT).show()
                }
                // Theme mode 1 selects the dark popup style; any other value falls back to the
                // light style.
                val progressDialog = ProgressDialog(context, if (mViewModel.getThemeMode() == 1) {
                    R.style.PopupStyleDark
                } else {
                    R.style.PopupStyleLight
                })
                progressDialog.setMessage(getString(R.string.loading_config))
                // The user cannot dismiss the dialog, so it stays up until the coroutine dismisses
                // it on the main thread.
                progressDialog.setCancelable(false)
                progressDialog.show()

                // GlobalScope is not tied to the fragment's lifecycle, so the restore keeps
                // running on the IO dispatcher even if the fragment goes away.
                GlobalScope.launch(Dispatchers.IO) {
                    // Unpacks into MicromindBackup under the external storage root; cacheDirPath
                    // below reads the backup_cache/data folder from that output, so the unzip must
                    // come first.
                    ZipUtils.unzip(file.path, "${Environment.getExternalStorageDirectory().path}/MicromindBackup/")
                    val myStorageHelper = StorageHelper()
                    // Closes AppDatabase before restoreDatabase runs, so the restore does not work
                    // against an open connection; keep these two calls in this order.
                    AppDatabase.closeDatabase()
                    myStorageHelper.restoreDatabase()

                    // Copy the unpacked data into the app's data folder
                    val cacheDirPath = "${Environment.getExternalStorageDirectory().path}/MicromindBackup/backup_cache/data/"
                    val cacheDir = File(cacheDirPath)

                    // Destination built from the storage root plus the "/MicroMind/" and "data/"
                    // segments, the counterpart of the unpacked data folder.
                    val targetDirPath = PathBuilder.buildPath(StringBuilder(Environment.getExternalStorageDirectory().path), "/MicroMind/", "data/")
                    val targetDir = File(targetDirPath)

                    // Runs only after unzip and the database restore have returned, on the same IO
                    // coroutine.
                    FileUtils.copyDirectory(cacheDir, targetDir, true)
                    // These callbacks may fire off the main thread, so the Toast and the notice
                    // dialog they trigger depend on which thread documentsCacheClean and
                    // updateConfig call back on.
                    mViewModel.documentsCacheClean(callback = object : BackupViewModel.CacheCleanCallback {
                        override fun onCacheCleaned() {
                            // After cleaning, the backup source and title are reset to fixed
                            // values before the config is saved.
                            mViewModel.setBackupSource("all-folder")
                            mViewModel.setBackupTitle("至简导图")
                            // Auto backup that was on is switched off after showing the hint, so a
                            // restored setup does not start cloud backups on its own.
                            if (mViewModel.isAutoBackupEnabled()) {
                                Toast.makeText(context, R.string.cloud_backup_enabled_hint, Toast.LENGTH_SHORT).show()
                                mViewModel.setAutoBackupEnabled(false)
                            }
                            // updateConfig starts only once the cache clean has reported back, and
                            // its callback shows the success notice, so the notice always follows
                            // both steps.
                            mViewModel.updateConfig(callback = object : BackupViewModel.UpdateConfigCallback {
                                override fun onConfigUpdated() {
                                    showNoticeDialog()
                                }
                            })
                        }
                    })
                    // Dismiss the progress dialog after a delay
                    withContext(Dispatchers.Main) {
                        try {
                            delay(600)
                            progressDialog.dismiss()
                        } catch (e: IllegalArgumentException) {
                            // ignored
                        }
                    }
                }
            }

            // Only file picks start a restore here; picked list items are ignored.
            override fun onBackupItemPicked(item: BackupFile) {}
        }

        // The picker gets the default mode and the current theme mode, so it is styled like the
        // other popups.
        val mode = BackupFilePickerDialog.DEFAULT_MODE
        val darkMode = mViewModel.getThemeMode()
        val dialog = BackupFilePickerDialog(dialogContext, pickListener, mode, darkMode)
        dialog.show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observes with this fragment's view as lifecycle owner, so the observer is removed when
        // the view is destroyed.
        mViewModel.configs.observe(viewLifecycleOwner, ItemsObserver(this))
        // Runs once at view creation, independent of when configs first emits.
        updateStatus()
    }

    internal fun updateStatus() {
        // With a WebDAV account bound, the summary shows the account appended to its label;
        // otherwise both texts fall back to the local storage hint and the backup prompt.
        if (mViewModel.isWebDavEnabled()) {
            binding.clearSummary.text = StringBuilder(getString(R.string.last_backup_time)).append(mViewModel.getAccount())
            binding.aboutText.text = getString(R.string.usage_query)
        } else {
            binding.clearSummary.text = getString(R.string.local_storage_hint)
            binding.aboutText.text = getString(R.string.backup_now)
        }
    }

    /**
     * Both catches swallow IllegalStateException and print it. The outer one covers building and
     * showing the snackbar on binding.root, the inner one covers navigating to the pay screen when
     * the retry action is tapped.
     */
    fun showRetrySnackbar() {
        try {
            val snackbar = Snackbar.make(binding.root, R.string.network_error_hint, Snackbar.LENGTH_LONG)
            snackbar.setAction(R.string.retry) {
                try {
                    findNavController().navigate(R.id.action_backupFragment_to_payFragment)
                } catch (e: IllegalStateException) {
                    // 处理 IllegalStateException 异常
                    e.printStackTrace()
                }
            }
            snackbar.show()
        } catch (e: IllegalStateException) {
            // 处理 IllegalStateException 异常
            e.printStackTrace()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        binding = SettingBinding.inflate(inflater, container, false)

        // Throws ClassCastException unless the host activity is MainActivity.
        val mainActivity = activity as MainActivity
        mainActivity.applyStatusBarMode(activity as MainActivity)

        // The toolbar's navigation icon pops this fragment off the navigation back stack.
        binding.toolbar.setNavigationOnClickListener { findNavController().popBackStack() }

        return binding.root
    }

    /**
     * Uses the dark popup style only for theme mode 1, matching the progress dialog. Not
     * cancelable, so the user must confirm.
     */
    internal fun showNoticeDialog() {
        var theme = R.style.PopupStyleLight
        if (mViewModel.getThemeMode() == 1) {
            theme = R.style.PopupStyleDark
        }
        // context!! throws if the fragment is detached when the restore callback arrives;
        // PushDismissListener handles the confirm button.
        AlertDialog.Builder(context!!, theme)
                .setTitle(R.string.restore_success_title)
                .setMessage(R.string.restore_success_message)
                .setPositiveButton(R.string.confirm, PushDismissListener)
                .setCancelable(false)
                .create()
                .show()
    }
}
