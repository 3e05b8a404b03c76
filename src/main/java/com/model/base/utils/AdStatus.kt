/*
 * Ad loading status; LOADING is its only value.
 */
package com.model.base.utils

enum class AdStatus {
    LOADING
}
