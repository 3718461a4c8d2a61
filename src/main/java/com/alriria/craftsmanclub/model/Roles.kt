/*
 * Plain holder for a role's id, name and permission list.
 */
package com.alriria.craftsmanclub.model

class Roles(
    var roleId: String?,
    var roleName: String?,
    var permissions: List<Permissions>
)
