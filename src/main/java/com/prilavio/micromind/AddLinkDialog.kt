package com.prilavio.micromind

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Validates the link form and saves the link when the URL, name and notes
 * are all filled in without spaces and the URL uses an http(s) protocol.
 */
class FormSubmitListener(val addLinkDialog: AddLinkDialog,
    val urlInputDialog: AppCompatEditText,
    val urlLayout: TextInputLayout,
    val nameInputDialog: AppCompatEditText,
    val nameLayout: TextInputLayout,
    val notesInputDialog: AppCompatEditText,
    val notesLayout: TextInputLayout,
    val dialog : AlertDialog) : View.OnClickListener {

    /**
     * The activity that shows the dialog.
     */
    private val activity
        get() = addLinkDialog.owner.activity

    override fun onClick(v : View) {
        // All checks run without returning early, so every invalid field shows its error at once.
        var error = false
        // Validate the input.
        if (urlInputDialog.text.toString().isEmpty()) {
            urlLayout.error = 
                activity.getString(R.string.empty_password)
            error = true
        }
        if (nameInputDialog.text.toString().isEmpty()) {
            nameLayout.error = 
                activity.getString(R.string.empty_nickname)
            error = true
        }
        if (notesInputDialog.text.toString().isEmpty()) {
            notesLayout.error = 
                activity.getString(R.string.empty_username)
            error = true
        }
        // Check if the values contain a space as no value allow it.
        if (urlInputDialog.text.toString().contains(" ")) {
            // A space error replaces an earlier message on the same layout, because the last check
            // that fails sets the text shown.
            urlLayout.error = 
                activity.getString(R.string.space_error)
            error = true
        }
        if (nameInputDialog.text.toString().contains(" ")) {
            nameLayout.error = 
                activity.getString(R.string.space_error)
            error = true
        }
        if (notesInputDialog.text.toString().contains(" ")) {
            notesLayout.error = 
                activity.getString(R.string.space_error)
            error = true
        }
        // Validate link protocol.
        if (!urlInputDialog.text.toString().startsWith("http")
            && !urlInputDialog.text.toString().startsWith("https")) {
                urlLayout.error = 
                activity.getString(R.string.invalid_protocol)
            error = true
        }
        // If the error value is false, save the link.
        if (!error) {
            // Set the view model.
            activity.viewModel.setUrl(urlInputDialog.text.toString())
            // The values are set on the calling thread before the launch, so saveLink sees all
            // three.
            activity.viewModel.setTitle(nameInputDialog.text.toString())
            activity.viewModel.setNote(notesInputDialog.text.toString())
            // Saving runs on the IO dispatcher, off the main thread. GlobalScope ties it to no
            // lifecycle, so it continues after the dialog goes away.
            GlobalScope.launch (Dispatchers.IO) {
                // Save the link.
                activity.viewModel.saveLink()
            }
        } else {
            // On a failed check the loading flag is cleared, and nothing is saved.
            activity.viewModel.setLoading(false)
        }
    }

}
