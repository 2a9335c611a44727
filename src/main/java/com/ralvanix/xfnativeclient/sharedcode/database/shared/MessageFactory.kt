package com.ralvanix.xfnativeclient.sharedcode.database.shared

import forum.model.Post

/**
 * Its 24-parameter signature matches MessageRowMapper2's mapper, so it can be passed there. Values
 * reach Post by position, so swapping same-typed neighbours, like the three message strings,
 * would compile unnoticed.
 */
internal val MessageFactory:
    (Int?, String, Boolean, Boolean, Boolean, Boolean, Boolean, Boolean, Boolean, Int?, String, String, String, Boolean, String, Int?, Int, Int, Int, Int, Int?, String, String, Int) -> Post =
    { postId, attachments, canEdit, canReport, isLastPost, isAuthorReacted, isAuthorWarned, isHidden, canDelete,
      authorId, message, messageParsed, messageRendered, messageVisibility, messageState, messageLanguageId,
      attachCount, postPosition, repliesScore, threadId, editDate, username, warningMessage, messageDate ->

        Post(
          postId,
          attachments,
            canEdit,
            canReport,
            isLastPost,
            isAuthorReacted,
            isAuthorWarned,
            isHidden,
            canDelete,
            authorId,
            message,
            messageParsed,
            messageRendered,
            messageVisibility,
            messageState,
            messageLanguageId,
            attachCount,
            postPosition,
            repliesScore,
            threadId,
            editDate,
            username,
            warningMessage,
            messageDate,

            )
    }
