package com.ralvanix.xfnativeclient.sharedcode.model.xfdto.conversations

import kotlinx.serialization.Serializable

// POJO for message content
@Serializable
data class ConversationMessageCompanionDTO(val message_rendered: String) {}
