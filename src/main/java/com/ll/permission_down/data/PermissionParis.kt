/*
 * Holds one dialog entry: name, description, drawable id and permission strings.
 */
package com.ll.permission_down.data

data class PermissionParis(
    val name: String,
    val description: String,
    val res: Int,
    val list: List<String>
)
