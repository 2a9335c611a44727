package callbacks

import com.ralvanix.xfnativeclient.sharedcode.model.miscellaneus.IFullScreenTransporter
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.posts.AttachmentDTO

/** Receives taps on an attachment and requests to show an image or video full screen. */
interface AttachmentCallback {
    fun onAttachmentClicked(attachment: AttachmentDTO)
    fun onFullScreenRequested(transporter: IFullScreenTransporter)
}
