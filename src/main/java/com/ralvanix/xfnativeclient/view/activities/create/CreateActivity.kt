/*
 * Lets a subclass screen attach picked images and videos and shows them in a horizontal list. The
 * attach button opens the picker through chooseMediaHelper, and onActivityResult hands the result
 * back to that helper. Picked items go to loadImages, which turns each into a CustomSelectedMedia,
 * processes it off the main thread and refreshes the adapter. Subclasses must set their layout and
 * call bindAttachButton before a pick can start; the adapter exists only after the first load.
 */
package com.ralvanix.xfnativeclient.view.activities.create

import android.content.Intent
import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ralvanix.xfnativeclient.base.BaseActivity
import com.ralvanix.xfnativeclient.helpers.ConsentFlowCallbacks
import com.ralvanix.xfnativeclient.helpers.MediaPickerHandler
import com.ralvanix.xfnativeclient.helpers.MediaProcessor
import com.ralvanix.xfnativeclient.sharedcode.model.media.CustomSelectedMedia

import com.laequitacion.app.R

import alerts.ViewCommand

import attachments.AttachmentsAdapter
import globals.GlobalVariables
import com.esafirm.imagepicker.model.Image
import app.prefs.SettingsRepository

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class CreateActivity : BaseActivity() {

    @Inject protected lateinit var resizeAndCompressHelper: MediaProcessor
    @Inject protected lateinit var permissionHelper: SettingsRepository
    @Inject protected lateinit var mediaRepository: GlobalVariables
    @Inject protected lateinit var chooseMediaHelper: MediaPickerHandler

    /**
     * Set in setupRecyclerView once the layout is in place, so nothing may touch it before
     * setContentView(View) returns.
     */
    protected lateinit var recyclerViewAttachments: RecyclerView
    protected lateinit var buttonAttachment: View
    /**
     * Created lazily on the first loadImages run, not at startup.
     */
    protected lateinit var attachmentsAdapter: AttachmentsAdapter
    /**
     * Holds the processed items from the latest pick and is the same list given to the adapter and
     * the picker.
     */
    protected val selectedMedia = ArrayList<CustomSelectedMedia>()

    /**
     * Only a confirmed dialog removes the item from the adapter; a cancel leaves the list as it
     * is.
     */
    private fun confirmDelete(media: CustomSelectedMedia) {
        dialogHelper.showConfirmDialog2(
            this,
            languageRepositoryKN.translate("confirm_deletion"),
            languageRepositoryKN.translate("confirm"),
            callback = object: ConsentFlowCallbacks {
                override fun onSuccess() {
                    attachmentsAdapter.remove(media)
                }

                override fun onFailure() {
                }
            }
        )
    }


    /**
     * Passes the current selection so the picker can work with what is already attached.
     */
    private fun openChooser(view: android.view.View) {
        chooseMediaHelper.showSelectedMedia( this, selectedMedia)
    }



    /**
     * Only this overload wires up the list, and it does so after super so findViewById can find
     * the list view.
     */
    override fun setContentView(view: View?) {
        super.setContentView(view)
        setupRecyclerView()
    }


    /**
     * The adapter is left unset here; loadImages checks for that null to know when to create one.
     */
    protected fun setupRecyclerView() {
        recyclerViewAttachments = findViewById(R.id.CreateRecyclerViewAttachments)
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        recyclerViewAttachments.layoutManager = layoutManager
        recyclerViewAttachments.itemAnimator = DefaultItemAnimator()
    }

    /**
     * Image and video errors share one dialog path, and any other command goes to BaseActivity.
     */
    override fun handleCommand(command: ViewCommand) {
        when (command) {
            is ViewCommand.ShowPlaceholder -> {
                // Reports success to the calling screen before closing it.
                setResult(RESULT_OK)
                finishWithFade()
            }
            is ViewCommand.ShowImageError -> {
                showError(command.exception.image, command.exception.message)
            }
            is ViewCommand.ShowVideoError -> {
                showError(command.exception.image, command.exception.message)
            }
            is ViewCommand.ShowSelectedMedia -> {
                // Scrolls the list so the item named in the command comes into view.
                val item = attachmentsAdapter.indexOf(command.selectedMedia)
                recyclerViewAttachments.smoothScrollToPosition(item)
            }
            else -> super.handleCommand(command)
        }
    }

    protected fun showError(media: CustomSelectedMedia, message: String?) {
        dialogHelper.showImageValidationError(this, media, message)
    }

    protected fun loadImages(images: List<Image>) {
        // Processing runs on the IO dispatcher and only the selection and adapter update return
        // to Main. Each load clears selectedMedia before refilling it, so a new pick replaces the
        // whole previous selection rather than adding to it.
        lifecycleScope.launch(Dispatchers.IO) {
            val loaded = ArrayList<CustomSelectedMedia>()
            // A path ending in mp4 in any case, such as clip.MP4, is marked as video; clip.mov is
            // not.
            images.forEach { item ->
                val media = CustomSelectedMedia(
                    id = item.id,
                    name = item.name,
                    pathOriginal = item.path,
                    isVideo = item.path.endsWith("mp4", true)
                )

                // A null from processMedia drops that item, so three picks can yield fewer than
                // three attachments.
                resizeAndCompressHelper.processMedia(media)?.let { loaded.add(it) }
            }

            withContext(Dispatchers.Main) {
                // Creating the adapter only once keeps its delete callback and scroll position
                // across later picks.
                if (recyclerViewAttachments.adapter == null) {
                    attachmentsAdapter = AttachmentsAdapter { imageToDelete ->
                        confirmDelete(imageToDelete)
                    }
                    recyclerViewAttachments.adapter = attachmentsAdapter
                }
                selectedMedia.clear()
                selectedMedia.addAll(loaded)
                attachmentsAdapter.updateItems(selectedMedia)
            }
        }
    }

    /**
     * Must run after the subclass sets a layout that contains the attach button.
     */
    protected fun bindAttachButton() {
        buttonAttachment = findViewById(R.id.CreatebtAttachment)
        buttonAttachment.setOnClickListener { view ->
            openChooser(view)
        }
    }


    /**
     * Picker results come back here, with failures shown as a dialog and picked images passed to
     * loadImages.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        chooseMediaHelper.handleImagePickResult(
            requestCode,
            resultCode,
            data,
            onImageSelectError = { exception ->
                dialogHelper.showThrowable(this, exception)
            },
            onImageSelectedCallback = { selectedItems ->
                loadImages(selectedItems)
            }
        )

    }

}
