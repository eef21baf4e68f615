package co.torvavel.model

import kotlinx.serialization.Serializable

/**
 * A participant's permissions.
 */
@Serializable
data class ParticipantPermissions(
        val hasPresence: Boolean,
        val canSend: Set<CanSendPermission>,
        val canAdmin: Set<CanAdminPermission>,
)
