@file:JvmName("UserIdAndTokenExtensions")

package com.norrarex.lib.io.repository

// Lets Kotlin callers destructure a session user as (userId, userToken).

operator fun UserIdAndToken.component1(): String = userId

operator fun UserIdAndToken.component2(): String = userToken
