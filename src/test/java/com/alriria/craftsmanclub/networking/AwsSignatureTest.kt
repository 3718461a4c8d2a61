/*
 * Checks AwsSignatureV4Utils against one fixed signing case. The date arrives as the x-amz-date
 * header and every other input is constant, so the Authorization header is fully determined and
 * can be compared as a single string.
 */
package com.alriria.craftsmanclub.networking

import org.junit.Assert.assertEquals
import org.junit.Test

class AwsSignatureTest {
    /** The "get-vanilla" case of the AWS Signature Version 4 test suite. */
    @Test
    fun signsTheGetVanillaVector() {
        val headers = AwsSignatureV4Utils("example.amazonaws.com", "service", "us-east-1", "application/json")
            .getAuthorizationHeader(
                "AKIDEXAMPLE", "wJalrXUtnFEMI/K7MDENG+bPxRfiCYEXAMPLEKEY",
                mapOf("x-amz-date" to "20150830T123600Z"), canonicalUri = "/", method = AwsSignatureV4Utils.HTTPMethod.GET
            )
        // SignedHeaders includes host although only x-amz-date was passed, so the signer adds the
        // host header itself.
        assertEquals(
            "AWS4-HMAC-SHA256 Credential=AKIDEXAMPLE/20150830/us-east-1/service/aws4_request, " +
                "SignedHeaders=host;x-amz-date, Signature=5fa00fa31553b73ebf1942676e86291e8372ff2a2260956d9b8aae1d763fbf31",
            headers["Authorization"]
        )
    }
}
