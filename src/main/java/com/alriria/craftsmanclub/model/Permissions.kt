/*
 * A permission's id and name, either of which may be null.
 */
package com.alriria.craftsmanclub.model

data class Permissions(
    var permissionId: String?,
    var permissionName: String?
)
