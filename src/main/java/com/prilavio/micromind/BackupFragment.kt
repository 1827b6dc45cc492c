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
    lateinit var binding: SettingBinding
    val mViewModel: BackupViewModel by viewModels { ViewModelFactory.ContextHelperInstance.createThinkMapViewModel(requireContext()) }

    /**
     * Mode 0 applies the dark palette, mode 1 the light palette; any other mode returns early and
     * leaves the colours and dividers unchanged.
     */
    override fun findViewById(mode: Int) {
        val dividerColor: Int
        when (mode) {
            0 -> {
                binding.rootLayout.setBackgroundResource(R.color.dark_primary)
                binding.backupHeader.setBackgroundResource(R.color.dark_card)
                PathBuilder.setTextColor(this, R.color.light_secondary, binding.backupHeader)
                binding.restoreHeader.setBackgroundResource(R.color.dark_card)
                PathBuilder.setTextColor(this, R.color.light_secondary, binding.restoreHeader)
                binding.settingsHeader.setBackgroundResource(R.color.dark_card)
                PathBuilder.setTextColor(this, R.color.light_secondary, binding.settingsHeader)
                PathBuilder.setTextColor(this, R.color.light_primary, binding.accountTitle)
                PathBuilder.setTextColor(this, R.color.light_secondary, binding.accountSummary)
                PathBuilder.setTextColor(this, R.color.light_primary, binding.switchTitle)
                PathBuilder.setTextColor(this, R.color.light_secondary, binding.switchSummary)
                PathBuilder.setTextColor(this, R.color.light_primary, binding.cacheTitle)
                PathBuilder.setTextColor(this, R.color.light_secondary, binding.cacheSummary)
                PathBuilder.setTextColor(this, R.color.light_primary, binding.aboutTitle)
                PathBuilder.setTextColor(this, R.color.light_secondary, binding.aboutSummary)
                PathBuilder.setTextColor(this, R.color.light_primary, binding.clearSummary)
                PathBuilder.setTextColor(this, R.color.light_secondary, binding.aboutText)
                PathBuilder.setTextColor(this, R.color.light_primary, binding.versionTitle)
                PathBuilder.setTextColor(this, R.color.light_secondary, binding.versionSummary)
                PathBuilder.setTextColor(this, R.color.light_primary, binding.privacyTitle)
                PathBuilder.setTextColor(this, R.color.light_secondary, binding.privacySummary)
                PathBuilder.setTextColor(this, R.color.light_primary, binding.footerTitle)
                dividerColor = R.color.dark_divider
            }
            1 -> {
                binding.rootLayout.setBackgroundResource(R.color.light_background)
                binding.backupHeader.setBackgroundResource(R.color.light_card)
                PathBuilder.setTextColor(this, R.color.dark_secondary, binding.backupHeader)
                binding.restoreHeader.setBackgroundResource(R.color.light_card)
                PathBuilder.setTextColor(this, R.color.dark_secondary, binding.restoreHeader)
                binding.settingsHeader.setBackgroundResource(R.color.light_card)
                PathBuilder.setTextColor(this, R.color.dark_secondary, binding.settingsHeader)
                PathBuilder.setTextColor(this, R.color.dark_primary, binding.accountTitle)
                PathBuilder.setTextColor(this, R.color.dark_secondary, binding.accountSummary)
                PathBuilder.setTextColor(this, R.color.dark_primary, binding.switchTitle)
                PathBuilder.setTextColor(this, R.color.dark_secondary, binding.switchSummary)
                PathBuilder.setTextColor(this, R.color.dark_primary, binding.cacheTitle)
                PathBuilder.setTextColor(this, R.color.dark_secondary, binding.cacheSummary)
                PathBuilder.setTextColor(this, R.color.dark_primary, binding.aboutTitle)
                PathBuilder.setTextColor(this, R.color.dark_secondary, binding.aboutSummary)
                PathBuilder.setTextColor(this, R.color.dark_primary, binding.clearSummary)
                PathBuilder.setTextColor(this, R.color.dark_secondary, binding.aboutText)
                PathBuilder.setTextColor(this, R.color.dark_primary, binding.versionTitle)
                PathBuilder.setTextColor(this, R.color.dark_secondary, binding.versionSummary)
                PathBuilder.setTextColor(this, R.color.dark_primary, binding.privacyTitle)
                PathBuilder.setTextColor(this, R.color.dark_secondary, binding.privacySummary)
                PathBuilder.setTextColor(this, R.color.dark_primary, binding.footerTitle)
                dividerColor = R.color.light_divider
            }
            else -> return
        }
        // Dividers share one colour chosen by the branch above, so they are set once after the
        // when.
        binding.accountDivider.setBackgroundResource(dividerColor)
        binding.switchDivider.setBackgroundResource(dividerColor)
        binding.cacheDivider.setBackgroundResource(dividerColor)
        binding.aboutDivider.setBackgroundResource(dividerColor)
        binding.versionDivider.setBackgroundResource(dividerColor)
    }

    internal fun showBackupFromDeviceDialog() {
        // Throws if the fragment is not attached to a context when the dialog is requested.
        val dialogContext = context!!
        val pickListener = object : BackupFilePickerDialog.BackupPickListener {
            override fun onBackupFilePicked(file: File) {
                val isNetworkAvailable = context?.let {
                    (it.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isAvailable
                } ?: false
                // A missing network only shows a hint; the restore still goes ahead because the
                // backup file is local.
                if (!isNetworkAvailable) {
                    Toast.makeText(context, R.string.check_network, Toast.LENGTH_SHORT).show()
                }
                // Theme mode 0 selects the dark popup style; any other value falls back to the
                // light style.
                val progressDialog = ProgressDialog(context, if (mViewModel.getThemeMode() == 0) {
                    R.style.PopupStyleDark
                } else {
                    R.style.PopupStyleLight
                })
                progressDialog.setMessage(getString(R.string.loading_config))
                // Not cancelable so the user cannot dismiss the dialog while files are being
                // unpacked and copied.
                progressDialog.setCancelable(false)
                progressDialog.show()

                // The restore runs off the main thread on GlobalScope, so it is not tied to this
                // fragment's lifecycle and keeps running if the user leaves the screen. Steps run
                // in order: unzip, reinitialise and restore the database, then copy files, so the
                // database is in place before the data folder is overwritten.
                GlobalScope.launch(Dispatchers.IO) {
                    ZipUtils.unzip(file.path, "${Environment.getExternalStorageDirectory().path}/MicromindBackup/")
                    val myStorageHelper = StorageHelper()
                    AppDatabase.initialize()
                    myStorageHelper.restoreDatabase()

                    // Copy the unpacked data into the app's data folder
                    val cacheDirPath = "${Environment.getExternalStorageDirectory().path}/MicromindBackup/backup_cache/data/"
                    val cacheDir = File(cacheDirPath)

                    val targetDirPath = PathBuilder.buildPath(StringBuilder(), "/MicroMind/", "data/")
                    val targetDir = File(targetDirPath)

                    // Copies the unpacked data folder from the backup cache into the app's own
                    // data folder; the third argument is passed as true here.
                    FileUtils.copyFiles(cacheDir, targetDir, true)
                    // These callbacks may fire off the main thread, so the Toast and the notice
                    // dialog they trigger depend on which thread cleanCleanDocumentsCache and
                    // updateConfig call back on.
                    mViewModel.cleanDocumentsCache(callback = object : BackupViewModel.CacheCleanCallback {
                        override fun onCacheCleaned() {
                            mViewModel.setBackupSource("all-folder")
                            mViewModel.setBackupTitle("至简导图")
                            // Auto backup is switched off after a restore, and the user is told,
                            // so the restored state is not immediately overwritten by a cloud
                            // backup.
                            if (mViewModel.isAutoBackupEnabled()) {
                                Toast.makeText(context, R.string.cloud_backup_enabled_hint, Toast.LENGTH_SHORT).show()
                                mViewModel.setAutoBackupEnabled(false)
                            }
                            mViewModel.updateConfig(callback = object : BackupViewModel.UpdateConfigCallback {
                                override fun onConfigUpdated() {
                                    showNoticeDialog()
                                }
                            })
                        }
                    })
                    // Dismiss the progress dialog after a delay
                    withContext(Dispatchers.Main) {
                        // Dismissal waits 600 ms on the main thread. IllegalArgumentException is
                        // swallowed because the dialog's window may already be detached if the
                        // fragment went away during the restore.
                        try {
                            delay(600)
                            progressDialog.dismiss()
                        } catch (e: IllegalArgumentException) {
                            // ignored
                        }
                    }
                }
            }

            override fun onBackupItemPicked(file: BackupFile) {}
        }

        val mode = BackupFilePickerDialog.defaultMode
        val darkMode = mViewModel.getThemeMode()
        val dialog = BackupFilePickerDialog(dialogContext, pickListener, mode, darkMode)
        dialog.show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observes with the activity as lifecycle owner, so the observer lives as long as the
        // activity, not this fragment's view.
        mViewModel.getConfigs().observe(context as AppCompatActivity, ItemsObserver(this))
        updateStatus()
    }

    internal fun updateStatus() {
        // With a backup present, the summary shows the last backup time appended to its label;
        // otherwise both texts fall back to the local storage hint and the backup prompt.
        if (mViewModel.hasBackup()) {
            binding.clearSummary.text = StringBuilder(getString(R.string.last_backup_time)).append(mViewModel.getLastBackupTime())
            binding.aboutText.text = getString(R.string.usage_query)
        } else {
            binding.clearSummary.text = getString(R.string.local_storage_hint)
            binding.aboutText.text = getString(R.string.backup_now)
        }
    }

    internal fun showRetrySnackbar() {
        // Snackbar.make throws IllegalStateException when no suitable parent view is found, for
        // example after the view is destroyed; the retry navigation can throw the same when the
        // fragment is detached.
        try {
            val snackbar = Snackbar.make(binding.root, R.string.network_error_hint, Snackbar.LENGTH_LONG)
            snackbar.setAction(R.string.retry) {
                try {
                    findNavController().navigate(R.id.backupFragment)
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
        binding = SettingBinding.inflate(inflater, container, false)

        // Assumes this fragment is always hosted by MainActivity; any other host fails with
        // ClassCastException.
        val mainActivity = activity as MainActivity
        mainActivity.applyStatusBarMode(activity as MainActivity)

        binding.toolbar.setNavigationOnClickListener { findNavController().popBackStack() }

        return binding.root
    }

    /**
     * Uses the dark popup style only for theme mode 0, matching the progress dialog. Not
     * cancelable, so the user must confirm.
     */
    private fun showNoticeDialog() {
        var theme = R.style.PopupStyleLight
        if (mViewModel.getThemeMode() == 0) {
            theme = R.style.PopupStyleDark
        }
        AlertDialog.Builder(context!!, theme)
                .setTitle(R.string.restore_success_title)
                .setMessage(R.string.restore_success_message)
                .setPositiveButton(R.string.confirm, NoticeClickListener())
                .setCancelable(false)
                .create()
                .show()
    }
}
