/*
 * Pairs a SUCCESS, ERROR or LOADING status with optional data; the factories set message to null,
 * extra text, or error text.
 */
package com.alriria.craftsmanclub.model

/**
 * Helper class for request status
 **/
class DataCallback<T>(val status: Status, val data: T?, val message: String?) {

    companion object {

        fun <T> success(data: T?): DataCallback<T> {
            return DataCallback(Status.SUCCESS, data, null)
        }

        /**
         * This overload puts extraParams in the message field.
         */
        fun <T> success(data: T?, extraParams: String?): DataCallback<T> {
            return DataCallback(Status.SUCCESS, data, extraParams)
        }

        fun <T> error(msg: String?, data: T?): DataCallback<T> {
            return DataCallback(Status.ERROR, data, msg)
        }

        fun <T> loading(data: T?): DataCallback<T> {
            return DataCallback(Status.LOADING, data, null)
        }
    }


}
