package com.prilavio.micromind

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class FormSubmitListener(internal val siteEditDialog: SiteEditDialog,
                                  internal val urlInput: AppCompatEditText,
                                  internal val urlLayout: TextInputLayout,
                                  internal val usernameInput: AppCompatEditText,
                                  internal val usernameLayout: TextInputLayout,
                                  internal val passwordInput: AppCompatEditText,
                                  internal val passwordLayout: TextInputLayout,
                                  internal val dialog: AlertDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        val fragment = siteEditDialog.presenterHost.getFragment()
        // Every check runs, even after one fails, so all invalid fields are marked in one click.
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
        // A field holding a space overwrites any earlier error on the same layout. Only the last
        // failing check's message is shown.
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

        if (correct) {
            fragment.viewModel().setUrl(urlInput.text.toString())
            fragment.viewModel().setUsername(usernameInput.text.toString())
            fragment.viewModel().setPassword(passwordInput.text.toString())

            // The values are written to the view model first, then the save runs off the main
            // thread on Dispatchers.IO with this listener passed in.
            GlobalScope.launch(context = Dispatchers.IO, block = SiteSaveAction(this));
        } else {
            // A failed validation clears the loading state so the form can be submitted again.
            fragment.viewModel().setLoading(false)
        }
    }
}
