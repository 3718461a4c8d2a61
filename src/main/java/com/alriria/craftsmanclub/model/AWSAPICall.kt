/*
 * Settings handed to RestApiCallImpl; service, region and content type have defaults.
 */
package com.alriria.craftsmanclub.model

data class AWSAPICall (
        val awsXApiKey: String,
        val host: String,
        val globalHeaders: HashMap<String, String>,
        val service: String = "execute-api",
        val region: String = "us-east-1",
        val contentType: String = "application/json"
        )
