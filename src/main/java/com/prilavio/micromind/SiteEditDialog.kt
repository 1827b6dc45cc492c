/*
 * Shows a WebDAV account form in a dialog and checks its URL, username and password before saving
 * them. SiteEditDialog, as a click listener, inflates the form inside presenterHost's backup
 * fragment and passes each input, its layout and the dialog to FormSubmitListener. On save,
 * FormSubmitListener marks the layout of each failing field with an error. Only when every check
 * passes does it store the three values in the fragment's view model and launch SiteSaveAction on
 * the IO dispatcher.
 */
package com.prilavio.micromind

import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Opens the WebDAV account form (rows without a licence); its save button runs [FormSubmitListener].
 */
internal class SiteEditDialog(val presenterHost: ItemsObserver) : View.OnClickListener {
    /**
     * Each click inflates a new form and shows a new dialog. Cancel only dismisses that dialog,
     * and save is handled by a FormSubmitListener bound to this form's own views.
     */
    override fun onClick(v: View) {
        val form = presenterHost.backupFragment.layoutInflater.inflate(R.layout.dialog_web_dav, null)
        val dialog = AlertDialog.Builder(presenterHost.backupFragment.requireContext()).setView(form).show()
        form.findViewById<Button>(R.id.web_dav_cancel).setOnClickListener { dialog.dismiss() }
        form.findViewById<Button>(R.id.web_dav_test_save).setOnClickListener(FormSubmitListener(this,
            form.findViewById(R.id.web_dav_url_edt), form.findViewById(R.id.web_dav_url_edt_layout),
            form.findViewById(R.id.web_dav_account_edt), form.findViewById(R.id.web_dav_account_edt_layout),
            form.findViewById(R.id.web_dav_pw_edt), form.findViewById(R.id.web_dav_pw_edt_layout), dialog))
    }
}

internal class FormSubmitListener(internal val siteEditDialog: SiteEditDialog,
                                  internal val urlInput: AppCompatEditText,
                                  internal val urlLayout: TextInputLayout,
                                  internal val usernameInput: AppCompatEditText,
                                  internal val usernameLayout: TextInputLayout,
                                  internal val passwordInput: AppCompatEditText,
                                  internal val passwordLayout: TextInputLayout,
                                  internal val dialog: AlertDialog) : View.OnClickListener {
    /**
     * Every check runs, so all invalid fields show errors at once. A later check on the same field
     * replaces an earlier error: an empty URL first gets url_error, then fails the prefix check,
     * so error_url_protocol is what shows.
     */
    override fun onClick(v: View) {
        val fragment = siteEditDialog.presenterHost.backupFragment
        var correct = true
        if (urlInput.text.toString().isEmpty()) {
            urlLayout.error = fragment.getString(R.string.url_error)

            correct = false
        }
        if (usernameInput.text.toString().isEmpty()) {
            usernameLayout.error = fragment.getString(R.string.username_error)
            correct = false
        }
        if (passwordInput.text.toString().isEmpty()) {
            passwordLayout.error = fragment.getString(R.string.password_error)
            correct = false
        }
        if (urlInput.text.toString().contains(" ")) {
            urlLayout.error = fragment.getString(R.string.error_field_whitespace)
            correct = false
        }
        if (usernameInput.text.toString().contains(" ")) {
            usernameLayout.error = fragment.getString(R.string.error_field_whitespace)
            correct = false
        }
        if (passwordInput.text.toString().contains(" ")) {
            passwordLayout.error = fragment.getString(R.string.error_field_whitespace)
            correct = false
        }
        if (!urlInput.text.toString().startsWith("http") && !urlInput.text.toString().startsWith("https")) {
            urlLayout.error = fragment.getString(R.string.error_url_protocol)
            correct = false
        }

        // The three setters run on the click thread before the coroutine is launched, so they
        // finish before SiteSaveAction starts. SiteSaveAction receives this listener, which holds
        // the fields and the dialog.
        if (correct) {
            fragment.mViewModel.setUrl(urlInput.text.toString())
            fragment.mViewModel.setUsername(usernameInput.text.toString())
            fragment.mViewModel.setPassword(passwordInput.text.toString())

            GlobalScope.launch(context = Dispatchers.IO, block = SiteSaveAction(this));
        }
    }
}
