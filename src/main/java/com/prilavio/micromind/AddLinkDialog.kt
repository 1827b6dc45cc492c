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
 * Opens the WebDAV account form (licensed rows); its save button runs [AddLinkFormSubmitListener].
 */
class AddLinkDialog(val owner: ItemsObserver) : View.OnClickListener {
    override fun onClick(v: View) {
        val form = owner.backupFragment.layoutInflater.inflate(R.layout.dialog_web_dav, null)
        val dialog = AlertDialog.Builder(owner.backupFragment.requireContext()).setView(form).show()
        form.findViewById<Button>(R.id.web_dav_cancel).setOnClickListener { dialog.dismiss() }
        form.findViewById<Button>(R.id.web_dav_test_save).setOnClickListener(AddLinkFormSubmitListener(this,
            form.findViewById(R.id.web_dav_url_edt), form.findViewById(R.id.web_dav_url_edt_layout),
            form.findViewById(R.id.web_dav_account_edt), form.findViewById(R.id.web_dav_account_edt_layout),
            form.findViewById(R.id.web_dav_pw_edt), form.findViewById(R.id.web_dav_pw_edt_layout), dialog))
    }
}

/**
 * Validates the link form and saves the link when the URL, name and notes
 * are all filled in without spaces and the URL uses an http(s) protocol.
 */
class AddLinkFormSubmitListener(val addLinkDialog: AddLinkDialog,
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
        get() = addLinkDialog.owner.backupFragment

    override fun onClick(v : View) {
        // All checks run without returning early, so every invalid field shows its error at once.
        var error = false
        // Validate the input.
        if (urlInputDialog.text.toString().isEmpty()) {
            urlLayout.error = 
                activity.getString(R.string.empty_nickname)
            error = true
        }
        if (nameInputDialog.text.toString().isEmpty()) {
            nameLayout.error = 
                activity.getString(R.string.empty_username)
            error = true
        }
        if (notesInputDialog.text.toString().isEmpty()) {
            notesLayout.error = 
                activity.getString(R.string.empty_password)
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
            activity.mViewModel.setUrl(urlInputDialog.text.toString())
            // The values are set on the calling thread before the launch, so the save sees all
            // three.
            activity.mViewModel.setUsername(nameInputDialog.text.toString())
            activity.mViewModel.setPassword(notesInputDialog.text.toString())
            // Saving runs on the IO dispatcher, off the main thread. GlobalScope ties it to no
            // lifecycle, so it continues after the dialog goes away.
            GlobalScope.launch (context = Dispatchers.IO, block = SiteSaveAction(dialog, activity))
        }
    }

}
