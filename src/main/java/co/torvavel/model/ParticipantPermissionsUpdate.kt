package co.torvavel.model

import kotlinx.serialization.Serializable

/**
 * Participant permissions update
 *
 * @property hasPresence Whether the participant has presence
 * @property canSend Send permission set
 * @property canAdmin Admin permission set
 */
@Serializable
data class ParticipantPermissionsUpdate(
        val hasPresence: Boolean? = null,
        val canSend: Set<CanSendPermission>? = null,
        val canAdmin: Set<CanAdminPermission>? = null,
)
