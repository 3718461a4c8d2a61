/*
 * Produces AWS Signature Version 4 request headers by passing host, region, service, HTTP method,
 * URI, headers, query parameters and payload to an AWSV4Auth builder. The instance method returns
 * every signed header merged with Content-Length, Content-Type, Host and Accept. The companion's
 * getAuthorization uses fixed region and service constants and returns only the Authorization
 * value. Both getDateTime functions format the current time in UTC as yyyyMMdd'T'HHmmss'Z'.
 */
package com.alriria.craftsmanclub.networking

import android.annotation.SuppressLint
import com.alriria.craftsmanclub.model.AWSV4Auth
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.TreeMap

class AwsSignatureV4Utils(
    val host: String,
    val service: String,
    val region: String,
    val contentType: String
) {

    /*
        * AWS v4 requires signing the request to the service using your AWS credentials.
        */
    @SuppressLint("NewApi")
    fun getAuthorizationHeader(
        access_key: String?,
        secret_key: String?,
        headerParam: Map<String, String>? = null,
        queryParam: TreeMap<String, String>? = null,
        payLoad: String? = null,
        canonicalUri: String?,
        method: HTTPMethod
    ): TreeMap<String, String> {

        // TreeMap keeps header names sorted. The lower-case "host" is put first, so a caller entry
        // with the same key overwrites it.
        val headers = TreeMap<String, String>()
        headers["host"] = host

        if (headerParam != null) {
            headers.putAll(headerParam)
        }

        val awsAuth = AWSV4Auth.Builder(access_key, secret_key)
            .regionName(region)
            .serviceName(service)
            .httpMethodName(method.toString())
            .canonicalURI(canonicalUri)
            .awsHeaders(headers)
            .payload(payLoad)

        // Query parameters reach the signer only when given; otherwise the builder keeps whatever
        // it defaults to.
        if (queryParam != null) {
            awsAuth.queryParameters(queryParam)
        }

        if (payLoad != null) {
            awsAuth.payload(payLoad)
        }

        //Build!
        val signer = awsAuth.build()
        val resultHeader = TreeMap<String, String>()
        // If the signer yields no header map, the result holds only the four headers added below.
        val signedHeaders: TreeMap<String, String>? = signer.getHeaders()
        if (signedHeaders != null) {
            resultHeader.putAll(signedHeaders)
        }
        if (payLoad != null) {
            // String.length counts UTF-16 chars, not bytes. "é" counts 1 but is 2 bytes in UTF-8,
            // so the UTF-8 byte count is used instead.
            resultHeader["Content-Length"] = payLoad.toByteArray(Charsets.UTF_8).size.toString()
        }
        // These headers are added after build(), so the signer never sees them. Here, contentType
        // is the constructor property, not the companion constant.
        resultHeader["Content-Type"] = contentType
        resultHeader["Host"] = host
        resultHeader["Accept"] = "application/json"
        return resultHeader
    }

    /**
     * toString returns the verb text that is handed to httpMethodName when signing.
     */
    enum class HTTPMethod(private val method: String) {
        GET("GET"),
        PUT("PUT"),
        POST("POST"),
        DELETE("DELETE"),
        PATCH("PATCH");

        override fun toString(): String {
            return method
        }
    }

    @SuppressLint("SimpleDateFormat")
    fun getDateTime(): String? {
        val date = Date()
        // Locale.US keeps the digits ASCII, and setting the zone to UTC makes the literal Z suffix
        // accurate.
        val formatter = SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.US)
        formatter.timeZone = TimeZone.getTimeZone("UTC")
        return formatter.format(date)
    }

    companion object {
        /**
         * Only getAuthorization, which has no instance, uses region and service. The instance
         * method resolves those names to its constructor properties.
         */
        const val contentType = "application/json"
        private const val region = "us-east-1"
        private const val service = "execute-api"

        // When headerParam is given, its entries are signed as query parameters.
        fun getAuthorization(
            host: String,
            access_key: String?,
            secret_key: String?,
            headerParam: Map<String, String>?,
            canonicalUri: String?,
            method: HTTPMethod
        ): String? {
            val aWSV4Auth: AWSV4Auth
            // With headerParam, its entries are copied into a sorted TreeMap as query parameters
            // and the payload is set to null. Without it, neither query parameters nor a payload
            // are given to the builder.
            if (headerParam != null) {
                val queryParams = TreeMap<String, String>()
                queryParams.putAll(headerParam)
                val awsHeaders = TreeMap<String, String>()
                awsHeaders["host"] = host
                aWSV4Auth = AWSV4Auth.Builder(access_key, secret_key)
                    .regionName(region)
                    .serviceName(service)
                    .httpMethodName(method.toString())
                    .canonicalURI(canonicalUri)
                    .queryParameters(queryParams)
                    .awsHeaders(awsHeaders)
                    .payload(null)
                    .build()
            } else {
                val awsHeaders = TreeMap<String, String>()
                awsHeaders["host"] = host
                aWSV4Auth = AWSV4Auth.Builder(access_key, secret_key)
                    .regionName(region)
                    .serviceName(service)
                    .httpMethodName(method.toString())
                    .canonicalURI(canonicalUri)
                    .awsHeaders(awsHeaders)
                    .build()
            }
            // Returns null when the signer's header map has no "Authorization" key.
            val headers: Map<String, String> = aWSV4Auth.headers
            return headers["Authorization"]
        }

        /**
         * Same format and zone as the instance getDateTime, but needs no instance and returns a
         * non-null String.
         */
        fun getDateTime(): String {
            val currentTime = Date()
            val sdf = SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.US)
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            return sdf.format(currentTime)
        }
    }
}
