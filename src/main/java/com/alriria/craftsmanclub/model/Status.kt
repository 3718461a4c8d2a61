/*
 * Four states of an operation, with LOADING and FETCHING kept separate.
 */
package com.alriria.craftsmanclub.model

enum class Status {
    SUCCESS,
    ERROR,
    LOADING,
    FETCHING
}
